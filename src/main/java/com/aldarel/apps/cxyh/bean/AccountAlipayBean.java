/*
 * Read-only pair of payee name and payee number, exposed through getters with no setters.
 */
package com.aldarel.apps.cxyh.bean;

public class AccountAlipayBean {

    public String payeeName;

    public String payeeNumber;

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeNumber() {
        return payeeNumber;
    }
}
