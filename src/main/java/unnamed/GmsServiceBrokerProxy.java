/*
 * Client-side proxy for a remote IGmsServiceBroker binder. notifyCallback writes the interface
 * token, the callback's binder and the optional request into a parcel, sends transaction 46 and
 * surfaces any failure as an unchecked throw.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Proxy for IGmsServiceBroker */
public final class GmsServiceBrokerProxy implements RemoteCallback {

  public final IBinder binder;

  public GmsServiceBrokerProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void notifyCallback(GmsCallbacks callback, ConnectionRequest request) {
    try {
      Parcel source = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        source.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
        // A null callback is sent as a null binder.
        source.writeStrongBinder(callback != null ? callback.asBinder() : null);
        // A leading int of 1 or 0 tells the receiver whether a request object follows, so a null
        // request is sent as the single value 0.
        if (request != null) {
          source.writeInt(1);
          request.writeToParcel(source, 0);
        } else {
          source.writeInt(0);
        }
        binder.transact(/* code= */ 46, source, reply, 0);
        // Rethrows an exception that the remote side wrote into the reply.
        reply.readException();
      } finally {
        // Both parcels are recycled even when the transaction throws.
        reply.recycle();
        source.recycle();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  // Rethrows any exception, including the binder's checked RemoteException, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
