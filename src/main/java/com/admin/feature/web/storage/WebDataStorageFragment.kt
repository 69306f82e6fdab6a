/*
 * Shows a full-screen dialog that lists web storage items. The list can be narrowed by a search
 * text and by a Local or Session type filter, and the dialog opens and closes with a circular
 * reveal. onCreateDialog starts the opening animation when the dialog is shown. onViewCreated
 * sizes the window, wires the views, observes viewModel.dataList and then calls loadInit. Search
 * edits and filter picks both call loadFilteredData with the current query. The back button, the
 * system back key and dismiss() all run the closing animation, and the dialog is removed only when
 * that animation ends.
 */
package com.admin.feature.web.storage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.admin.feature.web.storage.vm.WebDataStorageViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt
import unnamed.AdminTestWebStorageBinding
import unnamed.ErrorAwareListAdapter
import unnamed.KeyboardUtils
import unnamed.ItemMapHolder
import unnamed.setBold
import unnamed.toPx
import kr.co.minolio.R

class WebDataStorageFragment : DialogFragment() {

    /**
     * The factory ignores the requested class and casts a new WebDataStorageViewModel to T. This
     * works only because viewModels asks for exactly that type.
     */
    val viewModel: WebDataStorageViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return WebDataStorageViewModel() as T
            }
        }
    }
    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var vBinding: AdminTestWebStorageBinding

    // Circular reveal around the point passed to newInstance, together with the dim fade.
    private fun createAnimator(isShow: Boolean): Animator {
        return if (isShow) {
            // The center comes from the "X"/"Y" arguments and falls back to 0,0 (the top-left
            // corner) when they are missing. The radius grows from 0 to the decor view height, or
            // to 10,000 when there is no decor view.
            val anim = ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView,
                arguments?.getInt("X", 0) ?: 0,
                arguments?.getInt("Y", 0) ?: 0,
                0f,
                (dialog?.window?.decorView?.height ?: 10_000).toFloat()
            )
            // Raises the window dim from 0 to 0.7 while the reveal plays.
            val animDim = ValueAnimator.ofFloat(0f, 0.7f).apply {
                addUpdateListener {
                    dialog?.window?.setDimAmount(it.animatedValue as Float)
                }
            }
            AnimatorSet().apply {
                playTogether(anim, animDim)
            }
        } else {
            // Mirror of the opening reveal: the radius shrinks from the height to 0 around the
            // same center.
            val anim = ViewAnimationUtils.createCircularReveal(
                dialog?.window?.decorView,
                arguments?.getInt("X", 0) ?: 0,
                arguments?.getInt("Y", 0) ?: 0,
                dialog?.window?.decorView?.height?.toFloat() ?: 10_000f,
                0f
            )
            val animDim = ValueAnimator.ofFloat(0.7f, 0f).apply {
                addUpdateListener {
                    dialog?.window?.setDimAmount(it.animatedValue as Float)
                }
            }
            AnimatorSet().apply {
                playTogether(anim, animDim)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Calls DialogFragment.dismiss directly. Calling the overridden dismiss
                        // here would start another closing animation instead of closing the
                        // dialog.
                        super@WebDataStorageFragment.dismiss()
                    }
                })
            }
        }
    }

    /**
     * Overridden so that every close path plays the shrinking reveal first. The real dismissal
     * happens in that animation's end listener.
     */
    override fun dismiss() {
        createAnimator(false).start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            @Deprecated("Deprecated in Java", ReplaceWith("this@WebDataStorageFragment.dismiss()"))
            override fun onBackPressed() {
                this@WebDataStorageFragment.dismiss()
            }
        }.apply {
            // The reveal is started on show because createCircularReveal needs a decor view that
            // is already attached.
            setOnShowListener {
                createAnimator(true).start()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vBinding = AdminTestWebStorageBinding.inflate(inflater, container, false)
        return vBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is sized before the views are wired. Observers are registered before
        // loadInit, so its first result is submitted to the list.
        setupWindow()
        setupViews()
        observeData()
        viewModel.loadInit()
    }

    private fun setupWindow() {
        dialog?.window?.let { window ->
            window.attributes = WindowManager.LayoutParams().apply {
                // Copies the current attributes and then overrides only the size and margins, so
                // the dialog fills the screen edge to edge.
                copyFrom(dialog?.window?.attributes)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                verticalMargin = 0f
                horizontalMargin = 0f
            }
        }
    }

    private fun setupViews() {
        setupBackButton()
        setupSearch()
        setupFilterDropdown()
        setupList()
    }

    private fun setupBackButton() {
        vBinding.btnBack.setOnClickListener { dismiss() }
    }

    fun setupSearch() {
        vBinding.ivQueryClear.isVisible = false
        vBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is visible only while there is text. Every change reloads with
                // the whole current text.
                vBinding.ivQueryClear.isVisible = !s.isNullOrEmpty()
                viewModel.loadFilteredData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })
        // The search key only hides the keyboard and returns true to consume the action, because
        // filtering has already happened on each keystroke.
        vBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hide(activity, vBinding.etSearch)
                true
            } else {
                false
            }
        }
        vBinding.ivQueryClear.setOnClickListener {
            // Clearing the text fires onTextChanged with an empty value, which hides the icon and
            // reloads without a query.
            vBinding.etSearch.text = null
        }
    }

    fun setupFilterDropdown() {
        // The starting label equals the first adapter entry, so the later post-layout check
        // highlights that row while no type is chosen.
        vBinding.tvTypeFilter.text = "전체"
        vBinding.tvTypeFilter.setOnClickListener {
            val sheet = BottomSheetDialog(it.context)
            val listView = ListView(it.context).apply {
                setBackgroundResource(R.drawable.shape_admin_web_data_storage_filter_bg)
                choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            val adapter = ArrayAdapter(
                listView.context,
                R.layout.admin_test_web_storage_filter,
                R.id.tvFilter,
                arrayOf("전체", "Local", "Session")
            )
            listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                viewModel.filterData.type = when (position) {
                    1 -> ItemMapHolder.StorageType.LOCAL
                    2 -> ItemMapHolder.StorageType.SESSION
                    else -> null
                }
                viewModel.loadFilteredData(vBinding.etSearch.text?.toString())

                vBinding.tvTypeFilter.text = adapter.getItem(position)
                // The label is marked selected and bold only when a specific type is active, that
                // is, any row but the first.
                vBinding.tvTypeFilter.isSelected = position != 0
                vBinding.tvTypeFilter.setBold(position != 0)

                sheet.dismiss()
            }
            listView.adapter = adapter
            // Mark the row matching the current filter once the list has laid out its children.
            listView.post {
                listView.children.forEach { view ->
                    (view as? TextView)?.let { textView ->
                        textView.isSelected = (textView.text == vBinding.tvTypeFilter.text)
                        textView.setBold(textView.isSelected)
                    }
                }
            }
            sheet.setContentView(listView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Clears the sheet container's own background so the list's shape background shows.
            sheet.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.drawable.transparent)
            sheet.show()
        }
    }

    fun setupList() {
        vBinding.rvItem.apply {
            // Touching the list hides the keyboard. Returning false lets the RecyclerView still
            // scroll.
            setOnTouchListener { _, _ ->
                KeyboardUtils.hide(activity, vBinding.etSearch)
                false
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                setDrawable(
                    ShapeDrawable().apply {
                        colorFilter = PorterDuffColorFilter(
                            ResourcesCompat.getColor(context.resources, R.color.gray200, null),
                            PorterDuff.Mode.SRC
                        )
                        // The divider is 1.toPx() tall, rounded to whole pixels, and painted
                        // gray200 by the SRC color filter.
                        intrinsicHeight = 1.toPx().roundToInt()
                    }
                )
            })
            // With no item animator, submitted lists replace rows without change animations.
            itemAnimator = null
            adapter = ErrorAwareListAdapter()
        }
    }

    fun observeData() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. The safe cast
        // skips submission if the adapter is not an ErrorAwareListAdapter.
        viewModel.dataList.observe(viewLifecycleOwner) {
            (vBinding.rvItem.adapter as? ErrorAwareListAdapter)?.submitList(it)
        }
    }

    companion object {
        fun newInstance(centerX: Int, centerY: Int): WebDataStorageFragment {
            return WebDataStorageFragment().apply {
                // Stores the reveal center under "X" and "Y", the keys that createAnimator reads.
                arguments = Bundle().apply {
                    putInt("X", centerX)
                    putInt("Y", centerY)
                }
            }
        }
    }
}
