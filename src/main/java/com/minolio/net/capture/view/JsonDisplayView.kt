/*
 * Shows a JSON string as colored, optionally editable text inside vertical and horizontal scroll
 * views, and lets the user search it line by line. setJsonString parses the input off the main
 * thread and stores it in jsonObject or jsonArray. setData then pretty-prints that value, adds
 * foreground color spans through highlightJson, and puts the result in the editor on the main
 * thread. updateSearchKeyword marks matches with background spans and records their line numbers
 * in matchPositions. scrollToMatch turns those line numbers into scroll offsets and reports the
 * current match to the SearchHelper, while isProcessing shows a loading overlay during parsing or
 * searching.
 */
package com.minolio.net.capture.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.minolio.net.capture.R
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.JsonNullRemover as JsonUtils
import unnamed.SearchHelper
import java.util.regex.Pattern

class JsonDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * Work started with launch and no dispatcher runs on the main thread, which is why
     * updateSearchKeyword can touch the editor's text directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Overlay holding the progress bar, added over the inflated layout by addLoadingOverlay and
     * shown or hidden only through isProcessing.
     */
    private val containerView = FrameLayout(context)
    /**
     * Filled by setJsonString and read by setData, which checks this before jsonArray, so a held
     * object wins over a held array.
     */
    var jsonObject: JSONObject? = null
    var jsonArray: JSONArray? = null
    private var searchHelper: SearchHelper? = null
    private var searchKeyword = ""
    /**
     * Only the search highlight spans are kept here, so they can be removed again without touching
     * the syntax color spans from highlightJson.
     */
    private val highlightSpans = arrayListOf<BackgroundColorSpan>()
    /**
     * Zero-based line indexes of lines containing the keyword, in ascending order because lines
     * are scanned top to bottom; scrollToMatch relies on this order for find and findLast.
     */
    private val matchPositions = arrayListOf<Int>()
    /**
     * Setting this to true makes the overlay visible and setting it to false removes it from
     * layout; every path that sets it true sets it false again on the main thread.
     */
    private var isProcessing: Boolean  by Delegates.observable(false) { _, _, newValue ->
        when (newValue) {
            true -> containerView.visibility = View.VISIBLE
            false -> containerView.visibility = View.GONE
        }
    }
    private val hScrollView: HorizontalScrollView
    private val vScrollView: NestedScrollView
    private val editText: LinkManagingEditText

    init {
        inflate(context, R.layout.view_json_display, this)
        hScrollView = findViewById(R.id.hScrollView)
        vScrollView = findViewById(R.id.vScrollView)
        editText = findViewById(R.id.etJson)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        editText.setTextColor(Color.BLACK)
        editText.setLineSpacing(0F, 1.3F)
        editText.setPadding(0, 0, 0, 0)
        editText.setBackgroundColor(Color.WHITE)
        editText.setLinkTextColor(Color.parseColor("#007AFF"))
        editText.autoLinkMask = Linkify.WEB_URLS

        // The scrollbar thumb drawable setter exists only from API 29, so older devices keep the
        // default scrollbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vScrollView.verticalScrollbarThumbDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.shape_json_editor_scroll_bar, null)
            ViewCompat.setScrollIndicators(vScrollView, View.SCROLL_INDICATOR_LEFT)
        }
        // The editor starts read-only; callers switch it with setEditable.
        setEditable(false)
        addLoadingOverlay(context)
    }

    /**
     * Colors a pretty-printed JSON text line by line, relying on the ": " separator that indented
     * output puts between key and value; `.` does not cross newlines, so each match stays on one
     * line.
     */
    private fun highlightJson(jsonString: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(jsonString)
        val pattern = Pattern.compile(
            "\"(.)+\": (\"(.)*\"|true|false|null|[0-9]+|\\{|\\[)",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(jsonString)
        while (matcher.find()) {
            // The key span runs from the match start to one before the end of `"key":`, dropping
            // the colon; for `"name": "abc"` the key match is 0..7, so characters 0..6 (`"name"`)
            // are colored.
            val keyMatcher = Pattern.compile("\"(.)+\":", Pattern.CASE_INSENSITIVE)
                .matcher(matcher.group())
            if (keyMatcher.find()) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(0xFF922799.toInt()),
                    matcher.start() + keyMatcher.start(),
                    matcher.start() + keyMatcher.start() + keyMatcher.end() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // For `"name": "abc"` this finds `: "abc"` at 6..13; the span starts 2 later, at the
            // opening quote, so the quoted value is colored including its quotes.
            val stringValueMatcher =
                Pattern.compile(": \"(.)+\"", Pattern.CASE_INSENSITIVE).matcher(matcher.group())
            if (stringValueMatcher.find()) {
                val group = stringValueMatcher.group()
                // substring(3, length - 1) strips `: "` and the closing quote; for `"flag": "Y"`
                // it yields `Y`, so boolean-like strings get the same color as real booleans.
                if (group!!.substring(3, group.length - 1).matches("(true|false|y|n|Y|N)".toRegex())) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(0xFFF98280.toInt()),
                        matcher.start() + stringValueMatcher.start() + 2,
                        matcher.start() + stringValueMatcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                } else {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(0xFF3AB54A.toInt()),
                        matcher.start() + stringValueMatcher.start() + 2,
                        matcher.start() + stringValueMatcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                val booleanValueMatcher = Pattern.compile(
                    ": (true|false)",
                    Pattern.CASE_INSENSITIVE
                ).matcher(matcher.group())
                if (booleanValueMatcher.find()) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(0xFFF98280.toInt()),
                        matcher.start() + booleanValueMatcher.start() + 2,
                        matcher.start() + booleanValueMatcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Only an unbroken run of digits matches, so for `"n": 3.5` just `3` is
                    // colored and a sign or fraction keeps the default color.
                    val numberValueMatcher =
                        Pattern.compile(": ([0-9])+", Pattern.CASE_INSENSITIVE)
                            .matcher(matcher.group())
                    if (numberValueMatcher.find()) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(0xFF25AAE2.toInt()),
                            matcher.start() + numberValueMatcher.start() + 2,
                            matcher.start() + numberValueMatcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // Values that open an object or array reach here with no value match, so
                        // only their key is colored.
                        val nullValueMatcher =
                            Pattern.compile(": (null)", Pattern.CASE_INSENSITIVE)
                                .matcher(matcher.group())
                        if (nullValueMatcher.find()) {
                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(0xFFEF5935.toInt()),
                                matcher.start() + nullValueMatcher.start() + 2,
                                matcher.start() + nullValueMatcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }
        return spannableStringBuilder
    }

    /**
     * The overlay is clickable, so it consumes taps while visible and they do not reach the editor
     * underneath.
     */
    private fun addLoadingOverlay(context: Context) {
        val loadingView = ProgressBar(context)
        loadingView.isIndeterminate = true
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        containerView.addView(loadingView, params)
        containerView.isClickable = true
        addView(
            containerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * With position -1, the target is the first match line below the current scroll (forward) or
     * the last one above it (backward). For example, with a line height of 40, scrollY 100 and
     * matches [1, 3, 7], forward picks 3 (y 120) and backward picks 1 (y 40).
     */
    fun scrollToMatch(
        position: Int = -1,
        direction: Boolean = true
    ) {
        var targetPosition = position
        if (targetPosition == -1) {
            // Find the appropriate target position based on the direction
            targetPosition =
                if (direction) matchPositions.find { (it * editText.lineHeight) > vScrollView.scrollY }
                    ?: -1
                else matchPositions.findLast { (it * editText.lineHeight) < vScrollView.scrollY }
                    ?: -1
        }
        // -1 means no match lies further in the chosen direction, so a short notice is shown
        // instead of scrolling.
        if (targetPosition == -1) {
            Toast.makeText(context, "마지막 검색결과 입니다.", Toast.LENGTH_SHORT).show()
        } else {
            val evaluatePosition = matchPositions.indexOf(targetPosition)
            // The first match is scrolled to absolutely and others by a relative offset; both
            // reach y = line × lineHeight.
            if (evaluatePosition == 0) {
                vScrollView.smoothScrollTo(0, targetPosition * editText.lineHeight)
            } else {
                val offset = (targetPosition * editText.lineHeight) - vScrollView.scrollY
                vScrollView.smoothScrollBy(0, offset)
            }
            // The helper gets a one-based index, so the first match is reported as 1.
            searchHelper?.updateCurrentPosition(evaluatePosition + 1)
        }
    }

    /**
     * Does its parsing and highlighting on the default dispatcher and only setText on the main
     * thread. If neither jsonObject nor jsonArray is set, the builder stays null and the editor is
     * emptied.
     */
    suspend fun setData(clearAllEmptyFields: Boolean) = withContext(Dispatchers.Default) {
        var stringBuilder: SpannableStringBuilder? = null
        when {
            jsonObject != null -> {
                if (clearAllEmptyFields)
                    // The return value is ignored, so whatever this does is applied to the held
                    // object itself before it is printed.
                    JsonUtils.removeNullOrEmptyFrom(jsonObject!!)

                val jsonString = jsonObject?.toString(3) ?: ""
                // toString(3) indents by three spaces and escapes "/" as "\/"; the replace undoes
                // that so URLs read normally and can be linkified.
                stringBuilder = highlightJson(jsonString.replace("\\/", "/"))
            }
            jsonArray != null -> {
                if (clearAllEmptyFields)
                    JsonUtils.removeNullOrEmptyFrom(jsonArray!!)

                val jsonString = jsonArray?.toString(3) ?: ""
                stringBuilder = highlightJson(jsonString.replace("\\/", "/"))
            }
        }
        withContext(Dispatchers.Main){
            editText.setText(stringBuilder)
        }
    }

    /**
     * Parses whatever the editor currently shows, including user edits, with Gson into clz; any
     * failure shows its message as a toast and yields null.
     */
    fun <T : Any?> getJsonObject(clz: Class<T>?): T? {
        val gson = Gson()
        return try {
            val string = editText.text.toString()
            gson.fromJson(string, clz)
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            null
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels work started through this view's scope once it leaves the window.
        coroutineContext.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Both handlers pass position -1, so the target is chosen relative to the current scroll
     * position.
     */
    fun onNextClick() = scrollToMatch(direction = true)

    fun onPrevClick() = scrollToMatch(direction = false)

    /**
     * Clearing the keyword makes the next updateSearchKeyword call run a full search even if the
     * keyword is the same as before.
     */
    fun reset() {
        searchKeyword = ""
        val builder = editText.text as? SpannableStringBuilder ?: return
        highlightSpans.forEach { builder.removeSpan(it) }
        editText.setText(builder)
    }

    fun setEditable(editable: Boolean) {
        editText.setEditable(editable)
    }

    /**
     * JSONTokener.nextValue returns the first value in the text; anything other than an object or
     * array, such as a bare string or number, or a parse error (for example on empty input) takes
     * the else branch, which shows a toast, hides the overlay and stops.
     */
    fun setJsonString(jsonString: String, clearAllEmptyFields: Boolean = false) {
        isProcessing = true
        launch(Dispatchers.IO) {
            val alternativeDataType = try {
                JSONTokener(jsonString).nextValue()
            } catch (ex: JSONException) {
                ex.printStackTrace()
                null
            }
            when(alternativeDataType){
                is JSONObject ->{
                    try {
                        this@JsonDisplayView.jsonObject = alternativeDataType
                    }catch (ex:Exception){
                        ex.printStackTrace()
                    }
                }
                is JSONArray -> {
                    // jsonObject is cleared here because setData prefers it over jsonArray.
                    this@JsonDisplayView.jsonObject = null
                    this@JsonDisplayView.jsonArray = alternativeDataType
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "잘못된 형태의 Json 입니다.", Toast.LENGTH_SHORT)
                            .show()
                        isProcessing = false
                    }
                    return@launch
                }
            }
            setData(clearAllEmptyFields)
            withContext(Dispatchers.Main) {
                isProcessing = false
            }
        }
    }

    /**
     * COMPLEX_UNIT_PX leaves the value unchanged, and the single-argument setTextSize reads it as
     * sp, so a factor of 1.5 gives 18sp on the 12-unit base.
     */
    fun setScaleFactor(factor: Float) {
        editText.setTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, factor * 12F, resources.displayMetrics)
        )
    }

    fun setSearchHelper(searchHelper: SearchHelper?) {
        this.searchHelper = searchHelper
    }

    fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This toggles the keyboard, so calling it while the keyboard is showing hides it.
        imm.toggleSoftInput(0, 0)
    }

    /**
     * A new keyword triggers a full rescan; repeating the same keyword only moves to the next
     * match below the current scroll.
     */
    fun updateSearchKeyword(searchKeyword: String) {

        if (this.searchKeyword != searchKeyword) {
            this.searchKeyword = searchKeyword
            isProcessing = true
            launch {

                val builder = editText.text as SpannableStringBuilder
                matchPositions.clear()
                highlightSpans.forEach { builder.removeSpan(it) }
                highlightSpans.clear()
                if (searchKeyword.isNotEmpty()) {
                    // The scan is case-sensitive, and indexOf marks only the first occurrence on
                    // each line, so a line counts as one match however often the keyword appears
                    // in it.
                    editText.text.toString().lines().let { lines ->
                        var index = 0
                        var additionalIndex = 0
                        for (line in lines) {
                            // account for the line break removed by lines()
                            if (index > 0)
                                additionalIndex++
                            if (line.contains(searchKeyword)) {
                                var idx = line.indexOf(searchKeyword)
                                if (idx > -1) {
                                    if (!matchPositions.contains(index))
                                        matchPositions.add(index)
                                    val span =
                                        BackgroundColorSpan(Color.YELLOW)
                                    builder.setSpan(
                                        span,
                                        idx + additionalIndex,
                                        idx + additionalIndex + searchKeyword.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    highlightSpans.add(span)
                                }
                            }
                            additionalIndex += line.length
                            index++
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    editText.setText(builder)
                    if (matchPositions.isEmpty()) {
                        Toast.makeText(context, "일치하는 결과가 없습니다.", Toast.LENGTH_SHORT).show()
                    } else {
                        // Posting waits until the new text is laid out, so the line height used
                        // for scrolling applies to the updated content.
                        editText.post { postScrollToFirstMatch(this@JsonDisplayView) }
                    }
                    isProcessing = false
                    // The count is reported even when it is zero, after the overlay is hidden.
                    searchHelper?.setMatchingCount(matchPositions.size)
                }
            }
        } else {
            editText.post { postScrollToPreviousMatch(this@JsonDisplayView) }
        }
    }

    companion object {
        private fun postScrollToPreviousMatch(view: JsonDisplayView) {
            view.scrollToMatch()
        }

        private fun postScrollToFirstMatch(view: JsonDisplayView) {
            // Only posted when matchPositions is non-empty, so index 0 exists.
            val idx = view.matchPositions[0]
            view.scrollToMatch(idx, true)
        }
    }
}
