package com.aldarel.apps.cxyh.bean;

/**
 * The answer of getCopyInfo; no caller reads a field of it.
 */
public class CopyRightBean {
}
