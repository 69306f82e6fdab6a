/*
 * Holds three nullable strings; uitemOptnAddtSeq is stored as a string, not a number.
 */
package com.minolio.feature.product.abcmm.data.entity

data class ColorChipData (
   val uitemOptnNm : String?,
   val uitemOptnAddtSeq : String?,
   val dataFileNm : String?
)
