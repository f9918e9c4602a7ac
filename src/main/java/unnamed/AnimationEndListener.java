/*
 * Schedules a fragment state change for after an animation ends. The end callback posts a
 * PostAnimationTask to the container, and that task later moves the fragment to its target state
 * through the owner.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class AnimationEndListener extends FragmentLogging.AnimationCallback {

    public final FragmentLogging owner;
    public final ViewGroup container;
    public final HostedFragment mapView;

    public AnimationEndListener(FragmentLogging owner, Animation.AnimationListener listener, ViewGroup container, HostedFragment fragment) {
        super(listener);
        this.owner = owner;
        this.container = container;
        this.mapView = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // Posting runs the state change on a later pass of the container's message queue, not
        // inside the animation callback itself.
        container.post(new PostAnimationTask(this));
    }
}
