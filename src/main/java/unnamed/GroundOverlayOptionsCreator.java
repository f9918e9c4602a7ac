/*
 * Rebuilds an OverlayOptions from a parcel written as a run of id-tagged fields. It finds where
 * the object ends, reads each field header, stores the value by its id and skips ids it does not
 * know. It then passes the fourteen collected values to the OverlayOptions constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end offset comes from the object's own header and bounds the loop below, so reading
        // stops at this object's last field.
        int end = ParcelReader.getObjectEnd(parcel);
        LatLng position = null;
        String firstText = null;
        String secondText = null;
        IBinder binder = null;
        float firstFloat = 0.0F;
        float secondFloat = 0.0F;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        float thirdFloat = 0.0F;
        // Fields missing from the parcel keep these defaults: 0.5 for id 12, 1.0 for id 14, and
        // zero, false or null for all the others.
        float fourthFloat = 0.5F;
        float fifthFloat = 0.0F;
        float sixthFloat = 1.0F;
        float seventhFloat = 0.0F;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Ids 2 to 15 map in order onto the constructor arguments. A repeated id overwrites
            // the earlier value, and id 1 or any unknown id goes to skipField.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    position = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    firstText = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    secondText = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    firstFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    secondFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    thirdFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    fourthFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    fifthFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    sixthFloat = ParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    seventhFloat = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Skipping by the header's recorded size keeps unknown fields from breaking
                    // the read of later ones.
                    ParcelReader.skipField(parcel, header);
            }
        }

        // Compares the final position against the end offset taken before the loop.
        ParcelReader.checkObjectEnd(parcel, end);
        return new OverlayOptions(position, firstText, secondText, binder, firstFloat, secondFloat, firstFlag,
                secondFlag, thirdFlag, thirdFloat, fourthFloat, fifthFloat, sixthFloat, seventhFloat);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as OverlayOptions so it matches the objects that createFromParcel
        // returns.
        return new OverlayOptions[size];
    }
}
