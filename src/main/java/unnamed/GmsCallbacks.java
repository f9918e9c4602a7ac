/*
 * Binder callback interface for the IGmsCallbacks descriptor. The nested stub decodes incoming
 * transactions and routes each to one of three methods. Code 1 carries a result code, a binder and
 * a Bundle; code 2 carries a result code and a Bundle; code 3 carries a result code, a binder and
 * a PostInitInfo.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface GmsCallbacks extends IInterface {

    abstract class GmsCallbacksStub extends BinderStub implements GmsCallbacks {

        private static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

        public GmsCallbacksStub() {
            super(DESCRIPTOR);
        }

        @Override
        public final boolean dispatchOther(int transType, Parcel source,
                Parcel reply, int flags) {
            switch (transType) {
                case 1:
                    // Arguments are read in the order the sender wrote them, and reordering these
                    // reads would shift every value.
                    onPostInitComplete(source.readInt(), source.readStrongBinder(), ParcelReader.readTypedObject(source, Bundle.CREATOR));
                    break;
                case 2:
                    onStatusNotify(source.readInt(), ParcelReader.readTypedObject(source, Bundle.CREATOR));
                    break;
                case 3:
                    onPostInitHandler(source.readInt(), source.readStrongBinder(),
                            ParcelReader.readTypedObject(source, PostInitInfo.CREATOR));
                    break;
                default:
                    // Unknown codes return false without writing anything to the reply.
                    return false;
            }
            // The no-exception marker is written only after the callback method returns normally.
            reply.writeNoException();
            return true;
        }


    }

    // 1
    void onPostInitComplete(int resultCode, IBinder binder, Bundle info);

    // 2
    void onStatusNotify(int resultCode, Bundle info);

    // 3
    void onPostInitHandler(int resultCode, IBinder binder, PostInitInfo info);

}
