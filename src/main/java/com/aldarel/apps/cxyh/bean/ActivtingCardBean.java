/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.aldarel.apps.cxyh.bean;

public class ActivtingCardBean {
}
