/*
 * Declares an empty class with no fields or methods, so it is usable only as a type.
 */
package com.aldarel.apps.cxyh.bean;

public class PostAccidentsImageBean {
}
