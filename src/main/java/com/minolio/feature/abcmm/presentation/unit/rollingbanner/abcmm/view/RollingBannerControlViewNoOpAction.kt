/*
 * A single shared function object whose invocation does nothing, usable wherever a callback is
 * required.
 */
package com.minolio.feature.abcmm.presentation.unit.rollingbanner.abcmm.view

object RollingBannerControlViewNoOpAction : () -> Unit {
	override fun invoke() {
		// nothing
	}
}
