/*
 * Groups three sections of application pricing data: a days scheme, a number scheme and a submit
 * record. The two scheme classes share the same fields, except that only the days scheme has
 * lastInsurances. They are not related by inheritance, so a field added to one must be added to
 * the other by hand. All fields are public and read through getters, and there are no setters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class PreSchemeBean {

    /**
     * Each of the three section fields starts null, and its getter returns it unchanged.
     */
    public CarefreeApplyDaysSchemeBean carefreeApplyDaysScheme;

    //包含公里动态详情
    public CarefreeApplyNumberSchemeBean carefreeApplyNumberScheme;


    public CarefreeApplySubmitBean carefreeApplySubmit;

    public CarefreeApplyDaysSchemeBean getCarefreeApplyDaysScheme() {
        return carefreeApplyDaysScheme;
    }

    public CarefreeApplyNumberSchemeBean getCarefreeApplyNumberScheme() {
        return carefreeApplyNumberScheme;
    }

    public CarefreeApplySubmitBean getCarefreeApplySubmit() {
        return carefreeApplySubmit;
    }

    /**
     * Prices are doubles while ttGold and installmentTtGold are ints, so arithmetic that mixes
     * them is done in double.
     */
    public static class CarefreeApplyDaysSchemeBean {

        /**
         * customPrice, originalCardPrice and payablePrice are separate values, and no rule in this
         * class links them.
         */
        public double customPrice;
        public double firstPaymentPrice;
        public int installmentTtGold;
        /**
         * May be null as well as empty, so check both before iterating.
         */
        public List<String> lastInsurances;
        public int mileage;
        public double originalCardPrice;
        public double payablePrice;
        public String schemeStr;
        public int schemeType;
        public int status;
        public int ttGold;
        public int validity;

        public double getCustomPrice() {
            return customPrice;
        }

        public double getFirstPaymentPrice() {
            return firstPaymentPrice;
        }

        public int getInstallmentTtGold() {
            return installmentTtGold;
        }

        public List<String> getLastInsurances() {
            return lastInsurances;
        }

        public int getMileage() {
            return mileage;
        }

        public double getOriginalCardPrice() {
            return originalCardPrice;
        }

        public double getPayablePrice() {
            return payablePrice;
        }

        public String getSchemeStr() {
            return schemeStr;
        }

        public int getSchemeType() {
            return schemeType;
        }

        public int getStatus() {
            return status;
        }

        public int getTtGold() {
            return ttGold;
        }

        public int getValidity() {
            return validity;
        }
    }

    /**
     * Same layout as CarefreeApplyDaysSchemeBean without lastInsurances. Code that reads either
     * scheme in a general way has to handle that one field separately.
     */
    public static class CarefreeApplyNumberSchemeBean {

        public double customPrice;
        public double firstPaymentPrice;
        public int installmentTtGold;
        public int mileage;
        public double originalCardPrice;
        public double payablePrice;
        public String schemeStr;
        public int schemeType;
        public int status;
        public int ttGold;
        public int validity;

        public double getCustomPrice() {
            return customPrice;
        }

        public double getFirstPaymentPrice() {
            return firstPaymentPrice;
        }

        public int getInstallmentTtGold() {
            return installmentTtGold;
        }

        public int getMileage() {
            return mileage;
        }

        public double getOriginalCardPrice() {
            return originalCardPrice;
        }

        public double getPayablePrice() {
            return payablePrice;
        }

        public String getSchemeStr() {
            return schemeStr;
        }

        public int getSchemeType() {
            return schemeType;
        }

        public int getStatus() {
            return status;
        }

        public int getTtGold() {
            return ttGold;
        }

        public int getValidity() {
            return validity;
        }
    }

    /**
     * Submit record. mileageSection and purchaseSection are kept as strings, so any bounds they
     * hold must be parsed by the reader.
     */
    public static class CarefreeApplySubmitBean {

        public String carModelVersion;
        public double customPrice;
        public int id;
        public String mileageSection;
        public double originalCardPrice;
        public String purchaseSection;
        public int ttGold;
        public int uid;

        public String getCarModelVersion() {
            return carModelVersion;
        }

        public double getCustomPrice() {
            return customPrice;
        }

        public int getId() {
            return id;
        }

        public String getMileageSection() {
            return mileageSection;
        }

        public double getOriginalCardPrice() {
            return originalCardPrice;
        }

        public String getPurchaseSection() {
            return purchaseSection;
        }

        public int getTtGold() {
            return ttGold;
        }

        public int getUid() {
            return uid;
        }
    }
}
