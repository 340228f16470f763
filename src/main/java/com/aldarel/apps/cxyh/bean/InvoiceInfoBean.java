/*
 * Holds two invoiceBean records of the same type, invoice and serviceInvoice, each a flat set of
 * invoice header fields read by getters.
 */
package com.aldarel.apps.cxyh.bean;

public class InvoiceInfoBean {

    public invoiceBean invoice;
    public invoiceBean serviceInvoice;

    public invoiceBean getInvoice() {
        return invoice;
    }

    public invoiceBean getServiceInvoice() {
        return serviceInvoice;
    }

    public static class invoiceBean {

        public String invoiceHeader;
        public String emailAddress;
        public String taxNumber;
        /**
         * An int code; the class does not define which values mean what, nor check that taxNumber
         * is present for any of them.
         */
        public int headerType;
        public String remark;

        public String getEmailAddress() {
            return emailAddress;
        }

        public int getHeaderType() {
            return headerType;
        }

        public String getInvoiceHeader() {
            return invoiceHeader;
        }

        public String getRemark() {
            return remark;
        }

        public String getTaxNumber() {
            return taxNumber;
        }
    }
}
