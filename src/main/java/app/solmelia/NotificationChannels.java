/*
 * Builds the app's high-importance notification channel and sets its user-visible description,
 * returning it unregistered so a caller must register it with NotificationManager before it has
 * any effect.
 */
package app.solmelia;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {
    public static android.app.NotificationChannel createChannel() {
        android.app.NotificationChannel channel = new NotificationChannel(
                "solmelia_notification_channel",
                "Stand up notification",
                NotificationManager.IMPORTANCE_HIGH
        );
        return channel;
    }

    public static void describeChannel(android.app.NotificationChannel channel) {
        channel.setDescription("Notifies every 15 minutes to pray");
    }
}
