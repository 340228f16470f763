// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces): hears whether identifiers are available.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
