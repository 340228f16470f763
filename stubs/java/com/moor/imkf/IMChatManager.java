// Stand-in for the 7moor IM SDK (com.moor.imkf): no chat server. It keeps the user details the app
// attaches to a chat (ChatActivity shows them) until quitSDk ends the session.
package com.moor.imkf;

import org.json.JSONObject;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    private String userLabel;
    private JSONObject customField;
    private boolean updateCustomField;
    private JSONObject sourceInfo;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setUserOtherParams(String label, JSONObject customField, boolean update, JSONObject sourceInfo) {
        this.userLabel = label;
        this.customField = customField;
        this.updateCustomField = update;
        this.sourceInfo = sourceInfo;
    }

    /** The details set by setUserOtherParams, or null after quitSDk. */
    public JSONObject getCustomField() {
        return customField;
    }

    public void quitSDk() {
        userLabel = null;
        customField = null;
        updateCustomField = false;
        sourceInfo = null;
    }
}
