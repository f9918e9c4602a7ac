/*
 * Lifecycle callback that replaces a container's content with the view of the owner's fragment.
 * The constructor captures the owner, container, inflater, parent and saved state, each render
 * call uses them, and getState always reports 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ContentRenderer implements LifecycleHost.LifecycleCallback {

    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final LifecycleHost owner;
    public final Bundle savedState;


    public ContentRenderer(LifecycleHost fragment, FrameLayout activity, LayoutInflater layoutInflater,
                    ViewGroup viewGroup, Bundle bundle) {
        owner = fragment;
        container = activity;
        inflater = layoutInflater;
        parent = viewGroup;
        savedState = bundle;
    }

    @Override
    public final void render(FragmentLifecycle f) {
        // Clearing first keeps repeated render calls from stacking views, so afterwards the
        // container holds only the newly created view.
        container.removeAllViews();
        View fragment = LifecycleHost.getFragment(owner).onCreateView(inflater, parent, savedState);
        container.addView(fragment);
    }

    @Override
    public final int getState() {
        return 2;
    }
}
