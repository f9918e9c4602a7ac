/*
 * Binder-style map interface covering camera reads and moves, zoom, tile overlays, map type, UI
 * settings, markers, clearing, and click and camera-move listeners. Every method declares
 * RemoteException because, as an IInterface, each call may cross a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface MapDelegate extends IInterface {
    CameraPosition getCameraPosition() throws RemoteException;

    float getZoom() throws RemoteException;

    void moveCamera(CameraUpdateHandle cameraUpdate) throws RemoteException;

    void animateCamera(CameraUpdateHandle cameraUpdate) throws RemoteException;

    RemoteItem addTileOverlay(TileOverlaySettings tileOverlayOptions) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    MarkerDelegate addMarker(MarkerSettings options) throws RemoteException;

    void clear() throws RemoteException;

    void setOnMapClickListener(CameraChangeListener cameraChangeListener) throws RemoteException;

    void setOnCameraMoveListener(CameraMoveCallback onCameraMoveListener) throws RemoteException;
}
