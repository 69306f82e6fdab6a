package unnamed;

/**
 * Process-wide settings; the non-final fields can be changed at runtime.
 */
public class AppConfig {
    public static final String APP_STORE_CD = "10";

    /** 이미지 기록 여부 */
    public static boolean IMAGE_HISTORY = false;

    /** 디버그 / 릴리스 모드 변경 변수 */
    public static boolean DEBUG = false;

    public static int SEVER_MODE = 0;


}
