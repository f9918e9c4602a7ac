/*
 * Parcelable creator that rebuilds a FragmentState through its Parcel constructor and allocates
 * FragmentState arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentStateCreator implements Parcelable.Creator<FragmentState> {
    @Override
    public FragmentState createFromParcel(Parcel parcel) {
        return new FragmentState(parcel);
    }

    @Override
    public FragmentState[] newArray(int size) {
        return new FragmentState[size];
    }
}
