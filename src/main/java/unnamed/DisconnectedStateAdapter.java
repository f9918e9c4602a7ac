package unnamed;

/**
 * Callback that reports state 5 and starts the host's fragment on an event.
 */
public final class DisconnectedStateAdapter implements LifecycleHost.LifecycleCallback {
    public final LifecycleHost owner;

    public DisconnectedStateAdapter(LifecycleHost host) {
        this.owner = host;
    }

    /**
     * Constant; always 5, whatever the host's state.
     */
    public final int getState() {
        return 5;
    }

    /**
     * The lifecycle argument is unused; every event starts the host's fragment.
     */
    public final void onFragmentEvent(FragmentLifecycle lifecycle) {
        LifecycleHost.getFragment(this.owner).onStart();
    }
}
