// Stand-in for the JPush 5 SDK (cn.jpush.android.api): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    /** The JSON extras sent with the message. */
    public String extra;
}
