package com.aldarel.apps.cxyh.bean;

/**
 * The answer of getCardInfo; no caller reads a field of it.
 */
public class MemberCardBean {
}
