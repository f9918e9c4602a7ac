/*
 * Server side of CertData: it decodes transaction codes 1 and 2, calls the subclass's
 * getCertificate or getCertLength, and writes the result into the reply parcel.
 */
package unnamed;

import android.os.Parcel;

public abstract class CertDataStub extends BinderStub implements CertData
{
    public CertDataStub()
    {
        super("com.google.android.gms.common.internal.ICertData");
    }


    @Override
    public final boolean dispatchOther(int code, Parcel i, Parcel o, int j)
    {

        switch (code)
        {
            case 2:
                int length = this.getCertLength();
                // The no-exception marker must come before the payload, because the caller's
                // readException consumes it before the int is read.
                o.writeNoException();
                o.writeInt(length);
                break;
            case 1:
                WrappedObject certificate = this.getCertificate();
                o.writeNoException();
                ParcelWriter.writeInterface(o, certificate);
                break;
            default:
                // Unknown codes return false, so the Binder reports them as unhandled.
                return false;
        }

        return true;
    }
}
