package com.aldarel.apps.cxyh.bean;

/**
 * The answer of getMemberType; no caller reads a field of it.
 */
public class MemberTypeBean {
}
