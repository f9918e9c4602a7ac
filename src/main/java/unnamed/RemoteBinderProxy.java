/*
 * Client-side base for a Binder interface. createRequestParcel starts a request with the interface
 * token, the caller writes its arguments, and transactForResult or transactVoid sends it
 * synchronously. Both send methods recycle the request parcel, so the caller must not use it
 * afterwards. transactForResult hands the reply to the caller to read and recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteBinderProxy(final IBinder binder, final String iDescriptor) {
        this.binder = binder;
        this.descriptor = iDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel transactForResult(final int code, final Parcel data) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, data, obtain, 0);
            // readException rethrows any exception the remote side wrote into the reply, so remote
            // failures reach the caller as exceptions.
            obtain.readException();
            return obtain;
        }
        catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here, because the caller never receives
            // it.
            obtain.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
    }

    public final void transactVoid(final int code, final Parcel data) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(code, data, obtain, 0);
            obtain.readException();
        }
        finally {
            data.recycle();
            obtain.recycle();
        }
    }

    public final Parcel createRequestParcel() {
        final Parcel obtain = Parcel.obtain();
        // The token lets the receiving side check the descriptor before it reads the arguments.
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
