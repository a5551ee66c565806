package com.vk.id.captcha;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;

        private anim() {
        }
    }

    public static final class color {
        public static int vk_background_accent = 2131034861;
        public static int vk_background_modal = 2131034862;
        public static int vk_background_tint = 2131034863;
        public static int vk_text_contrast = 2131034864;
        public static int vk_text_primary = 2131034865;
        public static int vk_text_subhead = 2131034866;

        private color() {
        }
    }

    public static final class drawable {
        public static int antenna = 2131165277;
        public static int logo_vkid = 2131165346;
        public static int vk_button_bg = 2131165556;
        public static int vk_captcha_dialog_bg = 2131165557;
        public static int vk_captcha_dialog_bg_inset = 2131165558;
        public static int vk_captcha_progress_bar = 2131165559;

        private drawable() {
        }
    }

    public static final class id {
        public static int antenna = 2131296338;
        public static int error_description = 2131296432;
        public static int error_title = 2131296433;
        public static int progress_bar = 2131296667;
        public static int retry_btn = 2131296675;
        public static int vkid_logo = 2131296972;
        public static int webview = 2131296973;

        private id() {
        }
    }

    public static final class layout {
        public static int vk_captcha_no_internet_fragment = 2131493087;
        public static int vkcaptcha_activity = 2131493088;

        private layout() {
        }
    }

    public static final class string {
        public static int vk_loading_error = 2131755446;
        public static int vk_loading_error_description = 2131755447;
        public static int vk_retry = 2131755448;

        private string() {
        }
    }

    public static final class style {
        public static int VKCaptchaTheme = 2131821306;

        private style() {
        }
    }
}
