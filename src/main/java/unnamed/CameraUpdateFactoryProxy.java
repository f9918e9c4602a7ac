/*
 * Builds camera updates through a remote binder: each method writes its arguments into a request
 * parcel, sends it with its own transaction code, and wraps the returned binder as a
 * RemoteObjectHandle. The remote side reads arguments in the order they are written, so reordering
 * the writes breaks the call. Each response parcel is recycled only after its binder has been
 * read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder proxy for the camera update factory delegate.
 */
public final class CameraUpdateFactoryProxy extends RemoteBinderProxy implements ICameraUpdateFactory {
  public CameraUpdateFactoryProxy(IBinder iBinder) {
    // The descriptor names the remote interface this proxy talks to.
    super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  public final RemoteObjectHandle newCameraUpdateScrollBy(float f1, float f2) throws RemoteException {
    Parcel parcel = this.createRequestParcel();
    parcel.writeFloat(f1);
    parcel.writeFloat(f2);
    // Code 3 selects the scroll-by update; codes 8, 9 and 11 in the methods below select the
    // latitude-longitude, latitude-longitude with zoom, and bounds updates.
    Parcel response = this.transactForResult(3, parcel);
    RemoteObjectHandle result = RemoteObjectHandle.Stub.asInterface(response.readStrongBinder());
    response.recycle();
    return result;
  }

  @Override
  public final RemoteObjectHandle newCameraUpdateLatLng(LatLng latLng) throws RemoteException {
    Parcel parcel = this.createRequestParcel();
    ParcelWriter.writeParcelable(parcel, latLng);
    Parcel response = this.transactForResult(8, parcel);
    RemoteObjectHandle result = RemoteObjectHandle.Stub.asInterface(response.readStrongBinder());
    response.recycle();
    return result;
  }

  @Override
  public final RemoteObjectHandle newCameraUpdateLatLngZoom(LatLng center, float zoom) throws RemoteException {
    Parcel parcel = this.createRequestParcel();
    ParcelWriter.writeParcelable(parcel, center);
    parcel.writeFloat(zoom);
    Parcel response = this.transactForResult(9, parcel);
    RemoteObjectHandle result = RemoteObjectHandle.Stub.asInterface(response.readStrongBinder());
    response.recycle();
    return result;
  }

  @Override
  public final RemoteObjectHandle newCameraUpdateLatLngBounds(LatLngBounds latLng, int n, int n2, int n3) throws RemoteException {
    Parcel parcel = this.createRequestParcel();
    ParcelWriter.writeParcelable(parcel, latLng);
    // The three ints follow the bounds in this fixed order.
    parcel.writeInt(n);
    parcel.writeInt(n2);
    parcel.writeInt(n3);
    Parcel response = this.transactForResult(11, parcel);
    RemoteObjectHandle result = RemoteObjectHandle.Stub.asInterface(response.readStrongBinder());
    response.recycle();
    return result;
  }
}
