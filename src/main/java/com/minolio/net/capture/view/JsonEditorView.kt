/*
 * Shows JSON text in an embedded editor, pretty-printed and coloured with spans. setJsonText
 * parses the input on the IO dispatcher, formats objects and arrays with a three-space indent, and
 * passes the text through highlightJson to add colour spans for keys and values. The result is
 * then set on the editor on the main thread. Loads run in this view's own coroutine scope:
 * detaching cancels them, and attaching again replays the last request kept in lastLoad. Callers
 * read the text back as a typed object through toJsonObject, and control scrolling and text size
 * through thin wrappers over the scroll view and the editor.
 */
package com.minolio.net.capture.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import com.minolio.net.capture.view.ViewJsonDisplayBinding as JsonEditorBinding
import unnamed.JsonNullRemover
import unnamed.ResourceIds

class JsonEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CoroutineScope {

    private val binding = JsonEditorBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * With a SupervisorJob, cancelChildren on detach cancels running loads but leaves the scope
     * active, so later launch calls in setJsonText can still start.
     */
    private val job = SupervisorJob()
    /**
     * Holds the newest load; setJsonText cancels it before starting another one.
     */
    private var loadJob: Job? = null
    /**
     * Repeats the latest setJsonText call with the same arguments; onAttachedToWindow uses it when
     * detaching cancelled the load.
     */
    private var lastLoad: (() -> Unit)? = null
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val lineHeight: Int
        get() = binding.etJson.lineHeight
    val scrollView: NestedScrollView
        get() = binding.vScrollView
    val text: Editable?
        get() = binding.etJson.text

    init {
        applyEditorStyle()
        applyScrollBarStyle()
    }

    private fun applyEditorStyle() {
        binding.etJson.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.BLACK)
            setLineSpacing(0f, 1.3f)
            setPadding(0, 0, 0, 0)
            setBackgroundColor(Color.WHITE)
            setLinkTextColor(Color.parseColor("#007AFF"))
            autoLinkMask = Linkify.WEB_URLS
        }
    }

    private fun applyScrollBarStyle() {
        // The thumb drawable setter needs API 29, so older devices keep the default scroll bar and
        // indicator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.vScrollView.run {
                verticalScrollbarThumbDrawable = ResourcesCompat.getDrawable(
                    resources,
                    ResourceIds.shape_json_editor_scroll_bar,
                    null
                )
                ViewCompat.setScrollIndicators(this, ViewCompat.SCROLL_INDICATOR_LEFT)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a cancelled load is run again; a load that finished, or none at all, leaves the
        // text as it is.
        if (loadJob?.isCancelled == true) lastLoad?.invoke()
    }

    override fun onDetachedFromWindow() {
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun setEditable(isEditable: Boolean) {
        binding.etJson.setEditable(isEditable)
    }

    fun setJsonText(
        json: String?,
        isSkipEmptyFields: Boolean = false,
        highlightKeys: Map<String, Int> = mapOf(),
        onCompletion: () -> Unit = {}
    ) {
        // Null or empty input clears the editor at once; the load below still runs and, with
        // nothing to parse, emits null and sets null text again.
        if (json == null || json.isEmpty()) {
            binding.etJson.setText(null)
        }

        lastLoad = { setJsonText(json, isSkipEmptyFields, highlightKeys, onCompletion) }
        loadJob?.cancel()
        loadJob = launch(Dispatchers.Main) {
            flow {
                var result: SpannableStringBuilder? = null

                val jsonObject =
                    try {
                        // Any parse failure gives null; a top-level value that is neither an
                        // object nor an array matches neither branch below, so the emitted result
                        // stays null and the editor ends up empty.
                        JSONTokener(json).nextValue()
                    } catch (e: Exception) {
                        null
                    }

                if (isSkipEmptyFields) {
                    JsonNullRemover.removeNullOrEmptyFrom(jsonObject)
                }

                // toString(3) puts each entry on its own line with a three-space indent, which
                // highlightJson relies on because its '.' patterns stop at line ends.
                if (jsonObject is JSONObject) {
                    result = highlightJson(
                        rawJsonString = jsonObject.toString(3),
                        highlightKeys = highlightKeys
                    )
                } else if (jsonObject is JSONArray) {
                    result = highlightJson(
                        rawJsonString = jsonObject.toString(3),
                        highlightKeys = highlightKeys
                    )
                }

                // The work above runs on Dispatchers.IO through flowOn, and collect sets the text
                // on the main thread; onCompletion calls the callback only when the flow ends
                // without an exception, so a cancelled load does not report completion.
                emit(result)
            }
                .flowOn(Dispatchers.IO)
                .onCompletion { if (it == null) onCompletion() }
                .collect { binding.etJson.setText(it) }
        }
    }

    /**
     * applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the value passed on is
     * factor × 12 in setTextSize's default scaled-pixel unit; for example, factor 1.5 gives 18sp.
     */
    fun setScaleFactor(factor: Float) {
        binding.etJson.setTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                factor * 12f,
                resources.displayMetrics
            )
        )
    }

    fun setText(value: Editable?) {
        binding.etJson.setText(value)
    }

    fun smoothScrollBy(dy: Int) {
        binding.vScrollView.smoothScrollBy(0, dy)
    }

    fun smoothScrollTo(y: Int) {
        binding.vScrollView.smoothScrollTo(0, y)
    }

    /**
     * Reads the editor's current text rather than the last loaded JSON, so user edits are
     * included; a Gson parse error returns null instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> toJsonObject(tClass: Class<T>?): T? {
        val json = "${binding.etJson.text}"
        return try {
            Gson().fromJson(json, tClass)
        } catch (e: Exception) {
            null
        } as T
    }

    /**
     * Runs keyPattern1 over the whole formatted string, then runs a key pattern and a chain of
     * value patterns on each matched pair alone; inner match offsets are shifted by
     * keyMatcher.start() to map them back into the full string.
     */
    private fun highlightJson(
        rawJsonString: String,
        highlightKeys: Map<String, Int>
    ): SpannableStringBuilder {
        // Undoes the escaped slash that org.json writes, so URLs read as typed and the editor's
        // web-link autolink can pick them up.
        val modifiedJsonString = rawJsonString.replace("\\/", "/")
        val spannableStringBuilder = SpannableStringBuilder(modifiedJsonString)
        var keyMatcher: Matcher? = null
        var valueMatcher: Matcher? = null

        // Matches a "key": value pair whose value is a string, boolean, null, number or an opening bracket
        val keyPattern1: Pattern = Pattern.compile("\"(.)+\": (\"(.)*\"|true|false|null|[0-9]+|\\{|\\[)", Pattern.CASE_INSENSITIVE)
        keyMatcher = keyPattern1.matcher(modifiedJsonString)

        while (keyMatcher!!.find()) {
            val keyPattern2: Pattern = Pattern.compile("\"(.)+\":", Pattern.CASE_INSENSITIVE)
            val keyMatcher2: Matcher = keyPattern2.matcher(keyMatcher.group())

            // For a match beginning "id": 42, keyMatcher2 spans 0 to 5, so both key spans cover
            // offsets 0 to 4 of the match, which is the quoted key without its colon.
            if (keyMatcher2.find()) {
                val keyMatch = keyMatcher2.group()
                // The first highlightKeys entry whose key appears anywhere in the quoted key text
                // adds a background of its colour at alpha 51 (255 × 0.2, rounded); other keys get
                // only the foreground span below.
                highlightKeys.entries.find { (key, _) -> keyMatch.contains(key) }?.let { (_, color) ->
                    spannableStringBuilder.setSpan(
                        BackgroundColorSpan(ColorUtils.setAlphaComponent(color, (255 * 0.2).roundToInt())),
                        keyMatcher.start() + keyMatcher2.start(),
                        keyMatcher.start() + keyMatcher2.start() + keyMatcher2.end() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(-0x6dd867),
                    keyMatcher.start() + keyMatcher2.start(),
                    keyMatcher.start() + keyMatcher2.start() + keyMatcher2.end() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Value kinds are tried in order: string, then true/false, then digits, then null;
            // only the first kind that matches is coloured. Each span starts two characters past
            // its match to skip the colon and space.
            val valuePattern1: Pattern = Pattern.compile(": \"(.)+\"", Pattern.CASE_INSENSITIVE)
            valueMatcher = valuePattern1.matcher(keyMatcher.group())

            when {
                valueMatcher!!.find() -> {
                    val value = valueMatcher.group()

                    if (value.equals(Regex("(true|false|y|n|Y|N)"))) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(-0x67d80),
                            (keyMatcher.start() + valueMatcher.start()) + 2,
                            keyMatcher.start() + valueMatcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(-0xc54ab6),
                            (keyMatcher.start() + valueMatcher.start()) + 2,
                            keyMatcher.start() + valueMatcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                else -> {
                    val valuePattern2: Pattern = Pattern.compile(": (true|false)", Pattern.CASE_INSENSITIVE)
                    valueMatcher = valuePattern2.matcher(keyMatcher.group())

                    when {
                        valueMatcher!!.find() -> {
                            spannableStringBuilder.setSpan(
                                ForegroundColorSpan(-0x67d80),
                                (keyMatcher.start() + valueMatcher.start()) + 2,
                                keyMatcher.start() + valueMatcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        else -> {
                            // Example: in "id": 42 the digit pattern matches from 4 to 8, so the
                            // span runs from match start + 6 to + 8 and covers 42.
                            val valuePattern3: Pattern = Pattern.compile(": ([0-9])+", Pattern.CASE_INSENSITIVE)
                            valueMatcher = valuePattern3.matcher(keyMatcher.group())

                            when {
                                valueMatcher!!.find() -> {
                                    spannableStringBuilder.setSpan(
                                        ForegroundColorSpan(-0xda551e),
                                        (keyMatcher.start() + valueMatcher.start()) + 2,
                                        keyMatcher.start() + valueMatcher.end(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }

                                else -> {
                                    // Values that match none of the four patterns, such as the
                                    // opening brackets that keyPattern1 accepts, get no value
                                    // span.
                                    val valuePattern4: Pattern = Pattern.compile(": (null)", Pattern.CASE_INSENSITIVE)
                                    valueMatcher = valuePattern4.matcher(keyMatcher.group())

                                    if (valueMatcher!!.find()) {
                                        spannableStringBuilder.setSpan(
                                            ForegroundColorSpan(-0x10a6cb),
                                            (keyMatcher.start() + valueMatcher.start()) + 2,
                                            keyMatcher.start() + valueMatcher.end(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return spannableStringBuilder
    }
}
