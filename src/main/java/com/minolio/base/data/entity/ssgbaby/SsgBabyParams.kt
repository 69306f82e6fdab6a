/*
 * Groups four request strings; only the two property IDs may be null.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyParams (
        val ageItemAppePropDtlId: String?,
        val genItemAppePropDtlId: String?,
        val mbrCldrSeq : String,
        val rcmdType: String
)
