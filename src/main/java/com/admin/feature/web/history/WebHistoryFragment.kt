/*
 * Shows WebHistoryManager's pages in a full-screen dialog. onCreateView adds a list built in code
 * to the bound layout, and every search edit calls showHistory, which filters the current history
 * into HistoryAdapter. describe turns a bridge message into the line that the filter matches and
 * the row shows. dismiss and the dialog's back press both start the closing animation from
 * createAnimator; the real dismiss runs only when it ends.
 */
package com.admin.feature.web.history

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.admin.feature.web.history.WebHistoryManager.HistoryMessage
import unnamed.WebHistoryBinding

/**
 * Admin viewer of the web pages visited in this session (WebHistoryManager), each with the
 * bridge messages it exchanged. The search box keeps only the pages whose URL or messages contain
 * the text. Like WebDataStorageFragment, it opens and closes with a circular reveal around the
 * point given to newInstance.
 */
class WebHistoryFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no views are held past their lifetime;
     * each use goes through ?. and does nothing once it is null.
     */
    private var binding: WebHistoryBinding? = null
    private val historyAdapter = HistoryAdapter()

    private fun createAnimator(isShow: Boolean): Animator {
        val decorView = dialog?.window?.decorView
        // The decor height is the end radius; with no dialog window the radius falls back to
        // 10,000 px.
        val radius = (decorView?.height ?: 10_000).toFloat()
        // Centred on the X and Y arguments, or (0, 0) without them; opening grows from 0 to the
        // radius, closing shrinks from the radius to 0.
        val reveal = ViewAnimationUtils.createCircularReveal(
            decorView,
            arguments?.getInt("X", 0) ?: 0,
            arguments?.getInt("Y", 0) ?: 0,
            if (isShow) 0f else radius,
            if (isShow) radius else 0f
        )
        // Runs alongside the reveal, moving the window dim from 0 to 0.7 on opening and back on
        // closing, applied on every frame.
        val dim = ValueAnimator.ofFloat(if (isShow) 0f else 0.7f, if (isShow) 0.7f else 0f).apply {
            addUpdateListener { dialog?.window?.setDimAmount(it.animatedValue as Float) }
        }
        return AnimatorSet().apply {
            playTogether(reveal, dim)
            if (!isShow) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The DialogFragment's own dismiss, since this class's dismiss only starts
                        // the closing animation.
                        super@WebHistoryFragment.dismiss()
                    }
                })
            }
        }
    }

    /**
     * Returns at once; the fragment stays until the closing animation's end listener dismisses it.
     */
    override fun dismiss() {
        createAnimator(false).start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            @Deprecated("Deprecated in Java", ReplaceWith("this@WebHistoryFragment.dismiss()"))
            override fun onBackPressed() {
                this@WebHistoryFragment.dismiss()
            }
        }.apply {
            // The reveal needs the window's decor view, which exists once the dialog shows.
            setOnShowListener { createAnimator(true).start() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = WebHistoryBinding.inflate(inflater, container, false)
        binding = viewBinding
        // The list is built here and placed under the search box.
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
            addOnItemTouchListener(ClearFocusTouchListener(viewBinding))
        }
        // Height 0 with weight 1 lets a LinearLayout parent give the list all the height the
        // search box leaves.
        viewBinding.root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog window exists by now, so its attributes are copied and widened to fill the
        // screen.
        dialog?.window?.let { window ->
            window.attributes = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showHistory(s?.toString().orEmpty())
            }
        })
        showHistory("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showHistory(query: String) {
        // Read anew on each call, so pages added since the last edit show up on the next one. Case
        // is ignored: "cart" keeps a URL holding "Cart", and "not run" keeps pages that have an
        // unexecuted message.
        val pages = WebHistoryManager.getHistoryList().filter { page ->
            query.isEmpty() || page.url.contains(query, true) || page.messages.any { describe(it).contains(query, true) }
        }
        historyAdapter.setItems(pages)
    }

    private class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.PageHolder>() {
        private val pages = arrayListOf<WebHistoryManager.PathInfo>()

        fun setItems(list: List<WebHistoryManager.PathInfo>) {
            pages.clear()
            pages.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // 8 dp in pixels for this display, e.g. 16 px at density 2.0, truncated by toInt.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                setPadding(padding, padding, padding, padding)
                setTextIsSelectable(true)
            })

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            // The newest page is listed last, numbered from 1.
            holder.textView.text = buildString {
                // Numbers count rows of the filtered list, so a query leaving only the second and
                // fifth pages shows them as 1 and 2.
                append("${position + 1}. ${page.url}")
                page.messages.forEach { append("\n  - ").append(describe(it)) }
            }
            holder.textView.setBackgroundColor(if (position % 2 == 0) Color.WHITE else Color.rgb(0xF5, 0xF5, 0xF5))
        }

        class PageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }

    companion object {
        /**
         * One line for a bridge message; a message that did not run is marked.
         */
        private fun describe(message: HistoryMessage): String {
            // A when expression must be exhaustive, so a new HistoryMessage type needs a branch
            // here; null data prints as nothing.
            val text = when (message) {
                is HistoryMessage.UrlMessage -> "url: ${message.url}"
                is HistoryMessage.ActionMessage -> "action: ${message.name} ${message.data.orEmpty()}"
                is HistoryMessage.FunctionCallMessage -> "call: ${message.functionNm} ${message.data.orEmpty()}"
            }
            // An unexecuted action named close with no data gives "(not run) action: close ", with
            // a trailing space.
            return if (message.isExecuted) text else "(not run) $text"
        }

        /**
         * The centre goes under the keys "X" and "Y" that createAnimator reads.
         */
        fun newInstance(centerX: Int, centerY: Int): WebHistoryFragment {
            return WebHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("X", centerX)
                    putInt("Y", centerY)
                }
            }
        }
    }
}
