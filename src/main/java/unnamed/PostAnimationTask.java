/*
 * Runs after an animation ends: if the fragment still has an animating view, it clears that view
 * and moves the fragment to its target state through FragmentLogging.
 */
package unnamed;

import android.view.View;

public class PostAnimationTask implements Runnable {

    public final AnimationEndListener owner;

    public PostAnimationTask(AnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.mapView.getAnimatingView() != null) {
            // The view is cleared before the move, so a second run of this task finds null and
            // does nothing.
            owner.mapView.setAnimatingView((View) null);
            AnimationEndListener animationEndListener = owner;
            animationEndListener.owner.moveToState(animationEndListener.mapView, animationEndListener.mapView.getTargetState(), 0, 0, false);
        }
    }
}
