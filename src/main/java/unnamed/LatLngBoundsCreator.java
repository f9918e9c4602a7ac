/*
 * Rebuilds a LatLngBounds from an id-tagged parcel: it reads two LatLng corners through
 * LatLng.CREATOR and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng firstCorner = null;
        LatLng secondCorner = null;
        int end = ParcelReader.getObjectEnd(parcel);

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    // Field 2 becomes the first constructor argument, which LatLngBounds treats as
                    // the southwest corner; field 3 is the northeast corner.
                    firstCorner = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    secondCorner = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.checkObjectEnd(parcel, end);
        // A corner whose field was never written reaches the constructor as null.
        return new LatLngBounds(firstCorner, secondCorner);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
