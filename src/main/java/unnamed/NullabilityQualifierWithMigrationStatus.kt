package unnamed

/**
 * Compared by value; isForWarningOnly is false unless given.
 */
data class NullabilityQualifierWithMigrationStatus(
  val qualifier: NullabilityQualifierLevel,
  val isForWarningOnly: Boolean = false
)
