package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier as NullabilityQualifierLevel

/**
 * Compared by value; isForWarningOnly is false unless given.
 */
data class NullabilityQualifierWithMigrationStatus(
  val qualifier: NullabilityQualifierLevel,
  val isForWarningOnly: Boolean = false
)
