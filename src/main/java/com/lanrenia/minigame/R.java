package com.lanrenia.minigame;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int background_light_dark = 0x7f05001f;
        public static final int black = 0x7f050024;
        public static final int colorAccent = 0x7f050033;
        public static final int colorControlActivated = 0x7f050034;
        public static final int colorPrimaryDark = 0x7f050036;
        public static final int colorSplashBackground = 0x7f050037;
        public static final int colorToolbarText = 0x7f050038;
        public static final int colorTransparent = 0x7f050039;
        public static final int defaultDivisionLine = 0x7f050073;
        public static final int defaultHintText = 0x7f050074;
        public static final int defaultLinkText = 0x7f050075;
        public static final int defaultMainText = 0x7f050076;
        public static final int switch_blue = 0x7f05012c;
        public static final int w1 = 0x7f05017a;
        public static final int w2 = 0x7f05017b;
        public static final int w3 = 0x7f05017c;
        public static final int w4 = 0x7f05017d;
        public static final int w5 = 0x7f05017e;
        public static final int white = 0x7f05017f;
    }

    public static final class dimen {
        private dimen() {}

        public static final int mohist_utility_large_pad_min_height = 0x7f0600c5;
        public static final int mohist_utility_large_pad_min_width = 0x7f0600c6;
    }

    public static final class id {
        private id() {}

        public static final int text_tip = 0x7f0802d5;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_simulate = 0x7f0b001c;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0e0020;
        public static final int hours_ago = 0x7f0e0034;
        public static final int just_now = 0x7f0e0045;
        public static final int minutes_ago = 0x7f0e0084;
    }
}
