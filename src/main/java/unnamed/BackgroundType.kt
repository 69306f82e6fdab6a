package unnamed

import androidx.annotation.Keep

/**
 * Background of a LabelComponent: Solid fills with the colour, Outline draws it as a border.
 */
@Keep
enum class BackgroundType {
    Solid,
    Outline
}
