/*
 * An ApiClient whose binder-facing methods all forward to the interfaceFactory field, so that
 * field must be assigned before any of them is called, or they throw NullPointerException. The
 * superclass is built with null and zero arguments, and getMinApkVersion keeps the inherited
 * value.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A client whose binder handling is delegated to an {@link Api.InterfaceFactory}.
 */
public class InterfaceBackedClient<T extends IInterface> extends ApiClient<T> {

    protected InterfaceBackedClient() {
        super(null, null, 0, null, null, null);
    }

    public Api.InterfaceFactory<T> interfaceFactory;

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

    @Override
    public T createInterface(IBinder iBinder) {
        return interfaceFactory.createInterface(iBinder);
    }

    @Override
    public String getServiceDescriptor() {
        return interfaceFactory.getServiceDescriptor();
    }

    @Override
    public String getStartServiceAction() {
        return interfaceFactory.getStartServiceAction();
    }

    public Api.InterfaceFactory<T> getInterfaceFactory() {
        return interfaceFactory;
    }

    @Override
    public void attachInterface(int code, T service) {
        interfaceFactory.attachInterface(code, service);
    }
}
