/*
 * One Robolectric test follows the reminder from the home list to the notification and back.
 * Switching it on creates the notification channel and a repeating alarm every fifteen minutes.
 * Firing the alarm's PendingIntent posts a notification on that channel that opens MainActivity.
 * Switching off removes the alarm and stores the off state, which a new screen then shows.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void reminderSchedulesNotifiesAndCancels() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // Laid out so that the holder for position 11, the reminder entry, exists.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        ((RecyclerView) home.findViewById(R.id.home_list)).findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.btn_listen).performClick();
        SetReminderActivity reminder = Robolectric.buildActivity(SetReminderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        SwitchMaterial toggle = reminder.findViewById(R.id.reminder_switch);
        // The first click turns the reminder on.
        toggle.performClick();
        NotificationManager notifications = reminder.getSystemService(NotificationManager.class);
        assertEquals("Notifies every 15 minutes to pray", notifications.getNotificationChannel("solmelia_notification_channel").getDescription());
        AlarmManager alarms = reminder.getSystemService(AlarmManager.class);
        // This returns the pending alarm, or null when none is scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.getIntervalMs());

        // Sending the PendingIntent does what the alarm would. Idling lets the posted notification
        // appear.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("solmelia_notification_channel", posted.getChannelId());
        // getSavedIntent exposes the intent wrapped in the notification's content PendingIntent.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // The second click turns the reminder off and must remove the alarm.
        toggle.performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // The choice is kept: the screen opens with the reminder off.
        assertEquals(false, ((SwitchMaterial) Robolectric.buildActivity(SetReminderActivity.class).setup().get().findViewById(R.id.reminder_switch)).isChecked());
    }
}
