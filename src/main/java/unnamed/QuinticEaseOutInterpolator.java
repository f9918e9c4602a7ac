/*
 * Maps progress t to (t−1)^5 + 1. It starts fast and slows to rest, with 0 mapping to 0 and 1 to
 * 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
  @Override
  public float getInterpolation(float input) {
    float f = input - 1.0F;
    return f * f * f * f * f + 1.0F;
  }
}
