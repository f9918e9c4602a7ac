/*
 * Hides the satellites fragment's legend view when its animation finishes; start and repeat events
 * do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import gr.obdelia.mobiletopographer.R;
import gr.obdelia.mobiletopographer.SatellitesInfoFragment;

public class LegendFadeListener implements Animation.AnimationListener {

    public final SatellitesInfoFragment fragment;

    public LegendFadeListener(SatellitesInfoFragment owner) {
        this.fragment = owner;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the legend also stops taking layout space. getView() is used
        // directly, so the animation must end while the fragment's view still exists.
        this.fragment.getView().findViewById(R.id.si_IV_legend).setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
