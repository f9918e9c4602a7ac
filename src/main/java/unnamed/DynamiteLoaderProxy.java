/*
 * Client-side proxy that marshals calls to a remote loader interface named by the descriptor
 * string passed to RemoteProxy. Both methods write the same arguments in the same order: an
 * interface, a string, an int and a second interface. They differ only in the transaction code, 2
 * or 3, and the remote side must read the arguments in that order. Each method reads one strong
 * binder from the reply and wraps it as a WrappedObject.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final WrappedObject loadModule(WrappedObject wrapper, String name, int value, WrappedObject otherWrapper) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeStrongInterface(request, wrapper);
        request.writeString(name);
        request.writeInt(value);
        ParcelHelper.writeStrongInterface(request, otherWrapper);
        Parcel reply = transactAndRead(2, request);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    @Override
    public final WrappedObject loadModuleSecondary(WrappedObject wrapper, String name, int value, WrappedObject otherWrapper) throws RemoteException {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeStrongInterface(request, wrapper);
        request.writeString(name);
        request.writeInt(value);
        ParcelHelper.writeStrongInterface(request, otherWrapper);
        Parcel reply = transactAndRead(3, request);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
