/*
 * Thin wrapper over a UiSettingsDelegate that forwards the indoor and traffic toggles. It turns
 * the checked RemoteException from each remote call into the unchecked RemoteRuntimeException, so
 * callers need no try blocks.
 */
package unnamed;

import android.os.RemoteException;

public final class CameraController
{
    public final UiSettingsDelegate delegate;

    public CameraController(UiSettingsDelegate delegate)
    {
        this.delegate = delegate;
    }

    public final void setIndoorEnabled(boolean enabled)
    {
        try
        {
            delegate.setIndoorEnabled(enabled);
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteRuntimeException(remoteexception);
        }
    }

    public final void setTrafficEnabled(boolean enabled)
    {
        try
        {
            delegate.setTrafficEnabled(enabled);
        }
        catch(RemoteException remoteexception)
        {
            throw new RemoteRuntimeException(remoteexception);
        }
    }
}
