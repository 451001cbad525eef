package com.android.databinding.library;

public final class R {
    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968824;
        public static final int fontProviderAuthority = 2130968826;
        public static final int fontProviderCerts = 2130968827;
        public static final int fontProviderFetchStrategy = 2130968828;
        public static final int fontProviderFetchTimeout = 2130968829;
        public static final int fontProviderPackage = 2130968830;
        public static final int fontProviderQuery = 2130968831;
        public static final int fontStyle = 2130968832;
        public static final int fontWeight = 2130968834;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099859;
        public static final int notification_icon_bg_color = 2131099861;
        public static final int ripple_material_light = 2131099898;
        public static final int secondary_text_default_material_light = 2131099900;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165288;
        public static final int compat_button_inset_vertical_material = 2131165289;
        public static final int compat_button_padding_horizontal_material = 2131165290;
        public static final int compat_button_padding_vertical_material = 2131165291;
        public static final int compat_control_corner_material = 2131165292;
        public static final int notification_action_icon_size = 2131165570;
        public static final int notification_action_text_size = 2131165571;
        public static final int notification_big_circle_margin = 2131165572;
        public static final int notification_content_margin_start = 2131165573;
        public static final int notification_large_icon_height = 2131165574;
        public static final int notification_large_icon_width = 2131165575;
        public static final int notification_main_column_padding_top = 2131165576;
        public static final int notification_media_narrow_margin = 2131165577;
        public static final int notification_right_icon_size = 2131165578;
        public static final int notification_right_side_padding_top = 2131165579;
        public static final int notification_small_icon_background_padding = 2131165580;
        public static final int notification_small_icon_size_as_large = 2131165581;
        public static final int notification_subtext_size = 2131165582;
        public static final int notification_top_pad = 2131165583;
        public static final int notification_top_pad_large_text = 2131165584;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231228;
        public static final int notification_bg = 2131231229;
        public static final int notification_bg_low = 2131231230;
        public static final int notification_bg_low_normal = 2131231231;
        public static final int notification_bg_low_pressed = 2131231232;
        public static final int notification_bg_normal = 2131231233;
        public static final int notification_bg_normal_pressed = 2131231234;
        public static final int notification_icon_background = 2131231235;
        public static final int notification_template_icon_bg = 2131231236;
        public static final int notification_template_icon_low_bg = 2131231237;
        public static final int notification_tile_bg = 2131231238;
        public static final int notify_panel_notification_icon_bg = 2131231239;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131296492;
        public static final int action_divider = 2131296494;
        public static final int action_image = 2131296495;
        public static final int action_text = 2131296503;
        public static final int actions = 2131296504;
        public static final int async = 2131296527;
        public static final int blocking = 2131296559;
        public static final int chronometer = 2131296620;
        public static final int dataBinding = 2131296666;
        public static final int forever = 2131296751;
        public static final int icon = 2131296836;
        public static final int icon_group = 2131296839;
        public static final int info = 2131296858;
        public static final int italic = 2131296875;
        public static final int line1 = 2131296915;
        public static final int line3 = 2131296916;
        public static final int normal = 2131297009;
        public static final int notification_background = 2131297013;
        public static final int notification_main_column = 2131297014;
        public static final int notification_main_column_container = 2131297015;
        public static final int right_icon = 2131297136;
        public static final int right_side = 2131297140;
        public static final int text = 2131297250;
        public static final int text2 = 2131297251;
        public static final int time = 2131297278;
        public static final int title = 2131297280;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361826;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131493128;
        public static final int notification_action_tombstone = 2131493129;
        public static final int notification_template_custom_big = 2131493136;
        public static final int notification_template_icon_group = 2131493137;
        public static final int notification_template_part_chronometer = 2131493141;
        public static final int notification_template_part_time = 2131493142;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131755949;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131820903;
        public static final int TextAppearance_Compat_Notification_Info = 2131820904;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820906;
        public static final int TextAppearance_Compat_Notification_Time = 2131820909;
        public static final int TextAppearance_Compat_Notification_Title = 2131820911;
        public static final int Widget_Compat_NotificationActionContainer = 2131821083;
        public static final int Widget_Compat_NotificationActionText = 2131821084;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};

        public static final int[] FontFamilyFont = {};

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
