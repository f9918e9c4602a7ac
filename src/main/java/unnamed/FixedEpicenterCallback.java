/*
 * A transition epicenter callback that returns the same Rect it was built with for every
 * transition and ignores the transition argument. In this code the owner is only stored.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public class FixedEpicenterCallback extends Transition.EpicenterCallback {
    public final TransitionHost owner;
    public final Rect epicenter;

    public FixedEpicenterCallback(TransitionHost owner, Rect epicenter) {
        this.owner = owner;
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
