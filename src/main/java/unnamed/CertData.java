/*
 * Binder interface that exposes a certificate as a WrappedObject, together with its length.
 */
package unnamed;

import android.os.IInterface;

public interface CertData extends IInterface
{
    WrappedObject getCertificate();
    int getCertLength();
}
