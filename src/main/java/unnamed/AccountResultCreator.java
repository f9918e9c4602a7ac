/*
 * Rebuilds an AccountResolveRequest from a Parcel written as a run of tagged fields.
 * createFromParcel reads the object header to learn where the object ends, then reads field
 * headers until the data position reaches that end. Each field id selects a value: 1 is the
 * version code, 2 the Account, 3 the session id and 4 the GoogleSignInAccount. newArray supplies
 * correctly typed arrays when the Parcel holds several of these objects.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.validateObjectHeader(parcel);
        Account account = null;
        int versionCode = 0;
        GoogleSignInAccount signInAccount = null;
        int sessionId = 0;
        // Fields may arrive in any order or be absent; an absent field keeps its default of 0 or
        // null.
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    signInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    continue;
                }
                case 3: {
                    sessionId = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    continue;
                }
                // Ids other than 1 to 4 go to skipUnknownField instead of stopping the loop, so
                // the reader moves on to the next header.
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AccountResolveRequest(versionCode, account, sessionId, signInAccount);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AccountResolveRequest[n];
    }
}
