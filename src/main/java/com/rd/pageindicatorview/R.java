package com.rd.pageindicatorview;

public final class R {
    public static final class styleable {
        public static final int[] PageIndicatorView = new int[]{R.attr.piv_orientation, R.attr.piv_viewPager, R.attr.piv_select, R.attr.piv_count, R.attr.piv_dynamicCount, R.attr.piv_radius, R.attr.piv_padding, R.attr.piv_strokeWidth, R.attr.piv_scaleFactor, R.attr.piv_autoVisibility, R.attr.piv_unselectedColor, R.attr.piv_selectedColor, R.attr.piv_interactiveAnimation, R.attr.piv_animationDuration, R.attr.piv_animationType, R.attr.piv_rtl_mode};
        public static final int PageIndicatorView_piv_animationDuration = 13;
        public static final int PageIndicatorView_piv_animationType = 14;
        public static final int PageIndicatorView_piv_autoVisibility = 9;
        public static final int PageIndicatorView_piv_count = 3;
        public static final int PageIndicatorView_piv_dynamicCount = 4;
        public static final int PageIndicatorView_piv_interactiveAnimation = 12;
        public static final int PageIndicatorView_piv_orientation = 0;
        public static final int PageIndicatorView_piv_padding = 6;
        public static final int PageIndicatorView_piv_radius = 5;
        public static final int PageIndicatorView_piv_rtl_mode = 15;
        public static final int PageIndicatorView_piv_scaleFactor = 8;
        public static final int PageIndicatorView_piv_select = 2;
        public static final int PageIndicatorView_piv_selectedColor = 11;
        public static final int PageIndicatorView_piv_strokeWidth = 7;
        public static final int PageIndicatorView_piv_unselectedColor = 10;
        public static final int PageIndicatorView_piv_viewPager = 1;
    }

    public static final class attr {
        public static final int piv_animationDuration = 2130772243;
        public static final int piv_animationType = 2130772244;
        public static final int piv_autoVisibility = 2130772239;
        public static final int piv_count = 2130772233;
        public static final int piv_dynamicCount = 2130772234;
        public static final int piv_interactiveAnimation = 2130772242;
        public static final int piv_orientation = 2130772230;
        public static final int piv_padding = 2130772236;
        public static final int piv_radius = 2130772235;
        public static final int piv_rtl_mode = 2130772245;
        public static final int piv_scaleFactor = 2130772238;
        public static final int piv_select = 2130772232;
        public static final int piv_selectedColor = 2130772241;
        public static final int piv_strokeWidth = 2130772237;
        public static final int piv_unselectedColor = 2130772240;
        public static final int piv_viewPager = 2130772231;
    }

    public static final class id {
        public static final int auto = 2131755050;
        public static final int color = 2131755095;
        public static final int drop = 2131755096;
        public static final int fill = 2131755074;
        public static final int horizontal = 2131755093;
        public static final int none = 2131755033;
        public static final int off = 2131755053;
        public static final int on = 2131755054;
        public static final int scale = 2131755097;
        public static final int slide = 2131755098;
        public static final int swap = 2131755099;
        public static final int thinWorm = 2131755100;
        public static final int vertical = 2131755094;
        public static final int worm = 2131755101;
    }
}
