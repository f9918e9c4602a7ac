/*
 * Rebuilds a Scope from a parcel in a field-tagged layout, and creates Scope arrays for the
 * Parcelable machinery. The header gives the end offset, and fields are read in a loop until that
 * offset is reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A field missing from the parcel keeps its default here, 0 or null.
        String s = null;
        int i = 0;
        int j = ParcelReader.validateObjectHeader(parcel);
        do
        {
            if (parcel.dataPosition() >= j)
                break;
            int k = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(k))
            {
            default:
                // Unknown tags are skipped, so extra fields do not stop parsing.
                ParcelReader.skipUnknownField(parcel, k);
                break;

            case 1:
                i = ParcelReader.readInt(parcel, k);
                break;

            case 2:
                s = ParcelReader.createString(parcel, k);
                break;
            }
        } while (true);
        ParcelReader.ensureAtEnd(parcel, j);
        return new Scope(i, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new Scope[i];
    }
}
