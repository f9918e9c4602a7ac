/*
 * Base for local Binder objects that serve one interface descriptor and pass user-range
 * transaction codes to dispatchOther, which subclasses override to decode requests.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface
{
    public BinderStub(String descriptor)
    {
        // Once registered under the descriptor, queryLocalInterface with the same descriptor
        // returns this object, so in-process callers need not parcel.
        this.attachInterface(this, descriptor);
    }


    @Override
    public boolean onTransact(int code, Parcel req, Parcel rsp, int flags) throws RemoteException
    {
        boolean handled;
        // codes above the user range go to the framework first
        if (code > 16777215)
        {
            handled = super.onTransact(code, req, rsp, flags);
        }
        else
        {
            // The caller's token must match this descriptor, as RemoteProxy.obtainRequestParcel
            // writes it; on a mismatch this throws before any subclass code runs.
            req.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }
        if (handled)
        {
            return true;
        }
        // Framework codes that super did not handle also fall through to here.
        return dispatchOther(code, req, rsp, flags);
    }


    /**
     * Returns false for every code, so without an override each user-range transaction is reported
     * as unhandled.
     */
    public boolean dispatchOther(int code, Parcel i, Parcel o, int j)
    {
        return false;
    }


    @Override
    public IBinder asBinder()
    {
        return this;
    }
}
