/*
 * A serializable tag and agreed flag, registered under the Kakao SDK's serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.kakao.sdk.user.model.RevokedServiceTerms")
data class RevokedServiceTerms(
    val tag: String,
    val agreed: Boolean,
)
