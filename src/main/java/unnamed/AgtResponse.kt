/*
 * Serializable model holding one agt string, written under a fixed serial name rather than the
 * class name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.kakao.sdk.auth.model.AgtResponse")
data class AgtResponse(
    val agt: String
)
