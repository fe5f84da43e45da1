package com.volcengine.onekit.core;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0e001b;
        public static final int hours_ago = 0x7f0e003d;
        public static final int just_now = 0x7f0e0040;
        public static final int minutes_ago = 0x7f0e0045;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_simulate = 0x7f0b0024;

        private layout() {
        }
    }

    public static final class id {
        public static final int text_tip = 0x7f0801a5;

        private id() {
        }
    }

    public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 0x7f0600a4;
        public static final int mohist_utility_large_pad_min_width = 0x7f0600a5;

        private dimen() {
        }
    }

    public static final class color {
        public static final int background_light_dark = 0x7f050021;
        public static final int black = 0x7f050024;
        public static final int colorAccent = 0x7f050032;
        public static final int colorControlActivated = 0x7f050033;
        public static final int colorPrimaryDark = 0x7f050036;
        public static final int colorSplashBackground = 0x7f050037;
        public static final int colorToolbarText = 0x7f050038;
        public static final int colorTransparent = 0x7f050039;
        public static final int defaultDivisionLine = 0x7f05003a;
        public static final int defaultHintText = 0x7f05003b;
        public static final int defaultLinkText = 0x7f05003c;
        public static final int defaultMainText = 0x7f05003d;
        public static final int switch_blue = 0x7f0500d6;
        public static final int w1 = 0x7f0500ec;
        public static final int w2 = 0x7f0500ed;
        public static final int w3 = 0x7f0500ee;
        public static final int w4 = 0x7f0500ef;
        public static final int w5 = 0x7f0500f0;
        public static final int white = 0x7f0500f2;

        private color() {
        }
    }
}
