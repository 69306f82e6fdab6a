package unnamed

import android.os.Bundle

/**
 * The vertical store a side menu (LNB) belongs to.
 */
enum class VerticalGnbType {
    LUXURY,
    FOOD,
    BEAUTY,
    FASHION
}

private const val KEY_VERTICAL_GNB_TYPE = "KEY_VERTICAL_GNB_TYPE"

/** Puts [type] into this bundle by name; [getVerticalGnbType] reads it back. */
fun Bundle.putVerticalGnbType(type: VerticalGnbType) {
    putString(KEY_VERTICAL_GNB_TYPE, type.name)
}

@JvmName("putVerticalGnbTypeInto")
fun putVerticalGnbType(bundle: Bundle, type: VerticalGnbType) {
    bundle.putVerticalGnbType(type)
}

/** The type put with [putVerticalGnbType]; null when none was put or the name is unknown. */
fun Bundle.getVerticalGnbType(): VerticalGnbType? =
    getString(KEY_VERTICAL_GNB_TYPE)?.let { name -> VerticalGnbType.entries.firstOrNull { it.name == name } }
