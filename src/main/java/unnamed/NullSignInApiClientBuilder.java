/*
 * Client builder registered for the internal sign-in API; it never produces a client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class NullSignInApiClientBuilder extends Api.ClientBuilder
{

    public NullSignInApiClientBuilder()
    {
        super();
    }


    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object obj,
            ConnectionCallbacks connectionCallbacks,
            ResultCallback3 resultCallback)
    {
        // Every call ends in NoSuchMethodError, whatever arguments are given, so no client is ever
        // returned.
        throw new NoSuchMethodError();
    }
}
