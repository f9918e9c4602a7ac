/*
 * Parcelable holder for arrays of FragmentState and EntryState, an int array, a selected index and
 * a count, with selectedIndex starting at −1 in a new instance. writeToParcel and the Parcel
 * constructor use the same field order, which must stay in step for a parcel to read back
 * correctly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState implements Parcelable {

    public static final Parcelable.Creator<ParcelableState> CREATOR = new ProjectionParcelCreator();

    public ParcelableState(Parcel in) {
        items = in.createTypedArray(FragmentState.CREATOR);
        indices = in.createIntArray();
        entries = in.createTypedArray(EntryState.CREATOR);
        selectedIndex = in.readInt();
        count = in.readInt();
    }

    public ParcelableState() {
        selectedIndex = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedArray(items, flags);
        out.writeIntArray(indices);
        out.writeTypedArray(entries, flags);
        out.writeInt(selectedIndex);
        out.writeInt(count);
    }

    public FragmentState items[];
    public int indices[];
    public EntryState entries[];
    public int selectedIndex;
    public int count;
}
