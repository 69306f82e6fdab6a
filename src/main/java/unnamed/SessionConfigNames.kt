package unnamed

import android.util.Base64

internal object SessionConfigNames {

    /**
     * URL-safe Base64 of the current process name, used to build per-process
     * file names.
     */
    private val processNameBase64: String = Base64.encodeToString(
        ProcessNameProvider.processName.encodeToByteArray(),
        Base64.NO_WRAP or
            Base64.URL_SAFE,
    )

    /**
     * The process name is part of each name, so every process keeps its own session and settings
     * data.
     */
    val SESSIONS_CONFIG_NAME = "firebase_session_${processNameBase64}_data"

    val SETTINGS_CONFIG_NAME = "firebase_session_${processNameBase64}_settings"
}
