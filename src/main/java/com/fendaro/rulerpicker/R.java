package com.fendaro.rulerpicker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int ruler_hash_mark_distance = 2130969518;
        public static int ruler_hash_mark_interval = 2130969519;
        public static int ruler_indicator_color = 2130969520;
        public static int ruler_indicator_height = 2130969521;
        public static int ruler_indicator_width = 2130969522;
        public static int ruler_long_hash_mark_color = 2130969523;
        public static int ruler_long_hash_mark_height = 2130969524;
        public static int ruler_long_hash_mark_text_color = 2130969525;
        public static int ruler_long_hash_mark_text_margin_top = 2130969526;
        public static int ruler_long_hash_mark_text_size = 2130969527;
        public static int ruler_long_hash_mark_width = 2130969528;
        public static int ruler_max_value = 2130969529;
        public static int ruler_small_hash_mark_color = 2130969530;
        public static int ruler_small_hash_mark_height = 2130969531;
        public static int ruler_small_hash_mark_width = 2130969532;

        private attr() {
        }
    }

    public static final class styleable {
        public static int RulerView_ruler_hash_mark_distance = 0;
        public static int RulerView_ruler_max_value = 11;
        public static int[] RulerView = new int[]{2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532};
        public static int RulerView_ruler_hash_mark_interval = 1;
        public static int RulerView_ruler_indicator_color = 2;
        public static int RulerView_ruler_indicator_height = 3;
        public static int RulerView_ruler_indicator_width = 4;
        public static int RulerView_ruler_long_hash_mark_color = 5;
        public static int RulerView_ruler_long_hash_mark_height = 6;
        public static int RulerView_ruler_long_hash_mark_text_color = 7;
        public static int RulerView_ruler_long_hash_mark_text_margin_top = 8;
        public static int RulerView_ruler_long_hash_mark_text_size = 9;
        public static int RulerView_ruler_long_hash_mark_width = 10;
        public static int RulerView_ruler_small_hash_mark_color = 12;
        public static int RulerView_ruler_small_hash_mark_height = 13;
        public static int RulerView_ruler_small_hash_mark_width = 14;

        private styleable() {
        }
    }
}
