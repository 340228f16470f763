package com.aldarel.apps.cxyh.bean;

/**
 * The car's initial mileage record, null in mileageVO while none was uploaded.
 */
public class MileageInitInfoBean {
    public MileageVOBean mileageVO;

    public MileageVOBean getMileageVO() {
        return mileageVO;
    }

    public static class MileageVOBean {
        public String mileagePic;
        public String mileagePicUploadTime;
        public String mileageInit;

        public String getMileagePic() {
            return mileagePic;
        }

        public String getMileagePicUploadTime() {
            return mileagePicUploadTime;
        }

        /**
         * The mileage in km as text.
         */
        public String getMileageInit() {
            return mileageInit;
        }
    }
}
