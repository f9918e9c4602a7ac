/*
 * A TranslateAnimation that passes all eight position arguments straight to the platform
 * constructor.
 */
package unnamed;

import android.view.animation.TranslateAnimation;

import gr.obdelia.mobiletopographer.ListOfPointsActivity;

public class SlideInAnimation extends TranslateAnimation {
    /**
     * The activity is only stored; nothing in this class reads it.
     */
    public final ListOfPointsActivity activity;

    public SlideInAnimation(ListOfPointsActivity activity,
                            int fromXType, float fromXValue, int toXType, float toXValue, int fromYType,
                            float fromYValue, int toYType, float toYValue) {
        super(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        this.activity = activity;
    }
}
