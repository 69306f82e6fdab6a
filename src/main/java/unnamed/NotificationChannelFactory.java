/*
 * Wraps the NotificationChannel constructor, passing the id, display name and importance through
 * unchanged.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
  public static NotificationChannel createNotificationChannel(
      String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }
}
