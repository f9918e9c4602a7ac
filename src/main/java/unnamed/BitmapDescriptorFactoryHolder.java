package unnamed;

import android.os.RemoteException;

/**
 * Holds the injected {@link ProjectionService} implementation.
 */
public final class BitmapDescriptorFactoryHolder {

    public static ProjectionService factory;

    /**
     * Stores the implementation; once one is set, later calls are ignored.
     */
    public static void setFactory(ProjectionService delegate) {
        // The first implementation set wins. Once one is set, later calls return before the null
        // check, so even a null is ignored.
        if(factory != null) return;
        Preconditions2.requireNonNull(delegate);
        factory = delegate;
    }

    /**
     * Returns the stored implementation, checking that it has been set.
     */
    public static ProjectionService getFactory() {
        ProjectionService current = factory;
        Preconditions2.checkNotNull(current, "IBitmapDescriptorFactory is not initialized");
        return current;
    }

    public static ClientWrapper fromResourceId(int resourceId) {
        try {
            // RemoteException is rethrown unchecked, so callers need no try block.
            return new ClientWrapper(getFactory().getPrediction(resourceId));
        }catch(RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
