// Stand-in for the JPush 5 SDK (cn.jpush.android.api): the outcome of an alias/tag operation.
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() { return sequence; }

    public String getAlias() { return alias; }

    /** 0 on success. */
    public int getErrorCode() { return errorCode; }
}
