package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Membership in isUnsignedNumber is checked by equality against these four, so any equal
 * descriptor counts as unsigned.
 */
private val UNSIGNED_NUMBER_DESCRIPTORS: Set<SerialDescriptor> =
        setOf(
            UInt.serializer().descriptor,
            UShort.serializer().descriptor,
            UByte.serializer().descriptor,
            ULong.serializer().descriptor
        )

/**
 * Checks whether this descriptor is the inline descriptor used for unquoted JSON literals.
 */
internal fun SerialDescriptor.isUnquotedLiteral(): Boolean = isInline && this == jsonUnquotedLiteralDescriptor

/**
 * Checks whether this descriptor represents one of the inline `UInt`, `ULong`, `UByte`, or `UShort`
 * (unsigned number) types.
 */
internal val SerialDescriptor.isUnsignedNumber: Boolean get() = isInline && this in UNSIGNED_NUMBER_DESCRIPTORS
