/*
 * Holds a priced card record in three nested parts, full payment, history and installment,
 * alongside top-level status, card and price fields. customPrice, originalCardPrice and ttGold
 * exist both at top level and inside FullPaymentBean as separate fields, so setting one copy
 * leaves the other unchanged. Only InstallmentBean and its HbFqBean entries implement
 * Serializable; the enclosing class does not, so Java serialization of the whole bean fails with
 * NotSerializableException, while the installment part can be serialized alone when its list
 * implementation is serializable too.
 */
package com.aldarel.apps.cxyh.bean;

import java.io.Serializable;
import java.util.List;

public class CarefreeCustomBean {

    public FullPaymentBean fullPayment;
    public HistoryBean history;
    public InstallmentBean installment;

    public FullPaymentBean getFullPayment() {
        return fullPayment;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public InstallmentBean getInstallment() {
        return installment;
    }

    public static class FullPaymentBean {
        /**
         * Prices are doubles held unrounded; this class does no arithmetic between the original
         * price, the custom price and ttGold.
         */
        public double originalCardPrice;
        public double customPrice;
        public double ttGold;

        public double getCustomPrice() {
            return customPrice;
        }

        public double getOriginalCardPrice() {
            return originalCardPrice;
        }

        public double getTtGold() {
            return ttGold;
        }
    }

    public static class HistoryBean {
        /**
         * Several values come as an int id beside a string of similar name (displacementId and
         * displacementSection, mileageId and mileageSection, purchaseId and purchaseSection); they
         * are separate fields and nothing ties one to the other.
         */
        public String carAgeSection;
        public int carModelId;
        public String carModelVersion;
        /**
         * Dates such as carRegisterDate and insuranceExpireDate are plain strings, neither parsed
         * nor validated.
         */
        public String carRegisterDate;
        public String carVersion;
        public int displacementId;
        public String displacementSection;
        public String insuranceCompany;
        public String insuranceExpireDate;
        public int mileageId;
        public String mileageSection;
        public String otherModel;
        public int purchaseId;
        public String purchaseInvoice;
        public String purchaseSection;

        public String getCarAgeSection() {
            return carAgeSection;
        }

        public int getCarModelId() {
            return carModelId;
        }

        public String getCarModelVersion() {
            return carModelVersion;
        }

        public String getCarRegisterDate() {
            return carRegisterDate;
        }

        public String getCarVersion() {
            return carVersion;
        }

        public int getDisplacementId() {
            return displacementId;
        }

        public String getDisplacementSection() {
            return displacementSection;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        public String getInsuranceExpireDate() {
            return insuranceExpireDate;
        }

        public int getMileageId() {
            return mileageId;
        }

        public String getMileageSection() {
            return mileageSection;
        }

        public String getOtherModel() {
            return otherModel;
        }

        public int getPurchaseId() {
            return purchaseId;
        }

        public String getPurchaseInvoice() {
            return purchaseInvoice;
        }

        public String getPurchaseSection() {
            return purchaseSection;
        }
    }

    public static class InstallmentBean implements Serializable {
        /**
         * Fixed so that serialized forms still load after compatible changes such as adding a
         * field; changing a field's type still makes old forms fail to load.
         */
        public static final long serialVersionUID = -5058060149190191724L;
        public double installmentTtGold;

        /**
         * A null list serializes as null; each element is an HbFqBean, whose own Serializable
         * declaration lets it be written along with its parent.
         */
        public List<HbFqBean> hbFqs;

        public List<HbFqBean> getHbFqs() {
            return hbFqs;
        }

        public double getInstallmentTtGold() {
            return installmentTtGold;
        }

        /**
         * Declared static, so it serializes without an enclosing instance; a non-static inner
         * class would pull in its outer object, which here is not serializable.
         */
        public static class HbFqBean implements Serializable {
            public static final long serialVersionUID = -8233399901713889266L;
            /**
             * An int count kept beside its per-entry amounts; the doubles are stored as given and
             * never recomputed from one another.
             */
            public int hbFqNum;
            public double hbFqSellerPercentAmount;
            public double hbFqSellerPercentPrice;
            public double payablePrice;

            public int getHbFqNum() {
                return hbFqNum;
            }

            public double getHbFqSellerPercentAmount() {
                return hbFqSellerPercentAmount;
            }

            public double getHbFqSellerPercentPrice() {
                return hbFqSellerPercentPrice;
            }

            public double getPayablePrice() {
                return payablePrice;
            }
        }
    }

    /**
     * Top-level fields sit after the nested classes; their position in the class body has no
     * effect on behaviour.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public int cardId;

    public int getCardId() {
        return cardId;
    }

    public double customPrice;

    public double getCustomPrice() {
        return customPrice;
    }

    public double experiencePrice;

    public double getExperiencePrice() {
        return experiencePrice;
    }

    /**
     * An int flag rather than a boolean; 0 when absent, and no value is given meaning here.
     */
    public int isBuyExperience;

    public int getIsBuyExperience() {
        return isBuyExperience;
    }

    /**
     * A double here, while CarefreeCardPriceBean keeps its minimum price as a string, so the two
     * cannot be compared without parsing.
     */
    public double cardPriceMin;

    public double getCardPriceMin() {
        return cardPriceMin;
    }

    public double originalCardPrice;

    public double getOriginalCardPrice() {
        return originalCardPrice;
    }

    /**
     * Independent of fullPayment.ttGold; this getter never falls back to the nested value.
     */
    public double ttGold;

    public double getTtGold() {
        return ttGold;
    }
}
