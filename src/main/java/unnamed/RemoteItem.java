/*
 * Binder interface for a remote item: refresh it, compare it with another item, and read its
 * count, title and subtitle. Every call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteItem extends IInterface {
    void refresh() throws RemoteException;
    boolean isSame(RemoteItem otherItem) throws RemoteException;
    int getCount() throws RemoteException;
    String getTitle() throws RemoteException;
    String getSubtitle() throws RemoteException;
}
