/*
 * Callback that receives a finished BasePendingResult through its single onResult method.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ResultCallback
{
  abstract void onResult(BasePendingResult<?> mResult);

}
