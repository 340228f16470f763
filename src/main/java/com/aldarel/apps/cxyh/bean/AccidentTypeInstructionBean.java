package com.aldarel.apps.cxyh.bean;

/**
 * The answer of getAccidentInstruction: the instruction text AccidentInstructionActivity shows.
 */
public class AccidentTypeInstructionBean {
    public String intro;

    public String getIntro() {
        return intro;
    }
}
