package unnamed

import java.lang.reflect.Type

/**
 * A [Type] that always provides a non-null type name.
 */
interface NamedType : Type {
    /**
     * Redeclared abstract: implementers supply their own name instead of the default.
     */
    override fun getTypeName(): String
}
