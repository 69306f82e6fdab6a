/*
 * Holds an optional source name and version and converts them to and from org.json objects.
 * toJSONObject writes only the non-empty values under the companion's two key constants, and
 * fromJSONObject reads those same keys back. In a round trip, an empty string is left out on write
 * and so comes back as null. clone builds a new instance from the same two values.
 */
package unnamed

import com.amplitude.android.sessionreplay.LogcatLogger
import org.json.JSONException
import org.json.JSONObject

class AmpIngestionMetadata @JvmOverloads constructor(
    sourceName: String? = null,
    sourceVersion: String? = null
) {

    val sourceName: String? = sourceName

    val sourceVersion: String? = sourceVersion

    /**
     * Returns JSON representation of the ingestion metadata.
     */
    internal fun toJSONObject(): JSONObject {
        val payload = JSONObject()
        try {
            if (!sourceName.isNullOrEmpty()) {
                payload.put(AMP_INGESTION_METADATA_SOURCE_NAME, sourceName)
            }
            if (!sourceVersion.isNullOrEmpty()) {
                payload.put(AMP_INGESTION_METADATA_SOURCE_VERSION, sourceVersion)
            }
        } catch (e: JSONException) {
            // On failure the error is only logged, and the payload built so far is still returned,
            // so it may lack the version key.
            LogcatLogger.logger.error("JSON Serialization of ingestion metadata object failed")
        }
        return payload
    }

    fun clone(): AmpIngestionMetadata {
        return AmpIngestionMetadata(sourceName, sourceVersion)
    }

    companion object {
        const val AMP_INGESTION_METADATA_SOURCE_NAME = "source_name"
        const val AMP_INGESTION_METADATA_SOURCE_VERSION = "source_version"

        internal fun fromJSONObject(jsonObject: JSONObject): AmpIngestionMetadata {
            // The null fallback makes a missing key give null rather than an empty string.
            val sourceName = jsonObject.optString(AMP_INGESTION_METADATA_SOURCE_NAME, null)
            val sourceVersion = jsonObject.optString(AMP_INGESTION_METADATA_SOURCE_VERSION, null)
            return AmpIngestionMetadata(sourceName, sourceVersion)
        }
    }
}
