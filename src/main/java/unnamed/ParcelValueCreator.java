/*
 * Rebuilds a VersionedEntry from a parcel written as a framed list of tagged fields: 1 is the
 * name, 2 the version, 3 the id. Reading continues until the data position reaches the end offset
 * returned by readHeader. finishHeader then closes that frame before the entry is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults apply when a field is missing: a null name, version 0 and id -1.
        String name = null;
        int version = 0;
        long id = -1;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readTag(parcel);
            // Fields may arrive in any order, and a repeated id overwrites the value read earlier.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    id = ParcelReader.readLong(parcel, header);
                    break;
                // Unknown field ids are skipped by their header, so a parcel with extra fields
                // still reads.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new VersionedEntry(name, version, id);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedEntry[size];
    }
}
