package com.android.dashsdk.dash;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

// The SDK's keep-alive service: runs in the foreground with a notification that opens the app.
public class DaemonService extends Service {

    /**
     * Passed to startForeground on every start; reusing the same id updates the one notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 710;

    /**
     * This service is only ever started, never bound, so a null binder refuses any bind request.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This must run on every start. After startForegroundService on Android O and up, the
        // system expects startForeground promptly or it stops the app.
        startForeground(NOTIFICATION_ID, buildNotification());
        // START_STICKY has the system recreate the service after it is killed. The intent may then
        // be null, which this method never reads.
        return START_STICKY;
    }

    private Notification buildNotification() {
        // The channel id is the package name, so each app embedding the SDK gets its own channel.
        String channelId = getPackageName();
        // Channels exist only from Android O. Creating one again with the same id adds no second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, DashConfig.notifyTitle,
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // DashConfig.launchActivity must be set before the service starts. Request code 0 makes
        // every start reuse the same PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, DashConfig.launchActivity), 0);
        return new NotificationCompat.Builder(this, channelId)
                .setContentTitle(DashConfig.notifyTitle)
                .setContentText(DashConfig.notifyContent)
                .setSmallIcon(DashConfig.notifyIcon)
                .setContentIntent(contentIntent)
                .build();
    }
}
