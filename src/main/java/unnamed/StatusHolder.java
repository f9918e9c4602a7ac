package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Classes implementing this interface hold a {@link Status} object.
 */
public interface StatusHolder {
    /**
     * Returns a {@link Status} object.
     * 
     * @return status
     */
    Status getStatus();
}
