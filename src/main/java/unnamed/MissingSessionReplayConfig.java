/*
 * Shared zero-argument Kotlin function whose invoke always returns the same fixed message about
 * missing session replay remote config.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingSessionReplayConfig extends Lambda implements Function0 {
    public static final MissingSessionReplayConfig INSTANCE = new MissingSessionReplayConfig();

    public MissingSessionReplayConfig() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Missing session replay config in remote config";
    }
}
