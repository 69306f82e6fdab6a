/*
 * Writes the given color mode straight into the Configuration, without checking it.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationColorModeHelper {
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }
}
