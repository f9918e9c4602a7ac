/*
 * Binder interface whose single method receives a MapDelegate.
 */
package unnamed;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
    void onMapReady(MapDelegate mapDelegate);
}
