/*
 * Abstract contract with two int queries and two methods that take a Fragment, optionally with a
 * string, and return a RequestBuilder.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class RequestBuilder {

    public abstract int capacity();

    public abstract RequestBuilder withKey(Fragment fragment);

    public abstract RequestBuilder withKeyAndValue(Fragment fragment, String value);

    public abstract int size();
}
