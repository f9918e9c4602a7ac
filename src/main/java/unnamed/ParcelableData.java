/*
 * A Parcelable that pairs a version code with a ParcelPayload. writeToParcel writes both inside
 * one framed header, the version as field 1 and the payload as field 2. CREATOR is a
 * ParcelDataCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelDataCreator();
    public final int versionCode;

    public final ParcelPayload data;

    public ParcelableData(int versionCode, ParcelPayload data) {
        this.versionCode = versionCode;
        this.data = data;
    }

    /**
     * Uses version code 1 when none is given.
     */
    public ParcelableData(ParcelPayload data) {
        this(1, data);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header offset must be passed back to endHeader after every field is written.
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.data, flags, false);
        ParcelWriter.endHeader(dest, header);
    }
}
