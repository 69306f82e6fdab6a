/*
 * Extension helpers for TextView that estimate a view's height from font metrics, switch between
 * named font faces in bold or normal style, add strike-through, and set text while hiding the view
 * when the text is null or empty. The setters with a nullable receiver do nothing on null.
 * setBoldFontIssue relies on setBold: it measures the text in the non-bold face first, so the
 * width it fixes comes from regular glyphs before the requested weight is applied.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import kotlin.math.roundToInt

fun TextView.getEstimateHeight(paint: TextPaint? = null): Int {
   // A positive fixed height wins; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and fall
   // through to the font estimate.
   return if (this.layoutParams.height > 0) {
      this.layoutParams.height
   } else {
      // With no paint supplied, one is built from this view's typeface and text size so the
      // metrics reflect its current font.
      val textPaint = paint ?: TextPaint().apply {
         density = context.resources.displayMetrics.density
         typeface = this@getEstimateHeight.typeface
         textSize = this@getEstimateHeight.textSize
      }

      // Ascent and top are negative, so subtracting them from descent or bottom yields a positive
      // line extent.
      val metrics = textPaint.fontMetrics
      // Font padding selects the wider top/bottom extent. Unlimited maxLines (-1 or MAX_VALUE)
      // counts as one line, e.g. extent 18.4 plus leading 2.0 times maxLines 3 gives 61.2, rounded
      // to 61.
      val fontInfoHeight =
         if (!this.includeFontPadding) metrics.descent - metrics.ascent else metrics.bottom - metrics.top

      ((fontInfoHeight + metrics.leading) *
         (if (this.maxLines == -1 || this.maxLines == Integer.MAX_VALUE) 1 else this.maxLines)).roundToInt()

   }
}
fun TextView?.setBold(bold: Boolean = true) {
   this?.setTypeface(getFontTypeface("gothic_base"), if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * Sets layoutParams width to the non-bold text width plus the given paddings, then applies the
 * requested weight.
 */
fun TextView.setBoldFontIssue(bold: Boolean, paddingLeftVal: Int = 0, paddingRightVal: Int = 0) {
   setBold(false)
   var textWidth = 0
   val bounds = Rect()
   // From Q the CharSequence getTextBounds overload is available and gives ink bounds; earlier
   // versions fall back to advance width from measureText.
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      paint.getTextBounds(this.text, 0, this.text.length, bounds)
      textWidth = bounds.width()
   } else {
      textWidth = paint.measureText(this.text, 0, this.text.length).roundToInt()
   }
   this.layoutParams.width = textWidth + paddingLeftVal + paddingRightVal
   // Left and right padding are zeroed because their values are already folded into the width; top
   // and bottom are kept.
   setPadding(0, paddingTop, 0, paddingBottom)
   setBold(bold)
}

fun TextView?.setBoldWithTypeface(tf: Typeface, bold: Boolean = true) {
   this?.setTypeface(tf, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

fun TextView?.setMedium() {
   this?.setTypeface(getFontTypeface("gothic_medium"), Typeface.NORMAL)
}

fun TextView?.setNormal() {
   this?.setTypeface(getFontTypeface("gothic_base"), Typeface.NORMAL)
}

fun TextView?.setRegular() {
   this?.setTypeface(getFontTypeface("gothic_regular"), Typeface.NORMAL)
}

fun TextView?.setSCoreMedium() {
   this?.setTypeface(getFontTypeface("gothic_score_medium"), Typeface.NORMAL)
}

fun TextView?.setSCoreRegular() {
   this?.setTypeface(getFontTypeface("gothic_score_regular"), Typeface.NORMAL)
}

fun TextView?.setSemiBold() {
   this?.setTypeface(getFontTypeface("gothic_semibold"), Typeface.NORMAL)
}

fun TextView?.setStrikeThrough() {
   this?.apply {
      paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
   }
}

/**
 * Null or empty text applies exceptionVisibility (GONE by default) and leaves the previous text in
 * place; otherwise the view is shown and the text is set.
 */
@JvmOverloads
fun TextView.setTextWithVisibility(txt: CharSequence?, exceptionVisibility: Int = View.GONE) {
   if (txt.isNullOrEmpty()) {
      this.visibility = exceptionVisibility
   } else {
      this.visibility = View.VISIBLE
      this.text = txt
   }
}

@JvmOverloads
fun TextView.setTextWithVisibility(txt: String?, exceptionVisibility: Int = View.GONE) {
   if (txt.isNullOrEmpty()) {
      this.visibility = exceptionVisibility
   } else {
      this.visibility = View.VISIBLE
      this.text = txt
   }
}

/**
 * Same rule for Spanned, whose styled text is assigned as is.
 */
@JvmOverloads
fun TextView.setTextWithVisibility(txt: Spanned?, exceptionVisibility: Int = View.GONE) {
   if (txt.isNullOrEmpty()) {
      this.visibility = exceptionVisibility
   } else {
      this.visibility = View.VISIBLE
      this.text = txt
   }
}
