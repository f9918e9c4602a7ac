/*
 * Rebuilds GoogleMapOptions from a Parcel in the field-tagged layout read by ParcelReader.
 * createFromParcel reads the object header to learn where the object ends. It then reads field
 * headers until that position, storing each known field id into a local and skipping the rest.
 * Finally it passes all locals to the GoogleMapOptions constructor. newArray serves Parcelable
 * array creation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end is the data position just past this object; the loop below stops there.
        final int end = ParcelReader.validateObjectHeader(parcel);
        // Each local holds the value passed on when its field is absent: -1 for the byte fields, 0
        // for field 4, and null for the camera position, the two floats and the bounds.
        byte option2 = -1;
        byte option3 = -1;
        int option4 = 0;
        CameraPosition cameraPosition = null;
        byte option6 = -1;
        byte option7 = -1;
        byte option8 = -1;
        byte option9 = -1;
        byte option10 = -1;
        byte option11 = -1;
        byte option12 = -1;
        byte option14 = -1;
        byte option15 = -1;
        Float option16 = null;
        Float option17 = null;
        LatLngBounds latLngBounds = null;
        byte option19 = -1;
        // Fields are matched by id, not by position, so they may come in any order or be left out.
        // For example, a parcel carrying only fields 5 and 2 leaves every other local at its
        // default.
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // Ids with no case, including 13 and any above 19, are skipped, so a parcel with
                // extra fields can still be read.
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    option2 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 3: {
                    option3 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 4: {
                    option4 = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    // The nested camera position is built by CameraPosition.CREATOR from this
                    // field.
                    cameraPosition = ParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    continue;
                }
                case 6: {
                    option6 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 7: {
                    option7 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 8: {
                    option8 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 9: {
                    option9 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 10: {
                    option10 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 11: {
                    option11 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 12: {
                    option12 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 14: {
                    option14 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 15: {
                    option15 = ParcelReader.readByte(parcel, header);
                    continue;
                }
                case 16: {
                    // Float fields are read as boxed values, so an absent field stays null rather
                    // than 0.
                    option16 = ParcelReader.readFloatObject(parcel, header);
                    continue;
                }
                case 17: {
                    option17 = ParcelReader.readFloatObject(parcel, header);
                    continue;
                }
                case 18: {
                    latLngBounds = ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    continue;
                }
                case 19: {
                    option19 = ParcelReader.readByte(parcel, header);
                    continue;
                }
            }
        }
        // Runs only after the loop, so the final position is checked against end before the object
        // is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids 2 through 19 without 13. Swapping two byte
        // arguments would quietly exchange those options.
        return new GoogleMapOptions(option2, option3, option4, cameraPosition, option6, option7, option8, option9, option10, option11, option12, option14, option15, option16, option17, latLngBounds, option19);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Allocates an array of length n whose elements are all null.
        return new GoogleMapOptions[n];
    }
}
