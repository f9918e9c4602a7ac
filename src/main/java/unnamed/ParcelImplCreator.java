/*
 * Parcelable creator for androidx ParcelImpl: createFromParcel hands the whole Parcel to the
 * ParcelImpl constructor, and newArray allocates a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelImplCreator implements Parcelable.Creator<ParcelImpl> {
    public ParcelImplCreator() {
    }

    @Override
    public ParcelImpl createFromParcel(final Parcel parcel) {
        return new ParcelImpl(parcel);
    }

    @Override
    public ParcelImpl[] newArray(final int n) {
        return new ParcelImpl[n];
    }
}
