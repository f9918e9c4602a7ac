/*
 * Parcelable value pairing an Account, an int session id and a GoogleSignInAccount with a version
 * code; writeToParcel writes them as numbered fields inside a ParcelWriter2 header block, and
 * CREATOR supplies the reading side.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Parcelable request holding an {@link Account}, a session id and a sign-in account. */
public class ResolveAccountRequest extends ParcelableBase {

  public static final Parcelable.Creator<ResolveAccountRequest> CREATOR =
      new AccountResultCreator();

  /**
   * Written as field 1; the three-argument constructor sets it to 2.
   */
  public final int versionCode;

  public final Account account;
  public final int sessionId;
  public final GoogleSignInAccount signInAccount;

  public ResolveAccountRequest(
      int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
    this.versionCode = versionCode;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }

  public Account getAccount() {
    return account;
  }

  public int getSessionId() {
    return sessionId;
  }

  public GoogleSignInAccount getSignInAccount() {
    return signInAccount;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The position from beginHeader is handed to endHeader after all four writes, so every field
    // write must stay between the two calls.
    int beginPos = ParcelWriter2.beginHeader(dest);
    ParcelWriter2.writeInt(dest, 1, versionCode);
    ParcelWriter2.writeParcelable(dest, 2, getAccount(), flags, false);
    ParcelWriter2.writeInt(dest, 3, getSessionId());
    ParcelWriter2.writeParcelable(dest, 4, getSignInAccount(), flags, false);
    ParcelWriter2.endHeader(dest, beginPos);
  }

  public ResolveAccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccount) {
    // Fills in the default version code 2.
    this(2, account, sessionId, signInAccount);
  }
}
