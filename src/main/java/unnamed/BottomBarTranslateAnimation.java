/*
 * A TranslateAnimation that carries the Map2viewActivity it belongs to; it adds no animation
 * behaviour of its own.
 */
package unnamed;

import android.view.animation.TranslateAnimation;

import gr.obdelia.mobiletopographer.Map2viewActivity;

public class BottomBarTranslateAnimation extends TranslateAnimation {

    public final Map2viewActivity activity;

    /**
     * The eight arguments pass unchanged to TranslateAnimation as type/value pairs.
     */
    public BottomBarTranslateAnimation(Map2viewActivity owner, int i, float f, int i2, float f2, int i3, float f3, int i4, float f4) {
        // The order is the x from/to type-value pairs first, then the y pairs.
        super(i, f, i2, f2, i3, f3, i4, f4);
        this.activity = owner;
    }
}
