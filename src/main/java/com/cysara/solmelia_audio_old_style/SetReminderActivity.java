/*
 * Reminder settings screen with one switch. The switch starts from the stored reminder preference,
 * and each toggle saves the new value and then arms or cancels a repeating RTC_WAKEUP alarm that
 * broadcasts to ReminderReceiver.
 */
package com.cysara.solmelia_audio_old_style;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;

import app.solmelia.NotificationChannels;

import androidx.activity.EdgeToEdge;

import com.google.android.material.switchmaterial.SwitchMaterial;

import h.i;

/**
 * Turns the prayer reminder on or off. On, a repeating alarm every 15 minutes makes
 * ReminderReceiver post a notification on the reminder channel.
 */
public final class SetReminderActivity extends i {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_reminder);
        w((Toolbar) findViewById(R.id.toolbar));
        m().L(true);
        m().S(R.string.reminder_title);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SwitchMaterial reminderSwitch = findViewById(R.id.reminder_switch);
        // The stored state is set before the listener is attached, so opening the screen neither
        // re-arms nor cancels the alarm.
        reminderSwitch.setChecked(preferences.getBoolean("reminder", false));
        reminderSwitch.setOnCheckedChangeListener((button, on) -> {
            preferences.edit().putBoolean("reminder", on).apply();
            setReminder(on);
        });
    }

    private void setReminder(boolean on) {
        AlarmManager alarmManager = getSystemService(AlarmManager.class);
        // Both branches build this the same way (same receiver, request code 0 and flags), so
        // cancel matches the PendingIntent that setRepeating registered.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, ReminderReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        if (on) {
            NotificationChannel channel = NotificationChannels.createChannel();
            NotificationChannels.describeChannel(channel);
            // For an existing channel id, creating it again at most updates its name and
            // description.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            long interval = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
            // The first alarm comes one interval from now: switched on at 9:00, it fires near 9:15
            // and then about every 15 minutes, because repeating alarms are inexact.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarm);
        } else {
            alarmManager.cancel(alarm);
        }
    }

    @Override
    public boolean v() {
        // Closes the screen and returns true to report the navigation as handled.
        finish();
        return true;
    }
}
