package unnamed;

import java.util.List;

/**
 * Callback that receives a log level, a tag, a list of messages and two update flags.
 */
public interface ResultCallback7 {

    void onResult(LogLevel level, String tag, List<String> messages, boolean isUpdateLog, boolean isUpdateSetting);
}
