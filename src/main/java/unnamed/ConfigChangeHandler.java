/*
 * Adapts SessionReplayManager to a two-argument function. invoke casts both arguments to
 * SessionReplayConfig, passes each to ParameterChecks.checkNotNullParameter, and forwards them in
 * the same order to the bound manager's applyConfigChange.
 */
package unnamed;

import com.amplitude.android.sessionreplay.config.SessionReplayConfig;

import kotlin.Unit;

public final class ConfigChangeHandler extends BoundFunctionReference implements TwoArgFunction {
        public ConfigChangeHandler(com.amplitude.android.sessionreplay.SessionReplayManager sessionReplayManager) {
            // The superclass keeps the arity 2, the manager as receiver, and the declaring class,
            // name and signature that describe the reference.
            super(2, sessionReplayManager, com.amplitude.android.sessionreplay.SessionReplayManager.class, "onConfigChangedHandler", "onConfigChangedHandler(Lcom/amplitude/android/sessionreplay/config/SessionReplayConfig;Lcom/amplitude/android/sessionreplay/config/SessionReplayConfig;)V", 0);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            SessionReplayConfig config1 = (SessionReplayConfig) p1;
            SessionReplayConfig config2 = (SessionReplayConfig) p2;
            ParameterChecks.checkNotNullParameter(config1, "");
            ParameterChecks.checkNotNullParameter(config2, "");
            ((com.amplitude.android.sessionreplay.SessionReplayManager) this.receiver).applyConfigChange(config1, config2);
            // The wrapped call returns nothing, so the function result is Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }
