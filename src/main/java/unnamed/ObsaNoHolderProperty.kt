package unnamed

/**
 * Equality and hashCode depend only on finishAction, the sole constructor property.
 */
data class ObsaNoHolderProperty(
    val finishAction: Producer<Unit>
) : CustomProperty()
