/*
 * Client side of a Binder interface: it builds request parcels tagged with the descriptor, sends
 * them to the remote binder and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
    public final IBinder remote;
    public final String descriptor;


    public RemoteProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }


    /**
     * Sends the request synchronously (flags 0) and lets readException rethrow any exception the
     * remote side wrote. On success the caller owns the reply and must recycle it. The request is
     * recycled in every case, so it must not be reused.
     */
    public final Parcel transactAndRead(int code, Parcel request) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException e)
        {
            // A reply that failed is recycled before the exception is rethrown, because the caller
            // never receives it.
            reply.recycle();
            throw e;
        }
        finally
        {
            request.recycle();
        }
    }


    @Override
    public IBinder asBinder()
    {
        return remote;
    }


    public final Parcel obtainRequestParcel()
    {
        Parcel request = Parcel.obtain();
        // This token lets the receiving stub's enforceInterface confirm the descriptor.
        request.writeInterfaceToken(descriptor);
        return request;
    }
}
