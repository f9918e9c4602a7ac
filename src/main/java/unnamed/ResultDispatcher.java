/*
 * Stores a FragmentLifecycle result in its LifecycleHost, then passes the host's saved bundle to
 * every registered callback.
 */
package unnamed;

public final class ResultDispatcher implements ResultConsumer {
    public final LifecycleHost holder;

    public ResultDispatcher(LifecycleHost lifecycleHost) {
        holder = lifecycleHost;
    }

    @Override
    public final void onResult(FragmentLifecycle fragmentLifecycle) {
        LifecycleHost.setResult(holder, fragmentLifecycle);


        for (LifecycleHost.LifecycleCallback callback : LifecycleHost.getCallbacks(holder)) {
            callback.onLifecycleEvent(LifecycleHost.getSavedBundle(holder));
        }

        // The callbacks and the bundle are cleared only after the loop, so each callback runs once
        // with the bundle still present.
        LifecycleHost.getCallbacks(holder).clear();
        LifecycleHost.setSavedBundle(holder, null);
    }
}
