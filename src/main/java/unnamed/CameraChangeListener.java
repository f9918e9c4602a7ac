/*
 * Binder-style callback contract that receives the map's camera position whenever the camera
 * changes.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener extends IInterface {

    void onCameraChange(CameraPosition position);
}
