package com.aldarel.apps.cxyh.bean;

import java.io.Serializable;

/**
 * The answer to adding, editing or deleting a delivery address; it travels back to the address
 * list in an intent.
 */
public class AddressBean implements Serializable {
}
