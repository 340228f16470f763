/*
 * Declares an empty class with no fields or methods.
 */
package com.aldarel.apps.cxyh.bean;

public class SuggestionBean {
}
