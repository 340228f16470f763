// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces): the device identifiers, if any.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
