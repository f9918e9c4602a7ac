/*
 * When run, switches the holder's view back to LAYER_TYPE_NONE, dropping any off-screen layer the
 * view was using.
 */
package unnamed;

import android.view.View;

public class LayerResetRunnable implements Runnable {
    public final FragmentLogging.OverlayHolder holder;

    public LayerResetRunnable(FragmentLogging.OverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
