/*
 * Handles incoming binder calls under the maps camera-change listener descriptor. Transaction code
 * 1 reads a CameraPosition from the data parcel through its CREATOR, passes it to onCameraChange
 * and writes a no-exception reply.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraChangeListenerStub extends InterfaceStub implements CameraChangeListener {

    public CameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) {
        if (i == 1) {
            onCameraChange(ParcelWriter.a(data, CameraPosition.CREATOR));
            reply.writeNoException();
            return true;
        }
        // Any other transaction code is reported as not handled.
        return false;
    }
}
