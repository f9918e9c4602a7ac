/*
 * Base for clients of a remote service interface T that fixes the account and a checked scope set
 * at construction. The short constructor looks up the shared ConnectionManager and ApiAvailability
 * and rejects null callbacks. The long one wraps the callbacks into BaseClient's bridge types and
 * passes them on, then reads the account and required scopes once from ClientSettings.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class ApiClient<T extends IInterface> extends BaseClient<T>
        implements Api.Client, ClientInterface
{

    public final ClientSettings clientSettings;
    public final Account account;
    public final Set<Scope> scopes;

    public ApiClient(Context context, Looper looper, int clientVersion, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks,
                              ResultCallback3 resultcallback3)
    {
        // Null callbacks fail here, whereas the long constructor would turn them into null
        // bridges.
        this(context, looper, ConnectionManager.getInstance(context), ApiAvailability.getInstance(), clientVersion, clientSettings , Preconditions2.requireNonNull(connectionCallbacks),
             Preconditions2.requireNonNull(resultcallback3));
    }

    public static BaseClient.ConnectionCallbacksBridge wrapConnectionCallbacks(ConnectionCallbacks connectionCallbacks)
    {
        return connectionCallbacks == null ? null : new ConnectionCallbacksForwarder(connectionCallbacks);
    }

    /**
     * The default keeps the required set unchanged. It is called from the constructor, so an
     * override sees its own subclass fields still unset.
     */
    public Set<Scope> expandScopes(Set<Scope> requiredScopes)
    {
        return requiredScopes;
    }

    /**
     * Passes only if every expanded scope was already required, so an override may drop scopes but
     * never add them. Example: required {profile, email} with expanded {profile} passes, while
     * expanded {profile, openid} throws.
     */
    public final Set<Scope> validateScopes(Set<Scope> requiredScopes)
    {
        Set<Scope> expandedScopes = expandScopes(requiredScopes);
        for (Scope scope : expandedScopes)
        {
            if (!requiredScopes.contains(scope))
            {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return expandedScopes;
    }

    @Override
    public int getMinApkVersion()
    {
        return super.getMinApkVersion();
    }

    @Override
    public final Account getAccount()
    {
        return account;
    }

    @Override
    public final Set<Scope> getScopes()
    {
        return scopes;
    }

    public static BaseClient.OnFailedBridge wrapConnectionFailedListener(
            ResultCallback3 resultcallback3)
    {
        return resultcallback3 == null ? null : new OnConnectionFailedForwarder(resultcallback3);
    }

    public ApiClient(Context context, Looper looper, ConnectionManager connectionManager,
                       ApiAvailability apiAvailability, int clientVersion, ClientSettings clientSettings,
                        ConnectionCallbacks connectionCallbacks,
                       ResultCallback3 resultcallback3)
    {
        // The client name is read from clientSettings before that object is stored, so a null
        // clientSettings fails at this call.
        super(context, looper, connectionManager, apiAvailability, clientVersion,
                wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(resultcallback3), clientSettings.getGmsClientName());
        this.clientSettings = clientSettings;
        account = clientSettings.getAccount();
        Set<Scope> requiredScopes = clientSettings.getRequiredScopes();
        scopes = validateScopes(requiredScopes);
    }
}
