package com.aldarel.apps.cxyh.bean;

/**
 * The answer of getTopNews; no caller reads a field of it.
 */
public class TopNewsBean {
}
