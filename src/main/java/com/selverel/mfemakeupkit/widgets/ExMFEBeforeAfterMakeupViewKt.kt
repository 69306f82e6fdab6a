/*
 * Internal read-only extension exposing the view's mBeforeVisibleAmount field as beforeAmount.
 */
package com.selverel.mfemakeupkit.widgets

internal val MFEBeforeAfterMakeupView.beforeAmount: Float
    get() = mBeforeVisibleAmount
