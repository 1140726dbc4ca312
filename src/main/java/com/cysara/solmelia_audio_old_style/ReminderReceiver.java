/*
 * Runs on each reminder alarm and posts notification 1 on the reminder channel; tapping the
 * notification opens MainActivity and removes it.
 */
package com.cysara.solmelia_audio_old_style;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/** The reminder's alarm: posts a notification that opens the app. */
public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes each reminder replace the previous one instead of stacking. The
        // channel id has to match the channel registered when the reminder is turned on, because a
        // notification posted to a channel that does not exist is not shown.
        context.getSystemService(NotificationManager.class).notify(1, new NotificationCompat.Builder(context, "solmelia_notification_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Time to pray")
                .setContentText("Take a moment for a prayer.")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
