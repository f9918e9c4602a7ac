/*
 * Receives notice when a connection is established, with a Bundle, or suspended, with an integer
 * cause.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {
  void onConnected(Bundle bundle);

  void onConnectionSuspended(int cause);
}
