/*
 * Copies each assignment from a changed rollouts state into RolloutAssignmentData field by field,
 * replaces the user metadata's rollout state with that list, then writes a debug log line.
 */
package unnamed

class RolloutsStateListener2(
    val userMetadata: UserMetadata,
) : RolloutsStateListener {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments
            .map {
                RolloutAssignmentData.create(
                    it.rolloutId,
                    it.parameterKey,
                    it.parameterValue,
                    it.variantId,
                    it.templateVersion
                )
            }

        userMetadata.updateRolloutsState(rolloutAssignments)
        CrashLogger.getLogger().d("Updated Crashlytics Rollout State")
    }
}
