/*
 * Client-side binder proxy for the map fragment delegate. Each method fills a request parcel from
 * RemoteBinderProxy, sends it under a fixed transaction code, and, for createView and saveState,
 * reads a reply. Interface arguments are written as strong binders through ParcelWriter, and
 * bundles and map options are written as parcelables. The remote interface name is handed to
 * RemoteBinderProxy at construction.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends RemoteBinderProxy implements MapFragmentDelegate {

    public MapFragmentDelegateProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final BitmapDescriptor createView(BitmapDescriptor inflater, BitmapDescriptor container, Bundle extras) throws RemoteException {
        Parcel input = this.createRequestParcel();
        ParcelWriter.writeStrongInterface(input, inflater);
        ParcelWriter.writeStrongInterface(input, container);
        ParcelWriter.writeParcelable(input, extras);
        // transactForResult returns the reply parcel. The binder is read before the parcel is
        // recycled, because a recycled parcel must not be read again.
        Parcel output = this.transactForResult(4, input);
        // The returned binder is wrapped through BitmapDescriptor.ObjectWrapperStub.asInterface,
        // the same type the two view arguments were sent as.
        BitmapDescriptor result = BitmapDescriptor.ObjectWrapperStub.asInterface(output.readStrongBinder());
        output.recycle();
        return result;
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        ParcelWriter.writeStrongInterface(parcel, callback);
        // Only the callback binder is sent, and no reply is read.
        this.transactVoid(12, parcel);
    }

    @Override
    public final void inflate(BitmapDescriptor activity, GoogleMapOptions mapOptions, Bundle savedInstanceState) throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        ParcelWriter.writeStrongInterface(parcel, activity);
        ParcelWriter.writeParcelable(parcel, mapOptions);
        ParcelWriter.writeParcelable(parcel, savedInstanceState);
        this.transactVoid(2, parcel);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        ParcelWriter.writeParcelable(parcel, savedInstanceState);
        this.transactVoid(3, parcel);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // Lifecycle calls send nothing beyond what createRequestParcel writes, each under its own
        // fixed code.
        this.transactVoid(8, this.createRequestParcel());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        this.transactVoid(5, this.createRequestParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        this.transactVoid(9, this.createRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        this.transactVoid(15, this.createRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        this.transactVoid(6, this.createRequestParcel());
    }

    @Override
    public final void onStart() throws RemoteException {
        this.transactVoid(16, this.createRequestParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        this.transactVoid(7, this.createRequestParcel());
    }

    @Override
    public final void saveState(Bundle outState) throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        ParcelWriter.writeParcelable(parcel, outState);
        // The reply replaces the local parcel variable. A non-zero leading int means bundle data
        // follows and is read into outState, while zero leaves outState unchanged.
        parcel = this.transactForResult(10, parcel);
        if (parcel.readInt() != 0) {
            outState.readFromParcel(parcel);
        }

        // The reply is recycled after reading, as in createView.
        parcel.recycle();
    }
}
