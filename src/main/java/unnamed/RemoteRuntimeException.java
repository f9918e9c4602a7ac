package unnamed;

import android.os.RemoteException;

// Signals that an Exception has been thrown due to a problem with a remote call.
public final class RemoteRuntimeException extends RuntimeException {

    /**
     * Keeps the RemoteException as the cause so it can travel unchecked.
     */
    public RemoteRuntimeException(RemoteException remoteException) {
        super(remoteException);
    }

}
