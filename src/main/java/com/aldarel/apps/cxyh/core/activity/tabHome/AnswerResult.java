/*
 * Holds three strings set once in the constructor (an id, a score and an answer) and read back
 * through getters. The fixed serialVersionUID keeps serialized copies readable across builds.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import java.io.Serializable;

public class AnswerResult implements Serializable {
    public static final long serialVersionUID = 510898937060376627L;


    public String id;
    public String score;
    public String answer;

    public AnswerResult(String id, String score, String answer) {
        this.id = id;
        this.score = score;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getId() {
        return id;
    }

    public String getScore() {
        return score;
    }
}
