/*
 * Holds one comment's content, author name and a list of picture strings, with a getter and setter
 * for each field.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class UserCommentBean {

    public String commentContent;

    public String commentName;

    public List<String> pics;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentName() {
        return commentName;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getPics().
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
