/*
 * Gives the fragment's renderer, creating a DefaultRenderer from the fragment's context on the
 * first call and storing it on the fragment, so later calls return that same instance.
 */
package unnamed;

public class RendererProviderImpl implements HasConnectionInfo {
    public final HostFragment fragment;

    public RendererProviderImpl(final HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewLifecycle getConnectionInfo() {
        if (fragment.renderer == null) {
            fragment.renderer = new DefaultRenderer(fragment.context);
        }

        return fragment.renderer;
    }
}
