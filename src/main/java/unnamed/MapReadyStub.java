/*
 * Receiving end of the IOnMapReadyCallback binder interface. It decodes transaction 1 into a
 * MapDelegate and hands it to onMapReady, which subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MapReadyStub extends InterfaceStub implements MapReadyCallback {
    public MapReadyStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        // Any code other than 1 is left unhandled and returns false.
        if (code != 1) {
            return false;
        } else {
            IBinder binder = source.readStrongBinder();
            MapDelegate mapDelegate;
            // A null binder passes null on to onMapReady rather than failing.
            if (binder == null) {
                mapDelegate = null;
            } else {
                // Use the local delegate when in-process, otherwise wrap the remote binder
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                mapDelegate = local instanceof MapDelegate ? (MapDelegate) local : new MapDelegateProxy(binder);
            }
            onMapReady(mapDelegate);
            // Written only after onMapReady returns, so an exception it throws leaves the reply
            // without this marker.
            dest.writeNoException();
            return true;
        }
    }
}
