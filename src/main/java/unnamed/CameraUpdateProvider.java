/*
 * Builds CameraUpdateHandle objects by passing each request to one static ICameraUpdateFactory
 * shared by all callers. setDelegate must run before any new* method, because each of them fetches
 * the factory through getDelegate. getDelegate checks the field under the message
 * "CameraUpdateFactory is not initialized". Each RemoteException from the factory is rethrown as
 * RemoteRuntimeException, so callers handle no checked exception.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateProvider {
    /**
     * Null until setDelegate stores a factory; a later setDelegate call replaces it for every
     * caller.
     */
    public static ICameraUpdateFactory delegate;

    public static ICameraUpdateFactory getDelegate() {
        ICameraUpdateFactory factory = delegate;
        Preconditions2.checkNotNull(factory, "CameraUpdateFactory is not initialized");
        return factory;
    }

    public static void setDelegate(ICameraUpdateFactory factory) {
        // The factory is checked before it is stored, so a null argument is caught here rather
        // than when an update is first built.
        Preconditions2.checkNotNull(factory);
        delegate = factory;
    }


    /**
     * Asks the factory for a scroll-by update from x and y distances and wraps the result.
     */
    public static CameraUpdateHandle newLatLngScroll(float distanceX, float distanceY) {
        try {
            return new CameraUpdateHandle(getDelegate().newCameraUpdateScrollBy(distanceX, distanceY));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
    public static CameraUpdateHandle newLatLng(LatLng latLng) {
        try {
            return new CameraUpdateHandle(getDelegate().newCameraUpdateLatLng(latLng));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
    public static CameraUpdateHandle newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdateHandle(getDelegate().newCameraUpdateLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * The bounds, width, height and padding go to the factory unchanged.
     */
    public static CameraUpdateHandle newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        try {
            return new CameraUpdateHandle(getDelegate().newCameraUpdateLatLngBounds(bounds, width, height, padding));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }


}
