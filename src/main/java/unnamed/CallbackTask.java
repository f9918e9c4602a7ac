/*
 * Runnable that finishes one client connection attempt. On success it marks the callback
 * connected, then either starts sign-in or requests the client's remote service. On failure, or
 * when that service request throws SecurityException, it reports a failed result to the call
 * context stored under the callback's API key.
 */
package unnamed;

import java.util.Collections;

public final class CallbackTask implements Runnable {
    public final ApiOperations.ClientCallbacks callback;
    public final ApiResult request;

    public CallbackTask(ApiOperations.ClientCallbacks callback, ApiResult request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.isSuccess()) {
            ApiOperations.ClientCallbacks.setConnected(this.callback, true);
            if (ApiOperations.ClientCallbacks.getClient(this.callback).requiresSignIn()) {
                ApiOperations.ClientCallbacks.startSignIn(this.callback);
                return;
            }
            try {
                ApiOperations.ClientCallbacks.getClient(this.callback).getRemoteService(null, Collections.emptySet());
                return;
            } catch (SecurityException e) {
                ((ApiOperations.ApiCallContext) ApiOperations.getCallContexts(this.callback.outer).get(ApiOperations.ClientCallbacks.getApiKey(this.callback))).onConnectionFailed(new ApiResult(10));
                return;
            }
        }
        ((ApiOperations.ApiCallContext) ApiOperations.getCallContexts(this.callback.outer).get(ApiOperations.ClientCallbacks.getApiKey(this.callback))).onConnectionFailed(this.request);
    }
}
