// Stand-in for Urban Airship's PushManager, with a plain push service: deliverPush, openNotification, dismissNotification.
package com.urbanairship.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {
    private static final String CHANNEL_ID = "com.urbanairship.default";

    private final Context context;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<PushTokenListener> pushTokenListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);
    private volatile NotificationListener notificationListener;
    private volatile boolean userNotificationsEnabled;

    public PushManager(@NonNull Context context) {
        this.context = context;
    }

    public void addPushListener(@NonNull PushListener listener) {
        pushListeners.add(listener);
    }

    public void addPushTokenListener(@NonNull PushTokenListener listener) {
        pushTokenListeners.add(listener);
    }

    @Nullable
    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(@Nullable NotificationListener listener) {
        notificationListener = listener;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public boolean isUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    /**
     * Delivers a message as a push would arrive: every push listener hears onPushReceived; a
     * message with alert text is posted as a notification with a new id, and the notification
     * listener hears onNotificationPosted. Returns the posted notification, or null.
     */
    @Nullable
    public NotificationInfo deliverPush(@NonNull PushMessage message) {
        NotificationInfo info = null;
        // Posts whenever the message has alert text and ignores the user-notifications flag;
        // Airship posts only for an opted-in user and otherwise reports notificationPosted as
        // false.
        if (message.getAlert() != null) {
            info = new NotificationInfo(message, nextNotificationId.getAndIncrement(), null);
            post(info);
        }
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, info != null);
        }
        NotificationListener listener = notificationListener;
        if (info != null && listener != null) {
            listener.onNotificationPosted(info);
        }
        return info;
    }

    /** The user opens a posted notification: it is removed and the listener hears onNotificationOpened. */
    public boolean openNotification(@NonNull NotificationInfo info) {
        // When the listener does not return true, nothing is launched here, whereas Airship starts
        // the app's launch activity.
        cancel(info);
        NotificationListener listener = notificationListener;
        return listener != null && listener.onNotificationOpened(info);
    }

    /** The user dismisses a posted notification: it is removed and the listener hears onNotificationDismissed. */
    public void dismissNotification(@NonNull NotificationInfo info) {
        cancel(info);
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotificationDismissed(info);
        }
    }

    private void post(NotificationInfo info) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Only the alert text and a fixed system icon are set; Airship's notification provider
        // also applies the message title and other push fields.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentText(info.getMessage().getAlert())
                .setAutoCancel(true);
        NotificationManagerCompat.from(context)
                .notify(info.getNotificationTag(), info.getNotificationId(), builder.build());
    }

    private void cancel(NotificationInfo info) {
        NotificationManagerCompat.from(context).cancel(info.getNotificationTag(), info.getNotificationId());
    }
}
