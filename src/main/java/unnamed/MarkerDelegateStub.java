/*
 * Turns an IBinder into a RemoteItem for the marker delegate interface. A null binder gives null,
 * a same-process RemoteItem is returned directly, and anything else is wrapped in a
 * MarkerDelegateProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends InterfaceStub implements RemoteItem {

    public static RemoteItem asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return queryLocalInterface instanceof RemoteItem ? (RemoteItem) queryLocalInterface : new MarkerDelegateProxy(iBinder);
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
