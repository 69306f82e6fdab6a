/*
 * A full-screen dialog that shows the app's cookies as indented, sorted JSON, with a search box
 * driven by the cookie controller. onCreateView creates the binding, and onViewCreated then builds
 * the controller from it, widens the window, wires the listeners and loads the cookies, in that
 * order. The search text is saved to CookieQueryStore on dismiss and put back into the box on the
 * next load, where the search runs again. The binding and the controller are released in
 * onDismiss, not in onDestroyView.
 */
package com.admin.feature.web.cookie

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import com.environs.SsgApplication

import java.net.URLDecoder

import org.json.JSONArray
import org.json.JSONObject

import unnamed.CookieSearchHelper as CookieController
import unnamed.CookieFragmentBinding
import unnamed.CookieQueryStore
import unnamed.CookieHelper as CookieUtils
import unnamed.KeyboardUtils

@StabilityInferred(parameters = 0)
class HttpCookieFragment : DialogFragment() {
    /**
     * Created in onViewCreated and cleared in onDismiss; every use is null-safe.
     */
    private var cookieController: CookieController? = null
    private var binding: CookieFragmentBinding? = null

    /**
     * Sends the back press to the fragment's dismiss, so the onDismiss cleanup runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext()) {
        override fun onBackPressed() {
            this@HttpCookieFragment.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = CookieFragmentBinding.inflate(inflater, container, false)

        return viewBinding.also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Read before binding is cleared; if the binding is already gone, null is stored.
        binding?.etSearch?.text?.toString().also {
            CookieQueryStore.cookieQuery = it
        }

        binding = null

        cookieController?.onDestroyView()
        cookieController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cookieController = CookieController(view.context, binding)

        matchWindowToScreen()

        bindListeners()

        loadCookies()
    }

    /**
     * Uses the fragment manager of the activity held by the application, with the class's simple
     * name as the tag.
     */
    fun show() = show(
        SsgApplication.sActivityContext.supportFragmentManager,
        HttpCookieFragment::class.java.simpleName
    )

    fun matchWindowToScreen() {
        dialog?.window?.run {
            WindowManager.LayoutParams().apply {

                // Keeps the window's current attributes and only overrides size and margins.
                copyFrom(dialog?.window?.attributes)

                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                verticalMargin = 0.0f
                horizontalMargin = 0.0f

            }.also {

                attributes = it

            }
        }
    }

    private fun bindListeners() {
        binding?.run {
            val viewBinding = this

            btnBack.setOnClickListener { onBackClicked(it) }
            btnClear.setOnClickListener { clearSearch(viewBinding, it) }
            etSearch.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onSearchFocusChange(view, hasFocus)
            }
            etSearch.setOnEditorActionListener { view, actionId, event ->
                onSearchEditorAction(view, actionId, event)
            }
        }
    }

    private fun onBackClicked(view: View) = dismiss()

    private fun clearSearch(viewBinding: CookieFragmentBinding, view: View) {
        cookieController?.reset()
        viewBinding.etSearch.text = null
        viewBinding.etSearch.clearFocus()
    }

    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        // The cast holds because this listener is only set on etSearch.
        if (hasFocus) KeyboardUtils.show(view.context, view as EditText, null)
        else KeyboardUtils.hide(view.context, view as EditText, null)
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var consumed = false

        // An empty box resets the controller and shows a toast for any action, and returns true so
        // the action is consumed.
        if (view.text.toString().isEmpty()) {
            cookieController?.reset()

            Toast.makeText(context, "\uac80\uc0c9\uc5b4\ub97c \uc785\ub825\ud558\uc138\uc694", Toast.LENGTH_SHORT).show()

            return true
        }

        // Non-empty text only starts a search on the search action; other actions return false and
        // are left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view.clearFocus()

            val detectedText: CharSequence = view.text
            cookieController?.search(detectedText.toString())

            consumed = true
        }

        return consumed
    }

    // Values containing "|" become JSON arrays, values containing "&" become nested objects of key=value pairs.
    private fun loadCookies() {
        // The sorted map orders top-level keys, and a repeated cookie name keeps the last value.
        // For example, "a=1; b=x|y; c=k=v&j=w" gives
        // {"a":"1","b":["x","y"],"c":{"j":"w","k":"v"}}.
        sortedMapOf<String, Any>().also { cookieMap ->
            CookieUtils.getSsgCookies().orEmpty().split(";").forEach { cookie ->
                cookie.trim().takeIf { it.isNotEmpty() }?.split("=", limit = 2)
                    ?.takeIf { it.size == 2 }?.let {
                        // Entries with no "=" are skipped by the size check above; limit 2 keeps
                        // any later "=" inside the value.
                        val key = it.getOrNull(0)?.trim()?.let { k -> decodeOrRaw(k) } ?: return@let
                        val rawValue = it.getOrNull(1)?.trim().orEmpty()

                        when {
                            // The "|" test comes first, so a value that contains both "|" and "&"
                            // becomes an array.
                            rawValue.contains("|") -> cookieMap[key] = JSONArray(rawValue.split("|").map { decodeOrRaw(it.trim()) })
                            rawValue.contains("&") -> cookieMap[key] = JSONObject().apply {
                                // Pairs without "=" are dropped, and the others are sorted by
                                // decoded key before being put.
                                rawValue.split("&").mapNotNull { param ->
                                    param.split("=", limit = 2).takeIf { it.size == 2 }?.let { p -> decodeOrRaw(p[0].trim()) to decodeOrRaw(p[1].trim()) }
                                }.sortedBy { pair -> pair.first }.forEach { (k, v) -> put(k, v) }
                            }
                            else -> cookieMap[key] = decodeOrRaw(rawValue)
                        }
                    }
            }

            val json = JSONObject().apply {
                cookieMap.forEach { (k, v) -> put(k, v) }
            }

            binding?.run {
                etSearch.setText(CookieQueryStore.cookieQuery)

                etSearch.clearFocus()

                // The search is posted from the render callback, so the restored query is applied
                // only after the JSON text is set.
                vJson.setJsonText(json.toString(4)) {
                    vJson.post {
                        cookieController?.search(etSearch.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Malformed escapes such as "%zz" make URLDecoder throw, and the text is then kept as it is;
     * "+" decodes to a space.
     */
    private fun decodeOrRaw(text: String): String = try {
        URLDecoder.decode(text, "UTF-8")
    } catch (e: IllegalArgumentException) {
        text
    }

    companion object {
        fun newInstance(): HttpCookieFragment {
            return HttpCookieFragment()
        }
    }
}
