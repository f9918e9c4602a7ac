/*
 * Binder stub base whose asInterface turns an IBinder into a ProjectionService: it returns the
 * local implementation when one is registered in this process, or else wraps the binder in a
 * BitmapDescriptorFactoryProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub
    extends InterfaceStub
    implements ProjectionService
{

    public static ProjectionService asInterface(IBinder ibinder)
    {
        // A null binder gives null, not a proxy.
        if(ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if(iinterface instanceof ProjectionService)
            return (ProjectionService)iinterface;
        else
            return new BitmapDescriptorFactoryProxy(ibinder);
    }

    protected BitmapDescriptorFactoryStub()
    {
        super(null);
    }
}
