/*
 * Wraps one optional on-air video; null when absent.
 */
package com.minolio.base.data.entity.template

data class HomeTvVideo(
    val onAirVideo: OnAirVideo? = null
)
