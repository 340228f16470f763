package com.aldarel.apps.cxyh.bean;

/**
 * The answer of the carousel request; no caller reads a field of it.
 */
public class SowingMapBean {
}
