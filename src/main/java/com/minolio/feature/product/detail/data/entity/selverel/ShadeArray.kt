/*
 * Mutable record of four histogram strings, a pixel total and float and int shading values.
 */
package com.minolio.feature.product.detail.data.entity.selverel

/**
 * totalpixels and both gradient offsets have no defaults, so callers must pass them, even as null.
 */
data class ShadeArray(

    var histogram_r: String? = null,

    var histogram_g: String? = null,

    var histogram_b: String? = null,

    var histogram_c: String? = null,

    var totalpixels: String?,

    var intensity: Float? = 0f,

    var shine: Float? = 0f,

    var effect: Int? = 0,

    var blendGradientTopOffset: Float?,

    var blendGradientBottomOffset: Float?,

)
