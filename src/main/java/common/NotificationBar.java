/*
 * Posts the persistent notification that shows blocking is on, creating its channel first on
 * Android 8 and later. Tapping it opens NotificationListActivity with the from tag
 * notification_bar.
 */
package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.leaf.xuanfeng.phone.clean.R;

/**
 * The app's ongoing notification that says blocking is on; it opens the notification screen.
 */
public class NotificationBar {
    public static final String CHANNEL_ID = "notification_block";
    public static final int NOTIFICATION_ID = 1001;

    public static void show(Context context) {
        // Channels exist only from Android 8, and creating one again with the same id adds no
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "通知管理", NotificationManager.IMPORTANCE_LOW));
        }
        // UPDATE_CURRENT refreshes the extras of an earlier pending intent with the same request
        // code 0 instead of keeping the old ones.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, NotificationListActivity.class).putExtra("from", "notification_bar"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id makes each call replace the one notification instead of adding another.
        // setOngoing keeps the user from swiping it away.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_fanhui)
                .setContentTitle("通知拦截已开启")
                .setContentText("所选应用的通知将被拦截")
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .build());
    }
}
