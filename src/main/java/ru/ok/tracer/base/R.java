package ru.ok.tracer.base;

public final class R {
    private R() {

    }

    public static final class raw {
        public static int ru_ok_tracer_keep = 2131689481;
        public static int rootca_ssl_rsa2022 = 2131689480;

        private raw() {

        }
    }
}
