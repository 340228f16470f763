package com.aldarel.apps.cxyh.bean;

/**
 * A membership right as the service interface names it; no caller reads a field of it.
 */
public class MemberRightInfo {
}
