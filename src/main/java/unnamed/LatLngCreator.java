/*
 * Rebuilds a LatLng from an id-tagged parcel: field 2 is the latitude and field 3 the longitude,
 * both read as doubles, and other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.getObjectEnd(parcel);
        // A missing field leaves its coordinate at 0.0, so an object with no fields becomes the
        // point 0, 0.
        double latitude = 0.0;
        double longitude = 0.0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    latitude = ParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    longitude = ParcelReader.readDouble(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.checkObjectEnd(parcel, end);
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a parcel
        // holding latitude 95 yields 90.
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
