/*
 * Wraps an EnumMap so callers look up default qualifiers by QualifierType; a null key returns
 * null.
 */
package unnamed

import java.util.EnumMap

internal class DefaultQualifierHolder(val defaultQualifiers: EnumMap<QualifierType, JavaDefaultQualifiers>) {
    operator fun get(qualifierType: QualifierType?): JavaDefaultQualifiers? {
        return defaultQualifiers[qualifierType]
    }
}
