/*
 * Styles Android text with spans. The Spannable extensions set size, colour, font, image,
 * underline and strike spans on the receiver in place and return that same receiver, so calls can
 * be chained. The get...String helpers wrap a String in a new SpannableString instead. Every span
 * uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of a range is not styled.
 * When setSpan throws, the extensions return the receiver unchanged, while some helpers return
 * null and others return the unstyled string. The keyword variants fall back to offset 0 when the
 * keyword is absent.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.DrawableMarginSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.Px

import com.environs.SsgApplication

fun Spannable.applyAbsoluteSize(size : Float, start : Int = 0, end : Int = this.length , unit : Int = TypedValue.COMPLEX_UNIT_SP) : Spannable{
    // applyDimension turns size in the given unit into pixels, and toInt truncates the result. For
    // example, 14 sp at a scale of 2.0 becomes 28 px.
    val span = AbsoluteSizeSpan(TypedValue.applyDimension(unit, size, SsgApplication.getContext().resources.displayMetrics).toInt())
    try {
        setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){}
    return this
}


fun Spannable.applyBold(start : Int = 0, end : Int = this.length ) : Spannable{
    // Bold is just a font family name handed on to applyCustomFont.
    return applyCustomFont("gothic_bold",start,end)
}


fun Spannable.applyColor(@ColorInt color : Int, keyword : String) : Spannable  {
    // An empty keyword leaves the text untouched.
    if(keyword.length == 0) return this
    // A missing keyword maps to offset 0. For example, in "price" the keyword "abc" colours "pri",
    // the first keyword.length characters. A keyword longer than the text makes setSpan throw, and
    // that is swallowed.
    val textFind = this.indexOf(keyword).let {
        if(it == -1) 0 else it
    }
    val textEnd = textFind + keyword.length
    try{
        applyColor(color, textFind, textEnd)
    }catch (e : Exception){

    }
    return this
}

/**
 * An invalid start or end range is swallowed, and the receiver is returned without the span.
 */
fun Spannable.applyColor(@ColorInt color : Int, start : Int = 0, end : Int = this.length ) : Spannable  {
    val span = ForegroundColorSpan(color)
    try{
        setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){

    }
    return this
}


fun Spannable.applyCustomFont(fontFamily : String?, start : Int = 0, end : Int = this.length ) : Spannable {
    try {
        setSpan(CustomTypefaceSpan(getFontTypeface(fontFamily)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){

    }
    return this
}

fun Spannable.applyImageReplace(replaceTarget: String, drawable: Drawable? , align : Int = ImageSpan.ALIGN_CENTER) : Spannable {
    if(drawable==null) return this
    try {
        // A missing target gives index -1, so setSpan(-1, 0) throws and no image is set. The span
        // covers only the one character at index, so only the first character of a longer target
        // is replaced.
        indexOf(replaceTarget).also { index ->
            // ALIGN_CENTER is only supported from API 29
            val g = if(align == ImageSpan.ALIGN_CENTER) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan.ALIGN_CENTER
                } else {
                    ImageSpan.ALIGN_BASELINE
                }
            } else {
                align
            }
            val imgSpan = ImageSpan(drawable,g)
            setSpan(imgSpan,index,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }catch (e : Exception){

    }
    return this
}
fun Spannable.applyImageReplaceAll(replaceTarget: String, drawable: Drawable? , align : Int = ImageSpan.ALIGN_CENTER) : Spannable {
    if(drawable==null) return this
    try {
        // Each search resumes one character after the previous match, so every occurrence gets its
        // own span. For "a*b*" and "*", spans land at 1 and 3.
        var index = indexOf(replaceTarget)
        while(index != -1){
            // ALIGN_CENTER is only supported from API 29
            val g = if(align == ImageSpan.ALIGN_CENTER) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan.ALIGN_CENTER
                } else {
                    ImageSpan.ALIGN_BASELINE
                }
            } else {
                align
            }
            val imgSpan = ImageSpan(drawable,g)
            setSpan(imgSpan,index,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = indexOf(replaceTarget, index+1)
        }
    }catch (e : Exception){

    }
    return this
}

fun Spannable.applyLeadingDrawable(drawable: Drawable? , @Px drawablePadding:Int = 0) : Spannable {
    if(drawable==null) return this
    try {
        // The span covers the whole text, so the drawable and its padding sit as a leading margin
        // before the paragraph.
        setSpan(DrawableMarginSpan(drawable,drawablePadding),0,this.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){

    }
    return this
}

fun Spannable.applyMedium(start : Int = 0, end : Int = this.length ) : Spannable {
    return applyCustomFont("gothic_medium",start,end)
}
fun Spannable.applyRelativeSize(percent : Float, start : Int = 0, end : Int = this.length ) : Spannable {
    // percent is a multiplier of the current size, so 1.5f draws the range at 150 percent.
    val span = RelativeSizeSpan(percent)
    try {
        setSpan(span,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){

    }
    return this
}

fun Spannable.applySemiBold(start : Int = 0, end : Int = this.length ) : Spannable {
    return applyCustomFont("gothic_semibold", start, end)
}

fun Spannable.applyStrikeThrough(start : Int = 0, end : Int = this.length ) : Spannable {
    val span = StrikethroughSpan()
    try {
        setSpan(span,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){

    }
    return this
}

fun Spannable.applyUnderLine(start : Int = 0, end : Int = this.length ) : Spannable {
    val span = UnderlineSpan()
    try {
        setSpan(span,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }catch (e : Exception){

    }
    return this
}


fun getUnderLineString(originText: String): SpannableString {
    val spannableString = SpannableString(originText)
    val span = UnderlineSpan()
    try {
        // The range is always the whole string, so only IndexOutOfBoundsException is caught here.
        spannableString.setSpan(span, 0, originText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: IndexOutOfBoundsException) {
    }
    return spannableString
}

/**
 * 두께 (bold) String 으로 만들기
 */
fun getBoldString(originText: String?): Spanned? {

    // Null input yields null rather than an empty Spanned.
    if (originText != null) {
        val spannableString = SpannableString(originText)
        val span = CustomTypefaceSpan(getFontTypeface("gothic_bold"))
        try {
            spannableString.setSpan(span, 0, originText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
        }
        return spannableString
    } else {
        return null
    }
}


/**
 * 두께 (bold) String 으로 만들기
 */
fun getBoldString(keyword: String, originText: String): Spanned? {
    // If the keyword is absent, the first keyword.length characters are bolded instead.
    val textFind = originText.indexOf(keyword).let {
        if (it == -1) 0 else it
    }
    val textEnd = textFind + keyword.length

    return SpannableString(originText).apply {
        try {
            setSpan(CustomTypefaceSpan(getFontTypeface("gothic_bold")), textFind, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            // This is a non-local return from inside the inline apply, so getBoldString itself
            // returns null.
            return null
        }
    }
}

/**
 * 두께 (medium) String 으로 만들기
 */
fun getMediumString(originText: String?): Spanned? {

    if (originText != null) {
        val spannableString = SpannableString(originText)
        val span = CustomTypefaceSpan(getFontTypeface("gothic_medium"))

        try {
            spannableString.setSpan(
                span,
                0,
                originText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            // Unlike the nullable getBoldString, a failed setSpan here returns null instead of the
            // plain string.
            return null
        }

        return spannableString
    }

    return null
}

/**
 * 취소선 삽입
 */
fun getStrikeString(originText: String): Spanned? {
    val spannableString = SpannableString(originText)

    val span = StrikethroughSpan()
    try {
        spannableString.setSpan(
            span,
            0,
            originText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: IndexOutOfBoundsException) {
        return null
    }

    return spannableString
}

/**
 * 취소선 삽입
 */
fun getStrikeString(keyword: String, originText: String): Spanned? {
    // Same fallback as the keyword getBoldString: an absent keyword strikes the opening
    // characters.
    val textFind = originText.indexOf(keyword).let {
        if (it == -1) 0 else it
    }
    val textEnd = textFind + keyword.length

    SpannableString(originText).also {
        val span = StrikethroughSpan()

        try {
            it.setSpan(span, textFind, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            // This is a non-local return from the inline also, so the function returns null.
            return null
        }

        return it
    }
}


/**
 * Medium String 으로 만들기
 */
fun String?.toMediumString(): Spanned {

    // A null receiver becomes an empty string, and the span end becomes 0 to match.
    return SpannableString(this.orEmpty()).apply {
        val span = CustomTypefaceSpan(getFontTypeface("gothic_medium"))
        try {
            setSpan(
                span,
                0,
                this@toMediumString?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
