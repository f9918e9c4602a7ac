/*
 * Rebuilds a CameraPosition from a parcel written as headed fields. It reads the object header to
 * learn where the object ends, then loops over field headers and dispatches on each field id to
 * read the target, zoom, tilt and bearing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel p) {
        final int end = ParcelReader.validateObjectHeader(p);
        // Fields missing from the parcel keep these defaults: a null target and zero zoom, tilt
        // and bearing.
        LatLng latLng = null;
        float zoom = 0.0f;
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (p.dataPosition() < end) {
            final int header = ParcelReader.readHeader(p);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    latLng = ParcelReader.createParcelable(p, header, LatLng.CREATOR);
                    continue;
                }
                case 3: {
                    zoom = ParcelReader.readFloat(p, header);
                    continue;
                }
                case 4: {
                    tilt = ParcelReader.readFloat(p, header);
                    continue;
                }
                case 5: {
                    bearing = ParcelReader.readFloat(p, header);
                    continue;
                }
                default: {
                    // Ids other than 2 to 5 go to skipUnknownField so the loop can reach the next
                    // header.
                    ParcelReader.skipUnknownField(p, header);
                    continue;
                }
            }
        }
        // Runs after the loop so the final read position can be checked against the end offset
        // taken from the header.
        ParcelReader.ensureAtEnd(p, end);
        return new CameraPosition(latLng, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new CameraPosition[n];
    }

}
