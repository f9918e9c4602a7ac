/*
 * A TranslateAnimation that also keeps a reference to the MobileTopographerActivity it was built
 * for. All eight axis type and value arguments go unchanged to the platform constructor.
 */
package unnamed;

import android.view.animation.TranslateAnimation;

import gr.obdelia.mobiletopographer.MobileTopographerActivity;

public class ActivityTranslateAnimation2 extends TranslateAnimation {
    public final MobileTopographerActivity activity;

    public ActivityTranslateAnimation2(MobileTopographerActivity activity, int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue) {
        super(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        this.activity = activity;
    }
}
