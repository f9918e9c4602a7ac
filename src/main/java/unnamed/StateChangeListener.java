/*
 * Callback bound to one LifecycleHost: getState answers 4, and onStateChanged ignores its argument
 * and calls onStateReached on LifecycleHost.getDelegate(service).
 */
package unnamed;

/** Callback for state 4 of the given lifecycle host. */
public final class StateChangeListener implements LifecycleHost.LifecycleCallback {

    public final LifecycleHost service;

    public StateChangeListener(LifecycleHost service) {
        this.service = service;
    }

    @Override
    public final int getState() {
        return 4;
    }

    @Override
    public final void onStateChanged(FragmentLifecycle lifecycleStub) {
        LifecycleHost.getDelegate(service).onStateReached();
    }
}
