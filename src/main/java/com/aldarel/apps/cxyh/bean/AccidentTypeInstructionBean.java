package com.aldarel.apps.cxyh.bean;

/**
 * The answer of getAccidentInstruction; no caller reads a field of it.
 */
public class AccidentTypeInstructionBean {
}
