/*
 * Turns server text descriptions into styled text. makeSpannable finds each description's txt
 * inside the full string and lays bold, italic, underline, link, colour and size spans over that
 * range. getTimerTxtUiData folds the timer-type descriptions into one timer style. markLoginItem
 * changes the caller's items in place, setting urlType to "LOGIN" on any item whose text equals
 * the login string.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoTxtItem
import unnamed.CountdownDisplay as PrdInfoTextUiData

/**
 * Returns null for null or empty fullTxt; otherwise returns the full text with spans. Only the
 * first occurrence of each txt is styled, because of indexOf. For example, fullTxt "Buy now, buy
 * now" with txt "buy now" gives start 9 and end 16. textUnit (sp by default) sets how txtSize is
 * read.
 */
fun makeSpannable(
    fullTxt: String?,
    txtInfoList: ArrayList<PrdInfoTxtItem>?,
    textUnit: Int = TypedValue.COMPLEX_UNIT_SP
): SpannableStringBuilder? {
    if (fullTxt.isNullOrEmpty() == true) {
        return null
    }

    val fullText = SpannableString(fullTxt)
    val spanTxt = SpannableStringBuilder("")

    txtInfoList?.forEach { span ->
        if (span.txt.isNullOrEmpty()) {
            return@forEach
        }

        // endIdx may be computed from a start of -1, but it is only used after the negative start
        // has been skipped below.
        val startIdx = fullTxt.indexOf(span.txt)
        val endIdx = startIdx + span.txt.length

        if (startIdx < 0) {
            return@forEach
        }

        // This must run before the urlType checks below, so that a login-text item takes the
        // clickable path.
        markLoginItem(span)

        // When an item with a valid urlType asks for an underline, the underline comes from the
        // link span's underLine flag and not from a separate UnderlineSpan.
        var useUnderlineUrl = false

        span.txtTypeList?.forEach { type ->
            when (type) {
                "bold" -> {
                    fullText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIdx,
                        endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "italic" -> {
                    fullText.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        startIdx,
                        endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "underscore" -> {
                    if (span.urlType.isValid()) {
                        useUnderlineUrl = true
                    } else {
                        fullText.setSpan(
                            UnderlineSpan(),
                            startIdx,
                            endIdx,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                "box" -> {
                    // box style is not applied
                }
            }
        }

        if (span.urlType.isValid()) {
            val clickableSpan = ClickableLinkSpan(
                clickTxt = span.txt,
                clickUrl = span.url,
                clickUrlType = span.urlType,
                clickData = span.layerInfo,
                underLine = useUnderlineUrl
            )

            fullText.setSpan(
                clickableSpan,
                startIdx,
                endIdx,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (span.txtColor.isValid()) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that exception leaves this function.
            fullText.setSpan(
                ForegroundColorSpan(Color.parseColor(span.txtColor)),
                startIdx,
                endIdx,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (span.txtSize.isNullOrEmpty() == false) {
            // A size that is not a number is ignored with no error. For example, "14" in sp at a
            // scaled density of 3 becomes an AbsoluteSizeSpan of 42px.
            val fontSize = span.txtSize.toFloatOrNull()

            fontSize?.let {
                val convertSize =
                    TypedValue.applyDimension(
                        textUnit,
                        fontSize,
                        SsgApplication.getContext().resources.displayMetrics
                    ).toInt()

                val styleSpan = AbsoluteSizeSpan(convertSize)
                fullText.setSpan(styleSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    spanTxt.append(fullText)

    return spanTxt
}

/**
 * Each later timer item overwrites text, colour and size, but bold stays true once any item sets
 * it. Colour defaults to white and size to "". For example, a bold red item followed by a plain
 * item "10:00" with no colour gives text "10:00", bold true and colour red.
 */
fun getTimerTxtUiData(txtInfoList: ArrayList<PrdInfoTxtItem>?): PrdInfoTextUiData.TimerTextUiData {
    var colorInt = Color.WHITE
    var txtSize: String? = ""
    var contentText: String? = ""
    var isBold = false

    // Items with empty text, or without "timer" in their type list, are left out before any value
    // is taken.
    txtInfoList?.filter { txtItem -> txtItem.txt.isNullOrEmpty() == false && txtItem.isTimerType() }
        ?.forEach { txtItem ->
            LogUtil.d("TIMER_CHECK : >> txtItem = $txtItem")

            contentText = txtItem.txt.toString()

            txtItem.txtTypeList?.forEach { type ->
                when (type) {
                    "bold" -> {
                        isBold = true
                    }
                }
            }

            if (txtItem.txtColor.isValid()) {
                colorInt = Color.parseColor(txtItem.txtColor)
            }

            if (txtItem.txtSize.isNullOrEmpty() == false) {
                txtSize = txtItem.txtSize
            }
        }

    return PrdInfoTextUiData.TimerTextUiData(text = contentText, bold = isBold, textColor = colorInt, textSize = txtSize)
}

private fun markLoginItem(item: PrdInfoTxtItem) {
    // Matching is on exact equality with the login resource string.
    if (ResourceUtil.getString(R.string.login) == item.txt) {
        item.urlType = "LOGIN"
    }
}

/**
 * True when txtTypeList holds "timer" at least once; a null list gives false.
 */
fun PrdInfoTxtItem.isTimerType(): Boolean = txtTypeList?.count { txtType -> txtType == "timer" }?.let { count -> count > 0 } ?: false
