// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): look of the chat screen.
package com.qiyukf.unicorn.api;

public class UICustomization {
    /** Avatar URL of the user (right side). */
    public String rightAvatar;
    /** Avatar URL of the agent (left side). */
    public String leftAvatar;
}
