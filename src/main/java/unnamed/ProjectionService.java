/*
 * Binder interface with one remote call that returns a BitmapDescriptor for a number of forecast
 * days.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProjectionService extends IInterface
{
	BitmapDescriptor getPrediction(int forecastDays) throws RemoteException;
}
