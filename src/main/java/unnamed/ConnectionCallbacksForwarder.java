/*
 * Adapts a cc delegate to the Tc.a interface by passing each received bundle and integer cause
 * straight to the matching delegate method.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacksForwarder implements Tc.a {

    public final cc delegate;

    public ConnectionCallbacksForwarder(final cc delegate) {

        this.delegate = delegate;
    }

    @Override
    public final void d(final Bundle bundle) {

        delegate.d(bundle);
    }

    @Override
    public final void e(final int cause) {

        delegate.e(cause);
    }
}
