package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder RPC stubs.
 */
public class InterfaceStub extends Binder implements IInterface {
	public InterfaceStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean handled;
		// Codes above 0xFFFFFF are outside the user call range and go to Binder. User codes must
		// carry this interface's descriptor, or enforceInterface throws.
		if (code > 0xFFFFFF) {
			handled = super.onTransact(code, data, reply, flags);
		} else {
			data.enforceInterface(getInterfaceDescriptor());
			handled = false;
		}
		// When Binder has handled a code, dispatchTransaction is not called.
		return handled || dispatchTransaction(code, data, reply, flags);
	}

	/**
	 * Called by {@link #onTransact} for transactions not handled by the base Binder.
	 * Subclasses override this; the base implementation throws.
	 */
	public boolean dispatchTransaction(int op, Parcel in, Parcel out, int flags) {
		throw null;
	}
}
