package unnamed;

import android.view.animation.TranslateAnimation;

import gr.obdelia.mobiletopographer.MobileTopographerActivity;

/**
 * A TranslateAnimation that also holds the activity; it adds no animation behaviour of its own.
 * Its caller passes the eight TranslateAnimation type/value pairs, as to its siblings
 * ActivityTranslateAnimation2-4, so it moves the view as they do.
 */
public class ActivityAlphaAnimation extends TranslateAnimation {

    public final MobileTopographerActivity activity;

    public ActivityAlphaAnimation(MobileTopographerActivity mobileTopographerActivity,
                                       int fromXType,
                                       float fromXValue,
                                       int toXType,
                                       float toXValue,
                                       int fromYType,
                                       float fromYValue,
                                       int toYType,
                                       float toYValue) {
        // Arguments go straight to TranslateAnimation in its order: x type/value pairs, then y.
        super(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        this.activity = mobileTopographerActivity;
    }
}
