// Stand-in for the JPush 5 SDK (cn.jpush.android.api): a notification the user saw or opened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The JSON extras sent with the notification. */
    public String notificationExtras;
}
