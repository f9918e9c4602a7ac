/*
 * Supplies a Notification.Builder through a single getter.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    public abstract Notification.Builder getBuilder();
}
