/*
 * Converts between kotlin.time.Instant and java.time.Instant via epoch seconds plus nanoseconds of
 * the second, so sub-second precision carries over both ways.
 */
@file:OptIn(ExperimentalTime::class)

package unnamed

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

internal fun Instant.toJavaInstant(): java.time.Instant =
    java.time.Instant.ofEpochSecond(
        epochSeconds,
        this.nanosecondsOfSecond.toLong()
    )

internal fun java.time.Instant.toKotlinInstant(): Instant = Instant.fromEpochSeconds(epochSecond, nano)
