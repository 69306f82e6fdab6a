/*
 * Serializable model holding one nullable uuid under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.kakao.sdk.user.model.ForPartner")
data class ForPartner(
    val uuid: String?
)
