package com.beltevex.sbrowser;

public final class R {
    private R() {
    }

    public static final class color {
        public static int notification_icon = 2131034125;
        public static int window_background = 2131034132;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_home = 2131165269;
        public static int ic_notification = 2131165270;
        public static int ic_refresh = 2131165271;
        public static int ic_web = 2131165272;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623937;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_SBrowser = 2131689517;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;

        private xml() {
        }
    }
}
