package com.selverel.hairtracker;

public final class R {
    private R() {
    }  // restrict instantiation of class

    public static final class string {
        public static final int library_name = 2131887266;
        private string() {
        }
    }

    public static final class xml {
        private xml() {
        }

        public static final int provider_paths = 2132082696;
    }

}
