/*
 * Shows web storage entries from WebDataStorageViewModel in a full-screen dialog, where a text
 * query and a storage-type filter narrow the list. The dialog opens and closes with a circular
 * reveal centred on the point given to newInstance. onViewCreated stretches the window, wires the
 * views, subscribes the list adapter to dataList and only then calls loadInit. Query edits and
 * filter picks both end in loadFilteredData, and the chosen type stays in filterData.type so later
 * queries keep it. dismiss runs the reverse animation and calls the base dismiss only when that
 * animation ends.
 */
package com.minolio.base.infrastructure.admin.fragment.webstorage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minolio.base.infrastructure.admin.fragment.webstorage.vm.WebDataStorageViewModel

import kotlin.math.roundToInt

import kr.co.minolio.R
import unnamed.KeyboardUtils as KeyboardHelper
import unnamed.StorageType
import unnamed.WebDataStorageBinding
import unnamed.WebStorageAdapter
import unnamed.setBold
import unnamed.toPx

class WebDataStorageFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so any access before the view is inflated throws.
     */
    lateinit var vBinding: WebDataStorageBinding

    /**
     * ViewModelFactory supplies the instance, which is scoped to this fragment.
     */
    val viewModel: WebDataStorageViewModel by viewModels { ViewModelFactory() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            /**
             * Back press goes through the overridden dismiss so the exit animation plays instead
             * of the dialog closing at once.
             */
            override fun onBackPressed() {
                this@WebDataStorageFragment.dismiss()
            }
        }.also { dialog ->
            dialog.setOnShowListener {
                // Started from the show listener because the reveal runs on the window's decor
                // view, which is attached by then.
                buildTransitionAnimator(true).start()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vBinding = WebDataStorageBinding.inflate(inflater, container, false)
        return vBinding.root
    }

    /**
     * The RecyclerView adapter is set in setupViews before observeData, so the observer's cast
     * finds it, and observing starts before loadInit asks for data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adjustWindowLayout()
        setupViews()
        observeData()
        viewModel.loadInit()
    }
    
    override fun dismiss() {
        // Deliberately skips super; the real dismissal happens in the end listener built for show
        // = false.
        buildTransitionAnimator(false).start()
    }
    
    private fun dismissOnClick() {
        dismiss()
    }

    // Circular reveal around the (X, Y) point from newInstance, played together with a dim fade
    fun buildTransitionAnimator(show: Boolean): Animator {
        val dialogView = dialog?.window?.decorView
        // Without arguments both coordinates fall back to 0, so the circle grows from the top-left
        // corner.
        val x = arguments?.getInt("X") ?: 0
        val y = arguments?.getInt("Y") ?: 0
        // The circle's full radius equals the decor view's height in pixels, e.g. 2400 for a
        // 2400px-tall window; 10000 is used only when there is no dialog window.
        val radius = dialog?.window?.decorView?.height ?: 10000
        return AnimatorSet().also { set ->
            val anims = mutableListOf<Animator>()
            if (show) {
                anims.add(
                    ViewAnimationUtils.createCircularReveal(dialogView, x,y, 0f, radius.toFloat())
                )
                anims.add(
                    ValueAnimator.ofFloat(0f, 0.7f).apply {
                        addUpdateListener { animation ->
                            applyEnterDim(animation)
                        }
                    }
                )
                set.playTogether(anims)
            } else {
                // Reverse path: the circle shrinks from the full radius to 0 while the dim fades
                // back to 0.
                anims.add(
                    ViewAnimationUtils.createCircularReveal(dialogView, x,y, radius.toFloat(), 0f)
                )
                anims.add(
                    ValueAnimator.ofFloat(0.7f, 0f).apply {
                        addUpdateListener { animation ->
                            applyExitDim(animation)
                        }
                    }
                )
                set.playTogether(anims)
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Qualified super calls DialogFragment.dismiss directly; the overridden
                        // dismiss would start another exit animation instead.
                        super@WebDataStorageFragment.dismiss()
                    }
                })
            }
        }
    }
    
    private fun applyEnterDim(animation: ValueAnimator) {
        // ofFloat animators yield Float values, so the cast holds.
        dialog?.window?.setDimAmount(animation.animatedValue as Float)
    }
    
    private fun applyExitDim(animation: ValueAnimator) {
        dialog?.window?.setDimAmount(animation.animatedValue as Float)
    }

    fun adjustWindowLayout() {
        // With no dialog window there is nothing to resize.
        val window = dialog?.window ?: return

        // copyFrom keeps the current attributes and only size and margins change; reassigning the
        // property applies them to the window.
        window.attributes = WindowManager.LayoutParams().also { params ->
            params.copyFrom(window.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.verticalMargin = 0f
            params.horizontalMargin = 0f
        }
    }

    fun setupViews() {
        setupBackButton()
        setupSearch()
        setupFilter()
        setupRecyclerView()
    }

    fun setupBackButton() {
        vBinding.btnBack.setOnClickListener {
            dismissOnClick()
        }
    }

    fun setupSearch() {
        // The clear icon starts hidden and tracks whether the query is empty.
        vBinding.ivQueryClear.visibility = View.GONE

        vBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vBinding.ivQueryClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The list is re-queried on every text change, including deletions.
                viewModel.loadFilteredData(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        vBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            onSearchEditorAction(v, actionId)
        }

        vBinding.ivQueryClear.setOnClickListener {
            clearSearch()
        }
    }
    
    private fun onSearchEditorAction(v: TextView, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the search action is consumed, by hiding the keyboard; other actions return
            // false and get default handling.
            KeyboardHelper.hide(activity, vBinding.etSearch)
            return true
        }
        return false
    }
    
    private fun clearSearch() {
        // Setting null fires onTextChanged with empty text, which hides the clear icon and reloads
        // the unfiltered query.
        vBinding.etSearch.text = null
    }

    fun setupFilter() {
        // Same string as the first menu item, so updateFilterHighlight can mark it as selected.
        vBinding.gcTypeFilter.text = "전체"
        vBinding.gcTypeFilter.setOnClickListener {
            showFilterMenu(it)
        }
    }
    
    private fun showFilterMenu(anchor: View) {
        val bottomSheet = BottomSheetDialog(anchor.context)

        val listView = ListView(anchor.context).apply {
            setBackgroundResource(R.drawable.shape_admin_web_data_storage_filter_bg)
            choiceMode = AbsListView.CHOICE_MODE_SINGLE
        }


        // Positions map in onFilterSelected: 0 clears the type, 1 is LOCAL, 2 is SESSION.
        val items = arrayOf("전체", "Local", "Session")
        val adapter = ArrayAdapter(
            listView.context,
            R.layout.admin_test_web_storage_filter,
            R.id.tvFilter,
            items
        )

        listView.setOnItemClickListener { _, _, position, _ ->
            onFilterSelected(adapter, bottomSheet, position)
        }

        listView.adapter = adapter

        // Posted so the list has laid out its item views before they are highlighted.
        listView.post {
            updateFilterHighlight(listView)
        }

        bottomSheet.setContentView(listView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        // Clears the bottom sheet's own background so the list's shape background shows through.
        bottomSheet.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundResource(R.drawable.transparent)
        bottomSheet.show()
    }
    
    private fun updateFilterHighlight(listView: ListView) {
        // Marks the row whose text equals the current filter label as selected and bold.
        listView.children.forEach { view ->
            if (view is TextView) {
                val isSelected = view.text == vBinding.gcTypeFilter.text
                view.isSelected = isSelected
                view.setBold(isSelected)
            }
        }
    }
    
    private fun onFilterSelected(
        adapter: ArrayAdapter<String>,
        bottomSheet: BottomSheetDialog,
        position: Int
    ) {
        // Position 0 stores null, meaning no type restriction.
        viewModel.filterData.type = when (position) {
            1 -> StorageType.LOCAL
            2 -> StorageType.SESSION
            else -> null
        }
        
        val query = vBinding.etSearch.text
        // Re-runs the current query so the new type applies immediately.
        viewModel.loadFilteredData(query?.toString())
        
        vBinding.gcTypeFilter.text = adapter.getItem(position)
        // The label is highlighted only when a filter other than the first item is active.
        vBinding.gcTypeFilter.isSelected = position != 0
        vBinding.gcTypeFilter.setBold(position != 0)
        
        bottomSheet.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupRecyclerView() {
        vBinding.rvItem.run {
            // Returning false lets the touch continue to the RecyclerView, so scrolling still
            // works while the keyboard is dismissed.
            setOnTouchListener { v, event ->
                hideKeyboardOnTouch()
            }

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    this.setDrawable(
                        ShapeDrawable().apply {
                            colorFilter = PorterDuffColorFilter(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.gray200,
                                    null
                                ),
                                PorterDuff.Mode.SRC
                            )
                            // Divider thickness is 1.toPx() rounded to a whole number of pixels.
                            intrinsicHeight = 1.toPx().roundToInt()
                        }
                    )
                }
            )

            // No item animator, so list refreshes swap rows without change animations.
            itemAnimator = null
            adapter = WebStorageAdapter()
        }
    }
    
    private fun hideKeyboardOnTouch(): Boolean {
        KeyboardHelper.hide(activity, vBinding.etSearch)
        return false
    }

    fun observeData() {
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; the safe cast
        // skips lists if the adapter is not a WebStorageAdapter.
        viewModel.dataList.observe(viewLifecycleOwner) { list ->
            (vBinding.rvItem.adapter as? WebStorageAdapter)?.submitList(list)
        }
    }

    private class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; every request yields a new WebDataStorageViewModel.
            return WebDataStorageViewModel() as T
        }
    }

    companion object {
        /**
         * The coordinates are stored under X and Y, which buildTransitionAnimator reads as the
         * reveal centre within the decor view.
         */
        fun newInstance(centerX: Int, centerY: Int): WebDataStorageFragment {
            val webDataStorageFragment = WebDataStorageFragment()
            val args = Bundle().apply {
                putInt("X", centerX)
                putInt("Y", centerY)
            }
            webDataStorageFragment.arguments = args
            return webDataStorageFragment
        }
    }
}
