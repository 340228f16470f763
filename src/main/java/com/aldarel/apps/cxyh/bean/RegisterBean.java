/*
 * Adds nothing to BaseData and only gives that type a separate name.
 */
package com.aldarel.apps.cxyh.bean;

public class RegisterBean extends BaseData {
}
