/*
 * Client side of a Binder interface: it builds request parcels stamped with the descriptor and
 * sends them through the remote IBinder, rethrowing errors the remote side reports.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy2 implements IInterface {
  public final IBinder remote;
  public final String descriptor;

  public RemoteProxy2(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final Parcel createRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  public final void transactChecked(int code, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, parcel, reply, 0);
      // readException rethrows an exception the remote side wrote into the reply.
      reply.readException();
    } finally {
      // Both parcels are recycled here, so the caller must not touch the request parcel
      // afterwards.
      parcel.recycle();
      reply.recycle();
    }
  }

  @Override public IBinder asBinder() {
    return remote;
  }
}
