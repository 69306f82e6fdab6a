/*
 * Holds one shipping address record for kotlinx.serialization, mapping snake_case keys such as
 * base_address and receiver_phone_number1 onto camelCase properties. Only id and isDefault are
 * required. Every other field is nullable, and updatedAt is converted through LongDateSerializer.
 */
package unnamed

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the Kotlin class name as this type's serial name, for
 * example in polymorphic type tags.
 */
@Serializable
@SerialName("com.kakao.sdk.user.model.ShippingAddress")
data class ShippingAddress(val id: Long, val name: String?,
                           @SerialName("is_default") val isDefault: Boolean,
                           @SerialName("updated_at") @Serializable(with = LongDateSerializer::class)
                           val updatedAt: Date?,

                           val type: ItemStatusType?,
                           @SerialName("base_address") val baseAddress: String?,
                           @SerialName("detail_address") val detailAddress: String?,
                           @SerialName("receiver_name") val receiverName: String?,
                           @SerialName("receiver_phone_number1") val receiverPhoneNumber1: String?,
                           @SerialName("receiver_phone_number2") val receiverPhoneNumber2: String?,
                           @SerialName("zone_number") val zoneNumber: String?,
                           @SerialName("zip_code") val zipCode: String?)
