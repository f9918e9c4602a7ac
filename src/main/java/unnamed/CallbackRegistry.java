/*
 * Binder interface with one remote call that registers a callback together with parcelable data.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CallbackRegistry extends IInterface {
    void register(ParcelableData info, ResultCallback5 callback) throws RemoteException;
}
