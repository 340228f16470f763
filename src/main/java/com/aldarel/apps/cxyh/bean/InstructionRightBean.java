package com.aldarel.apps.cxyh.bean;

/**
 * The HTML text that explains a membership right.
 */
public class InstructionRightBean {
    public String content;

    public String getContent() {
        return content;
    }
}
