/*
 * Turns a receiver of any of three key-bearing types into a BenefitComponentInfo that carries its
 * key and text with the given style. Any other receiver throws IllegalArgumentException naming its
 * runtime class.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.BenefitComponentInfo
import com.minolio.feature.product.unit.data.entity.PUComponentStyle

internal fun Any.toBenefitComponentInfo(style: PUComponentStyle): BenefitComponentInfo {
    return when (this) {
        is ComponentKeyType -> {
            BenefitComponentInfo(this.key, this.text, style)
        }
        is BenefitType -> {
            BenefitComponentInfo(this.key, this.text, style)
        }
        is ComponentKeys -> {
            BenefitComponentInfo(this.key, this.text, style)
        }
        else -> {
            throw IllegalArgumentException("Unsupported BenefitKey type: ${this::class}")
        }
    }
}
