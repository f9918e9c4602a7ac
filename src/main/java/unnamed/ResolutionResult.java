/*
 * Parcelable result carrying a code, a result code and an optional Intent. getStatus maps result
 * code 0 to Status.a and any other value to Status.e. writeToParcel writes fields 1 to 3, which
 * ResolutionResultCreator reads back.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolutionResult extends AbstractSafeParcelable implements StatusHolder {

    public final int code;
    public int resultCode;
    public Intent data;
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ResolutionResultCreator();

    public ResolutionResult() {
        this(0, null);
    }

    public ResolutionResult(int code, int i, Intent intent) {
        this.code = code;
        this.resultCode = i;
        this.data = intent;
    }

    public ResolutionResult(int i, Intent intent) {
        // This form fixes code at 2, so the no-argument constructor yields code 2, result code 0
        // and no Intent.
        this(2, i, intent);
    }

    @Override
    public final Status getStatus() {
        return this.resultCode == 0 ? Status.a : Status.e;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field ids 1, 2 and 3 must match the cases in ResolutionResultCreator, or values are
        // skipped on reading.
        int header = ParcelWriter2.beginObjectHeader(parcel);
        ParcelWriter2.writeInt(parcel, 1, this.code);
        ParcelWriter2.writeInt(parcel, 2, this.resultCode);
        ParcelWriter2.writeParcelable(parcel, 3, this.data, i, false);
        ParcelWriter2.finishObjectHeader(parcel, header);
    }
}
