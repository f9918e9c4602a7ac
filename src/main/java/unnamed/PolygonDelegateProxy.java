/*
 * Client-side binder proxy for the IPolygonDelegate interface named in the constructor. Each call
 * fills a request parcel, sends a transaction code, reads the reply parcel and then recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolygonDelegateProxy extends RemoteBinderProxy implements IPolygonDelegate
{

    public PolygonDelegateProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public final boolean equalsRemote(IPolygonDelegate ipolygondelegate)
        throws RemoteException
    {
        Parcel parcel = createRequestParcel();
        ParcelWriter.writeStrongBinder(parcel, ipolygondelegate);
        // Code 19 carries the other delegate's binder, and the reply holds one boolean.
        Parcel parcel1 = transactForResult(19, parcel);
        boolean flag = ParcelWriter.readBoolean(parcel1);
        parcel1.recycle();
        return flag;
    }

    @Override
    public final int hashCodeRemote()
        throws RemoteException
    {
        Parcel parcel = transactForResult(20, createRequestParcel());
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }
}
