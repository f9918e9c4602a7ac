/*
 * Assembles client settings from the options and the context, then uses them to create either an
 * API client or a TaskDispatcher. connect and createClient each call buildClientSettings afresh,
 * so every client gets a newly built settings object.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public class ApiClient2<O extends Api.ApiOptions> {

    public Context context;

    public Api<O> api;

    public O options;

    public ConnectionKey<O> apiKey;

    public int clientId;

    public ClientSettings.Builder buildClientSettings() {
        Set<Scope> scopes;
        ClientSettings.Builder builder = new ClientSettings.Builder();
        Account account = null;
        GoogleSignInAccount googleSignInAccount;
        // A non-null sign-in account takes priority. If it is null, options that also implement
        // HasAccountOptions supply the account through getAccount(), and otherwise the account
        // stays null. For example, options with both interfaces but no sign-in account give
        // getAccount().
        if (options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions
                && (googleSignInAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions) options)
                        .getGoogleSignInAccount()) != null) {
            account = googleSignInAccount.b();
        } else if (options instanceof Api.ApiOptions.HasAccountOptions) {
            account = ((Api.ApiOptions.HasAccountOptions) options).getAccount();
        }
        builder.a(account);

        // Scopes come only from a non-null sign-in account. Every other case yields an empty set.
        if (options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions) {
            GoogleSignInAccount signInAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions) options)
                    .getGoogleSignInAccount();
            if (signInAccount != null) {
                scopes = signInAccount.j();
            } else {
                scopes = Collections.emptySet();
            }
        } else {
            scopes = Collections.emptySet();
        }

        builder.a(scopes);

        builder.a(context.getClass().getName());

        builder.b(context.getPackageName());
        return builder;

    }

    public final int getClientId() {
        return this.clientId;
    }

    public final ConnectionKey<O> getApiKey() {
        return this.apiKey;
    }

    public Api.Client connect(Looper looper, ApiOperations.ApiCallContext<O> callContext) {
        ClientSettings clientSettings = buildClientSettings().a();
        // The same callContext is passed as both of the last two arguments.
        return api.b().a(context, looper, clientSettings, options, callContext, callContext);
    }

    /**
     * The context parameter shadows the field. TaskDispatcher gets this argument, while
     * buildClientSettings still reads the field's class name and package name.
     */
    public TaskDispatcher createClient(Context context, Handler handler) {
        return new TaskDispatcher(
                context, handler, buildClientSettings().a()
        );
    }

}
