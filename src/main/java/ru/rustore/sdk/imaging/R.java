package ru.rustore.sdk.imaging;

public final class R {
    private R() {

    }

    public static final class raw {

        public static int sdk_imaging_ca_globalsign_intermediate = 0x7f0f000a;
        public static int sdk_imaging_ca_globalsign_root = 0x7f0f000b;
        public static int sdk_imaging_gts_root_r1 = 0x7f0f000c;
        public static int sdk_imaging_gts_root_r4 = 0x7f0f000d;
        public static int sdk_imaging_gts_we2 = 0x7f0f000e;
        public static int sdk_imaging_gts_wr1 = 0x7f0f000f;
        public static int sdk_imaging_gts_wr2 = 0x7f0f0010;
        public static int sdk_imaging_gts_wr3 = 0x7f0f0011;
        public static int sdk_imaging_gts_wr4 = 0x7f0f0012;
        public static int sdk_imaging_harica_dv_tls_rsa = 0x7f0f0013;
        public static int sdk_imaging_harica_tls_rsa_root = 0x7f0f0014;
        public static int sdk_imaging_le_e5 = 0x7f0f0015;
        public static int sdk_imaging_le_e6 = 0x7f0f0016;
        public static int sdk_imaging_le_isrg_root_x1 = 0x7f0f0017;
        public static int sdk_imaging_le_isrg_root_x2 = 0x7f0f0018;
        public static int sdk_imaging_le_r10 = 0x7f0f0019;
        public static int sdk_imaging_le_r11 = 0x7f0f001a;
        public static int sdk_imaging_le_root_ye = 0x7f0f001b;
        public static int sdk_imaging_le_root_yr = 0x7f0f001c;
        public static int sdk_imaging_le_ye1 = 0x7f0f001d;
        public static int sdk_imaging_le_ye2 = 0x7f0f001e;
        public static int sdk_imaging_le_ye3 = 0x7f0f001f;
        public static int sdk_imaging_le_yr1 = 0x7f0f0020;
        public static int sdk_imaging_le_yr2 = 0x7f0f0021;
        public static int sdk_imaging_le_yr3 = 0x7f0f0022;
        public static int sdk_imaging_mail_ru_infrastructure_root = 0x7f0f0023;
        public static int sdk_imaging_ministry_of_digital_root = 0x7f0f0024;
        public static int sdk_imaging_ministry_of_digital_sub = 0x7f0f0025;
        public static int sdk_imaging_ministry_of_digital_sub_2024 = 0x7f0f0026;
        public static int sdk_imaging_vk_ca = 0x7f0f0027;
        public static int sdk_imaging_vk_mail_ca = 0x7f0f0028;

        private raw() {

        }

    }
}
