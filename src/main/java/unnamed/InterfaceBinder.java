/*
 * Binder base that registers itself as the local interface for a descriptor and routes incoming
 * transactions. Codes above 16777215 go to Binder's own handling first, other codes must carry the
 * matching interface token, and any transaction not handled is passed to dispatchTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

    public InterfaceBinder(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    // Handles the interface's own transaction codes; subclasses override this.
    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // 16777215 is 0xFFFFFF, Binder's LAST_CALL_TRANSACTION; higher codes are reserved for
        // system transactions.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the token written by the caller
            // differs from this descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return handled ? true : this.dispatchTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

}
