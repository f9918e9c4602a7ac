/*
 * Remote interface whose methods each build a CameraUpdate: centring on a point, centring at a
 * zoom level, fitting bounds into a width and height with padding, or scrolling by pixel offsets.
 * Every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface ICameraUpdateFactory extends IInterface {
  public CameraUpdate newCameraUpdateLatLng(LatLng latlng)
      throws RemoteException;

  public CameraUpdate newCameraUpdateLatLngZoom(
          LatLng latlng, float zoom) throws RemoteException;

  public CameraUpdate newCameraUpdateLatLngBounds(
          LatLngBounds bounds, int width, int height, int padding)
          throws RemoteException;

  public CameraUpdate newCameraUpdateScrollBy(
          float xPixel, float yPixel) throws RemoteException;
}
