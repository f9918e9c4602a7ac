/*
 * Binder interface where a client connects with callbacks and flags, opens a session, and fetches
 * two service objects; every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AccountServiceInterface extends IInterface {
    void connect(ClientCallbacks callbacks, int flags) throws RemoteException;

    AccountSession openSession(ClientCallbacks callbacks)
            throws RemoteException;

    ProjectionService getSignInService() throws RemoteException;

    ICameraUpdateFactory getAccountService() throws RemoteException;

}
