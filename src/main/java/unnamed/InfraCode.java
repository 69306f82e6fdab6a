package unnamed;

/**
 * Inflow (infra) event codes sent with the analytics log. The codes are the constant names.
 */
public final class InfraCode {

    private InfraCode() {
    }

    /** Clicks on the point widgets of the SSG, emart mall and small mall apps. */
    public static final class Widget {

        private Widget() {
        }

        public static final String WIDGET_SSG_POINT_REFRESH = "WIDGET_SSG_POINT_REFRESH";
        public static final String WIDGET_EMALL_POINT_REFRESH = "WIDGET_EMALL_POINT_REFRESH";
        public static final String WIDGET_SMALL_POINT_REFRESH = "WIDGET_SMALL_POINT_REFRESH";

        public static final String WIDGET_SSG_POINT_LOGIN = "WIDGET_SSG_POINT_LOGIN";
        public static final String WIDGET_EMALL_POINT_LOGIN = "WIDGET_EMALL_POINT_LOGIN";
        public static final String WIDGET_SMALL_POINT_LOGIN = "WIDGET_SMALL_POINT_LOGIN";

        public static final String WIDGET_SSG_POINT_LOGO = "WIDGET_SSG_POINT_LOGO";
        public static final String WIDGET_EMALL_POINT_LOGO = "WIDGET_EMALL_POINT_LOGO";
        public static final String WIDGET_SMALL_POINT_LOGO = "WIDGET_SMALL_POINT_LOGO";

        public static final String WIDGET_SSG_POINT_MEMBER = "WIDGET_SSG_POINT_MEMBER";
        public static final String WIDGET_EMALL_POINT_MEMBER = "WIDGET_EMALL_POINT_MEMBER";
        public static final String WIDGET_SMALL_POINT_MEMBER = "WIDGET_SMALL_POINT_MEMBER";
    }
}
