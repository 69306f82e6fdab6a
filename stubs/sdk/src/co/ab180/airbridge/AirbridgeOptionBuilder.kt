// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge

class AirbridgeOptionBuilder(private val appName: String, private val appToken: String) {
    private var secretId: String? = null
    private var secret: String? = null

    fun setSDKSignature(secretId: String, secret: String): AirbridgeOptionBuilder = apply {
        this.secretId = secretId
        this.secret = secret
    }

    fun build(): AirbridgeOption = AirbridgeOption(appName, appToken, secretId, secret, facebookAppId = null)
}
