/*
 * Rebuilds a ConnectionRequest from a Parcel written in a tagged-field layout.
 * validateObjectHeader returns the end offset, then each field header is read and routed by its id
 * until that offset is reached. Fields may arrive in any order, and a missing field keeps its
 * default of null, 0 or false. Ids with no case, including 9, go to skipUnknownField.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Pb[] features = null;
        Pb[] moreFeatures = null;
        boolean flag = false;
        int thirdInt = 0;
        int secondInt = 0;
        int firstInt = 0;
        // The bound is the end offset from the object header, so reading stops at this object's
        // boundary even if the parcel holds more data.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    text = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    features = ParcelReader.createTypedArray(parcel, header, Pb.CREATOR);
                    break;
                case 11:
                    moreFeatures = ParcelReader.createTypedArray(parcel, header, Pb.CREATOR);
                    break;
                case 12:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from declaration order: fields 1, 2 and 3 go first as ints, then
        // fields 4 to 8, 10, 11 and 12.
        return new ConnectionRequest(firstInt, secondInt, thirdInt, text, binder, scopes, bundle, account, features, moreFeatures, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as ConnectionRequest[] to match the objects createFromParcel returns.
        return new ConnectionRequest[size];
    }
}
