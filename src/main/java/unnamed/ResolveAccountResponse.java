/*
 * Parcelable reply carrying a raw account-accessor binder, a connection result and two flags.
 * getAccountAccessor wraps the binder on each call, equals compares only the result and the
 * wrapped accessor, and writeToParcel writes five numbered fields inside a ParcelWriter2 header
 * block.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable response holding an account accessor binder and a connection result. */
public class ResolveAccountResponse extends ParcelableBase {

  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR =
      new ResolveAccountResponseCreator();

  public final int versionCode;

  /**
   * Kept as a raw IBinder and wrapped only when getAccountAccessor is called; unlike versionCode,
   * these fields are not final.
   */
  public IBinder accountAccessorBinder;
  public ApiResult connectionResult;
  public boolean saveDefaultAccount;
  public boolean fromCrossClientAuth;

  public ResolveAccountResponse(
      int versionCode,
      IBinder accountAccessorBinder,
      ApiResult connectionResult,
      boolean saveDefaultAccount,
      boolean fromCrossClientAuth) {
    this.versionCode = versionCode;
    this.accountAccessorBinder = accountAccessorBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }

  /** Wraps the stored binder as an {@link AccountAccessor}. */
  public AccountAccessor getAccountAccessor() {
    // A wrapper is requested on every call; nothing is cached here.
    return AccountAccessor.Stub.asInterface(accountAccessorBinder);
  }

  public ApiResult getConnectionResult() {
    return connectionResult;
  }

  public boolean isSaveDefaultAccount() {
    return saveDefaultAccount;
  }

  public boolean isFromCrossClientAuth() {
    return fromCrossClientAuth;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof ResolveAccountResponse)) {
      return false;
    } else {
      ResolveAccountResponse other = (ResolveAccountResponse) o;
      AccountAccessor accessor = getAccountAccessor();
      // versionCode and both flags are ignored, so responses that differ only in them are equal; a
      // null connectionResult here throws NullPointerException.
      return connectionResult.equals(other.connectionResult)
          && (accessor == null
              ? other.getAccountAccessor() == null
              : accessor.equals(other.getAccountAccessor()));
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields 1 to 5 are written in order between beginHeader and endHeader, whose returned
    // position closes the block.
    int beginPos = ParcelWriter2.beginHeader(dest);
    ParcelWriter2.writeInt(dest, 1, versionCode);
    ParcelWriter2.writeBinder(dest, 2, accountAccessorBinder, false);
    ParcelWriter2.writeParcelable(dest, 3, getConnectionResult(), flags, false);
    ParcelWriter2.writeBoolean(dest, 4, isSaveDefaultAccount());
    ParcelWriter2.writeBoolean(dest, 5, isFromCrossClientAuth());
    ParcelWriter2.endHeader(dest, beginPos);
  }
}
