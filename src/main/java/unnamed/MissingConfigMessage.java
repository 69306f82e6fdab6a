/*
 * Builds, on invoke, a log message saying remote config is missing and naming the config source
 * read from the ConfigManager at that moment.
 */
package unnamed;

import com.amplitude.android.sessionreplay.config.ConfigManager;

public final class MissingConfigMessage extends RenderableLambda implements Producer {

    public MissingConfigMessage(ConfigManager configManager) {
        super(0);
        this.configManager = configManager;
    }

    public final ConfigManager configManager;

    @Override
    public final Object invoke() {
        return "Missing remote config, using " + configManager.configSource + " config";
    }
}
