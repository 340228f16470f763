package com.aldarel.apps.cxyh.core.activity.tabHome;

/**
 * Data for one answer card row. The constructor takes givenUp before spanLength.
 */
public class AnswerCardMode {

    public String title;
    public String answer;
    public String remark;
    public String subtitle;
    /**
     * Count of answer chars coloured on a given-up card, ending two chars before the end.
     */
    public int spanLength;
    public boolean givenUp;

    public AnswerCardMode(String title, String answer, String remark, String subtitle, boolean givenUp,int spanLength) {
        this.title = title;
        this.answer = answer;
        this.remark = remark;
        this.subtitle = subtitle;
        this.givenUp = givenUp;
        this.spanLength = spanLength;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSpanLength() {
        return spanLength;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isGivenUp() {
        return givenUp;
    }
}
