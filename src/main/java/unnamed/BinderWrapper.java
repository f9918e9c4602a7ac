/*
 * Gives a RemoteDelegate value semantics. Equality and hash code are answered by the remote object
 * through isSameAs and remoteHashCode, and any RemoteException is rethrown unchecked as
 * RemoteRuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class BinderWrapper {
    public final RemoteDelegate binder;

    public BinderWrapper(RemoteDelegate delegate) {
        Preconditions2.checkNotNull(delegate);
        this.binder = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a BinderWrapper, including null, is unequal without a remote call.
        if (!(obj instanceof BinderWrapper)) {
            return false;
        }
        try {
            return this.binder.isSameAs(((BinderWrapper) obj).binder);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.binder.remoteHashCode();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
