/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as tagged fields. An object header yields
 * an end position, and the loop reads one field header at a time, letting its id choose which
 * local to fill until that position is reached. Unknown ids are skipped, and fields that never
 * appear keep their null or zero defaults. newArray hands out GoogleSignInAccount arrays for the
 * raw Creator contract.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * The raw Creator type is why both methods return Object.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String obfuscatedIdentifier = null;
        String displayName = null;
        String serverAuthCode = null;
        long expirationTime = 0L;
        ArrayList grantedScopes = null;
        String secondaryObfuscatedIdentifier = null;
        String secondaryDisplayName = null;
        String accountId = null;
        String idToken = null;
        String email = null;
        Uri photoUri = null;
        int versionCode = 0;
        // end is an absolute parcel position, compared against dataPosition by the loop.
        int end = ParcelReader.readObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            // The header carries the field id and is handed on to whichever reader decodes the
            // value.
            int header = ParcelReader.readHeader(parcel);

            // Field ids 1 to 12 match the order of the constructor arguments below, so a new field
            // needs both a case here and an argument there.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    accountId = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    obfuscatedIdentifier = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    grantedScopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    secondaryObfuscatedIdentifier = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    secondaryDisplayName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // The loop only ends if this moves dataPosition past the field, so parcels
                    // with ids not handled here can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Takes the same end value after the loop to close the object.
        ParcelReader.finishObjectHeader(parcel, end);

        return new GoogleSignInAccount(versionCode, accountId, idToken, email, displayName, photoUri, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, secondaryObfuscatedIdentifier, secondaryDisplayName);
    }
}
