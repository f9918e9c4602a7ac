/*
 * Runnable that renames shared-element views: each view's current transition name is looked up in
 * the map, and the mapped value becomes its new name.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

/** {@link Runnable} that restores the transition names of shared element views. */
public class TransitionNameRestorer implements Runnable {

    public final TransitionHelper transition;
    public final ArrayList sharedElementViews;
    public final Map sharedElementNames;

    public TransitionNameRestorer(TransitionHelper transition, ArrayList sharedElementViews, Map sharedElementNames) {
        this.transition = transition;
        this.sharedElementViews = sharedElementViews;
        this.sharedElementNames = sharedElementNames;
    }

    @Override
    public void run() {
        // The size is read once, so the list must not change while run executes.
        final int numSharedElements = sharedElementViews.size();
        for (int i = 0; i < numSharedElements; i++) {
            View sharedElement = (View) sharedElementViews.get(i);
            String name = ViewTransitionNames.getTransitionName(sharedElement);
            // A name missing from the map makes get return null, so that view ends up with a null
            // transition name; the list and map are held by reference and must be filled before
            // run().
            ViewTransitionNames.setTransitionName(sharedElement, (String) sharedElementNames.get(name));
        }
    }
}
