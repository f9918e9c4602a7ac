/*
 * Client-side Binder proxy. The call packs its argument into a request parcel under the interface
 * descriptor given to the superclass, sends transaction 1 and unpacks the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorFactoryProxy
  extends RemoteBinderProxy
  implements ProjectionService
{
  public BitmapDescriptorFactoryProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  }
  
  @Override
  public final BitmapDescriptor getPrediction(int value)
    throws RemoteException
  {
    Parcel data = createRequestParcel();
    data.writeInt(value);
    Parcel reply = transactForResult(1, data);
    // The reply carries a strong binder, which is wrapped as a BitmapDescriptor interface before
    // the reply parcel is recycled.
    BitmapDescriptor result = BitmapDescriptor.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
