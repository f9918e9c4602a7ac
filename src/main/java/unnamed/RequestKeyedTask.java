/*
 * Task that removes whatever is registered under listenerKey in the call context's listener map.
 * Both support and required features come from the PairState stored there. execute takes the entry
 * out, unregisters its secondary part and clears its primary. When no entry exists, the task
 * completes with false.
 */
package unnamed;

public final class RequestKeyedTask extends TaskResultCall<Boolean> {
    public final ListenerKey<?> listenerKey;

    public RequestKeyedTask(ListenerKey<?> key, ResultCallback2<Boolean> callback) {
        super(4, callback);
        this.listenerKey = key;
    }

    @Override
    public final Feature[] getFeatures(ApiOperations.ApiCallContext<?> apiCallContext) {
        PairState holder = (PairState) apiCallContext.getListeners().get(this.listenerKey);
        if (holder == null) {
            return null;
        }
        return holder.primary.getRequiredFeatures();
    }

    @Override
    public final void onResult(PendingResultTracker pendingResultTracker, boolean success) {
    }

    @Override
    public final boolean supports(ApiOperations.ApiCallContext<?> apiCallContext) {
        PairState holder = (PairState) apiCallContext.getListeners().get(this.listenerKey);
        return holder != null && holder.primary.isSupported();
    }

    @Override
    public final void execute(ApiOperations.ApiCallContext<?> apiCallContext) {
        PairState holder = (PairState) apiCallContext.getListeners().remove(this.listenerKey);
        if (holder != null) {
            // taskSource goes to unregister, and this method sets no result for a found entry, so
            // that result comes through the unregister call.
            holder.secondary.unregister(apiCallContext.getClient(), this.taskSource);
            holder.primary.clear();
            return;
        }
        this.taskSource.setResult(false);
    }
}
