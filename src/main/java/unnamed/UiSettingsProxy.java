/*
 * Sends UI setting toggles over a remote binder: each setter writes one boolean into a request
 * parcel and sends it with its own transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsProxy extends RemoteBinderProxy implements UiSettingsDelegate {
  public UiSettingsProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }

  @Override public final void setFirstToggle(boolean bl) throws RemoteException {
    Parcel parcel = this.createRequestParcel();
    ParcelWriter.writeBoolean(parcel, bl);
    // Code 2 selects this toggle; setSecondToggle below uses code 18.
    this.transactVoid(2, parcel);
  }

  @Override
  public final void setSecondToggle(boolean flag)
      throws RemoteException {
    Parcel parcel = this.createRequestParcel();
    ParcelWriter.writeBoolean(parcel, flag);
    this.transactVoid(18, parcel);
  }
}
