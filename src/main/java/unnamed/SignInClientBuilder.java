/*
 * Builds a SignInClient for the public sign-in API from the connection arguments and the given
 * options.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends Api.ClientBuilder
{

    public SignInClientBuilder()
    {
    }

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object obj,
            ConnectionCallbacks connection,
            ResultCallback3 resultcallback3)
    {
        // The options must be AuthOptions or null. Any other type throws ClassCastException at
        // this cast, and null falls back to AuthOptions.DEFAULT.
        AuthOptions options = (AuthOptions)obj;

        if(options == null)
        {
            options = AuthOptions.DEFAULT;
        }
        return new SignInClient(context, looper, true, clientSettings, options, connection, resultcallback3);
    }
}
