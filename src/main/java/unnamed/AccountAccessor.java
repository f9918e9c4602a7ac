/*
 * Binder interface for fetching an Account across processes. asInterface turns an IBinder into an
 * AccountAccessor: it returns the local object when the binder lives in this process, and
 * otherwise wraps the binder in Proxy, whose getAccount sends transaction 2 and reads an Account
 * from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
  Account getAccount() throws RemoteException;

  public abstract static class Stub extends BinderStub implements AccountAccessor {
    protected Stub() {
      super(null);
    }

    public static AccountAccessor asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // This is non-null only for a local object registered under this descriptor, so a remote
      // binder falls through to a new Proxy.
      IInterface localInterface =
          binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      if ((localInterface instanceof AccountAccessor)) {
        return (AccountAccessor) localInterface;
      }
      return new Stub.Proxy(binder);
    }

    public static final class Proxy extends RemoteProxy implements AccountAccessor {
      public Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
      }

      @Override
      public final Account getAccount() throws RemoteException {
        Parcel parcel = transactAndReadException(2, obtainRequestParcel());
        Account localAccount = ParcelUtils.readParcelable(parcel, Account.CREATOR);
        // The reply is recycled only after the Account has been read from it.
        parcel.recycle();
        return localAccount;
      }
    }
  }
}
