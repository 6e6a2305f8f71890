/*
 * Assigns the given NotificationRepository to a NotificationActivity's notificationHandler field
 * and sets no other field.
 */
package app.notification.injection;

import com.norsavio.mobilx.ui.notification.NotificationActivity;

import app.ui.NotificationRepository;

public abstract class NotificationActivityMembersInjector {
    public static void injectModel(NotificationActivity instance, NotificationRepository repository) {
        instance.notificationHandler = repository;
    }
}
