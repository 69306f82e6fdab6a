package co.ab180.airbridge.internal.util

internal fun resolveDeviceId(
    gaid: String?,
    appSetId: String?,
    backupUUID: String,
    hasDataBeforeAppSetIDCollected: Boolean
): String {
    // An all-zero GAID is treated as if no GAID were available.
    val effectiveGaid = gaid?.takeIf { it != "00000000-0000-0000-0000-000000000000" }

    // When data existed before App Set ID collection, appSetId is skipped, so the backup UUID is
    // used instead.
    return if (hasDataBeforeAppSetIDCollected) {
        effectiveGaid ?: backupUUID
    } else {
        effectiveGaid ?: appSetId ?: backupUUID
    }
}
