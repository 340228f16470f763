/*
 * Holds two boolean flags with read-only accessors; each field shares its name with its getter,
 * which Java allows because fields and methods have separate namespaces.
 */
package com.aldarel.apps.cxyh.bean;

public class ExistSchemeBean {

    public boolean isExist;
    public boolean isExistEnterprise;

    public boolean isExist() {
        return isExist;
    }

    public boolean isExistEnterprise() {
        return isExistEnterprise;
    }
}
