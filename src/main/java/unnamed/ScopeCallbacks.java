/*
 * Reports either the granted scopes with an account accessor, or a failed result.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface ScopeCallbacks {
    void onScopesAuthorized(AccountAccessor accountAccessor, Set<Scope> grantedScopes);
    void onFailure(ApiResult apiResult);
}
