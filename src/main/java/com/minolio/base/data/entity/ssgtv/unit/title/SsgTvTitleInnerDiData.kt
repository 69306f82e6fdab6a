/*
 * Holds six optional strings, each defaulting to null, so callers may pass any subset by name.
 */
package com.minolio.base.data.entity.ssgtv.unit.title

data class SsgTvTitleInnerDiData(
    val imgFileNm: String? = null,
    val imgFileNm2: String? = null,
    val rplcTextNm: String? = null,
    val maiTitleNm1: String? = null,
    val maiTitleNm2: String? = null,
    val chnlTitleNm: String? = null)
