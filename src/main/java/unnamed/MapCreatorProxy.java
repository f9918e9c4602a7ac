/*
 * Client-side binder proxy for the remote interface named
 * com.google.android.gms.maps.internal.ICreator. Each method fills a request parcel from
 * createRequestParcel and sends it under a fixed transaction code: 6, 2, 5 or 4. For codes 2, 5
 * and 4 it reads one strong binder from the reply, converts it to a typed interface and recycles
 * the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapCreatorProxy extends RemoteBinderProxy implements AccountServiceInterface {

    @Override
    public final void connect(BitmapDescriptor descriptor, int value) throws RemoteException {
        Parcel request = this.createRequestParcel();
        ParcelWriter.write(request, descriptor);
        request.writeInt(value);
        this.transactVoid(6, request);
    }

    @Override
    public final MapFragmentDelegate openSession(BitmapDescriptor descriptor) throws RemoteException {
        MapFragmentDelegate delegate;
        Parcel request = this.createRequestParcel();
        ParcelWriter.write(request, descriptor);
        // A null binder gives null; a binder whose queryLocalInterface returns a
        // MapFragmentDelegate is in this process and is used directly, and any other binder is
        // wrapped in a new MapFragmentDelegateProxy.
        Parcel reply = this.transactForResult(2, request);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            delegate = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if (local instanceof MapFragmentDelegate) {
                delegate = (MapFragmentDelegate) local;
            } else {
                delegate = new MapFragmentDelegateProxy(binder);
            }
        }

        // Recycled only after readStrongBinder, since a recycled parcel must not be read.
        reply.recycle();
        return delegate;
    }

    @Override
    public final ProjectionService getSignInService() throws RemoteException {
        Parcel reply = this.transactForResult(5, this.createRequestParcel());
        // Conversion is left to BitmapDescriptorFactoryStub.asInterface instead of the inline null
        // and local-interface checks the other methods use.
        ProjectionService service = BitmapDescriptorFactoryStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return service;
    }

    @Override
    public final ICameraUpdateFactory getAccountService() throws RemoteException {
        Parcel reply = this.transactForResult(4, this.createRequestParcel());
        ICameraUpdateFactory factory;
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            factory = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (local instanceof ICameraUpdateFactory) {
                factory = (ICameraUpdateFactory) local;
            } else {
                factory = new CameraUpdateFactoryProxy(binder);
            }
        }

        reply.recycle();
        return factory;
    }

    public MapCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICreator");
    }
}
