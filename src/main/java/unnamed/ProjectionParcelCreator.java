/*
 * Rebuilds ParcelableState objects from a Parcel for Android's parcel mechanism, and makes typed
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProjectionParcelCreator implements Parcelable.Creator<ParcelableState>
{
	@Override
	public ParcelableState[] newArray(int size)
	{
		return new ParcelableState[size];
	}

	@Override
	public ParcelableState createFromParcel(Parcel in)
	{
		return new ParcelableState(in);
	}
}
