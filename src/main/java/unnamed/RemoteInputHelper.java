/*
 * Converts an array of RemoteInputHelper to a framework RemoteInput array, one element at a time,
 * through toRemoteInput.
 */
package unnamed;

import android.app.RemoteInput;

public final class RemoteInputHelper {
  // Conversion is not available in this build: always throws.
  public static RemoteInput toRemoteInput(RemoteInputHelper fwkInput) {
    fwkInput.getResultKey();
    throw null;
  }

  public static RemoteInput[] toRemoteInputs(RemoteInputHelper[] fwkInputs) {
    // A null array gives null. An empty array gives an empty array without calling toRemoteInput;
    // any element reaches the throwing conversion.
    if (fwkInputs == null) return null;
    RemoteInput[] result = new RemoteInput[fwkInputs.length];
    for (int i = 0; i < fwkInputs.length; i++) {
      result[i] = toRemoteInput(fwkInputs[i]);
    }
    return result;
  }

  public String getResultKey() {
    throw null;
  }
}
