// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge

/** The settings the SDK is started with. */
class AirbridgeOption internal constructor(
    val appName: String,
    val appToken: String,
    val sdkSignatureSecretId: String?,
    val sdkSignatureSecret: String?,
    val facebookAppId: String?,
)
