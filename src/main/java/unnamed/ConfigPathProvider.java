package unnamed;

/**
 * Path of the app config JSON (the ssg config) on the static domain, as ReqAppConfig requests it.
 */
public class ConfigPathProvider {

    public static final String CONFIG_PATH = "/ui/app/comm/json/ssg_config.json";

    public static String getConfigPath() {
        return CONFIG_PATH;
    }
}
