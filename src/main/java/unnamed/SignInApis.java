/*
 * Static holder of the two sign-in API descriptors, each pairing a name with its own client
 * builder and key, plus the profile and email scopes.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public final class SignInApis
{
    /**
     * The two keys are distinct instances, although both are typed for SignInClient.
     */
    public static final Api.ApiClientKey<SignInClient> clientKey = new Api.ApiClientKey();
    public static final Api.ApiClientKey<SignInClient> internalClientKey = new Api.ApiClientKey();
    public static final Api.ClientBuilder<SignInClient, AuthOptions> clientBuilder = new SignInClientBuilder();
    /**
     * The internal API's builder always throws when asked for a client.
     */
    public static final Api.ClientBuilder<SignInClient, Object> internalClientBuilder = new NullSignInApiClientBuilder();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final Api<AuthOptions> signInApi
            = new Api("SignIn.API", clientBuilder, clientKey);

    public static final Api<Object> signInInternalApi
        = new Api("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);

}
