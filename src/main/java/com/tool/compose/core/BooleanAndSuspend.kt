/*
 * Suspending callable that returns true only when both flags are true.
 */
package com.tool.compose.core

class BooleanAndSuspend() {

    suspend operator fun invoke(firstFlag: Boolean, secondFlag :Boolean) = firstFlag && secondFlag

}
