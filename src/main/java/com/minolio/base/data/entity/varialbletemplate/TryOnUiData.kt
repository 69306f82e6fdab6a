/*
 * Holds the display state for a list of DispVodcUiData entries and measures how many lines each
 * entry's text takes in a given TextView. updateMaxLines lays out every entry with the view's
 * paint, spacing and padding settings. It wraps the text at the view's measuredWidth, so the view
 * should be measured before the call. It stores each count on its entry and keeps the largest in
 * maxLine.
 */
package com.minolio.base.data.entity.varialbletemplate

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

import unnamed.ListUtils

data class TryOnUiData(val dispVodcList: ArrayList<DispVodcUiData>) {
    var isRound: Boolean = true
    /**
     * Set once from index 0 when the object is built; later changes to dispVodcList do not update
     * it.
     */
    var nowDispVodcData: DispVodcUiData? = ListUtils.safeGet(dispVodcList, 0)

    /**
     * 최대 라인수. 해당 값이 MIN_VALUE이면 초기 세팅이 안된 값임을 의미함
     */
    var maxLine: Int = Int.MIN_VALUE
    var isFold: Boolean = true
    var curPage: Int = 1
    /**
     * maxLine only grows: with counts 3 and 5 it goes from MIN_VALUE to 3, then 5. An empty list
     * leaves it at MIN_VALUE, and a later call with shorter texts keeps the old maximum.
     */
    fun updateMaxLines(itemView: TextView) {
        dispVodcList.forEach {
            // A null content is measured as an empty string.
            val dispVodcCntt = it.dispVodcCntt ?: ""
            val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder
                    .obtain(
                        dispVodcCntt,
                        0,
                        dispVodcCntt.length,
                        itemView.paint,
                        itemView.measuredWidth
                    )
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setBreakStrategy(itemView.breakStrategy)
                    .setLineSpacing(itemView.lineSpacingExtra, itemView.lineSpacingMultiplier)
                    .setHyphenationFrequency(itemView.hyphenationFrequency)
                    .setIncludePad(itemView.includeFontPadding)
                    .build()
            } else {
                // Before API 23 the builder is not available, so break strategy and hyphenation
                // are not applied on this path.
                StaticLayout(
                    dispVodcCntt,
                    0,
                    dispVodcCntt.length,
                    itemView.paint,
                    itemView.measuredWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    itemView.lineSpacingMultiplier,
                    itemView.lineSpacingExtra,
                    itemView.includeFontPadding
                )
            }

            it.lineCount = layout.lineCount
            if (it.lineCount > maxLine) {
                maxLine = it.lineCount
            }
        }
    }

}
