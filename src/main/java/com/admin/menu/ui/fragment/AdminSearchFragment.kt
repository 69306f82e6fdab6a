/*
 * A search screen where every edit of the query field runs the view model's search, and the
 * resulting list decides whether the results list, the recent-search strip or the no-result
 * message is visible. Pressing the keyboard's search action saves the current query to
 * AdminMenuPrefs and reloads recent searches. Tapping a recent chip refills the field, which runs
 * the search again through the same text watcher. Actions on result rows are passed on to the
 * MenuActionListener given to newInstance. The binding exists only between onCreateView and
 * onDestroyView, so every view access must fall in that window.
 */
package com.admin.menu.ui.fragment

import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.admin.menu.ui.viewmodel.AdminSearchViewModel
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.component.ButtonComponent
import unnamed.MenuItem2 as AdminMenuItem
import unnamed.AdminMenuPrefs
import unnamed.AdminSearchBinding
import unnamed.AnimationMutex
import unnamed.CheckerItemAdapter
import unnamed.DisplayUtils
import unnamed.KeywordAdapter
import unnamed.MenuActionListener
import unnamed.ScreenNavigator
import unnamed.getFragmentActivity

class AdminSearchFragment : BaseFragment() {
    private var _binding: AdminSearchBinding? = null
    /**
     * Throws IllegalStateException if read while the view does not exist, such as from a late
     * callback after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: AdminSearchViewModel by viewModels()

    /**
     * Not stored in the arguments bundle, so a fragment the system recreates starts with a null
     * listener, and the row callbacks below then do nothing.
     */
    var listener: MenuActionListener? = null

    /**
     * Built on first use, which comes from setupRecyclerViews, and reused across view recreations
     * because it lives on the fragment, not on the view.
     */
    private val resultsAdapter by lazy {
        CheckerItemAdapter(
            ::onToggleChanged,
            ::onDetailClicked,
            ::onUrlSubmitted,
            ::onCheckerButtonClicked,
        )
    }

    private val recentAdapter =
        KeywordAdapter(
            ::onQuerySelected,
            ::onQueryRemove, // 제거
        )

    private fun onToggleChanged(
        item: AdminMenuItem,
        isChecked: Boolean,
    ) {
        listener?.onToggleChanged(item, isChecked)
    }

    private fun onDetailClicked(item: AdminMenuItem) {
        listener?.onDetailClicked(item)
    }

    private fun onUrlSubmitted(
        item: AdminMenuItem,
        url: String,
    ) {
        listener?.onUrlSubmitted(item, url)
    }

    private fun onCheckerButtonClicked(
        item: AdminMenuItem,
        button: ButtonComponent,
    ) {
        listener?.onCheckerButtonClicked(item, button)
    }

    private fun observeResults() {
        // The query text is read when the list arrives. For example, empty items with empty text
        // show the recent strip, while empty items with text "abc" show the no-result message. Any
        // non-empty list shows only the results.
        viewModel.searchResults.observe(viewLifecycleOwner) { items ->
            binding.rvSearchResult.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            binding.clRecentSearch.visibility =
                if (items.isEmpty() && binding.etSearchQuery.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvNoResult.visibility =
                if (items.isEmpty() && !binding.etSearchQuery.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            resultsAdapter.submitList(items)
        }
        // tvEmptyList shows only while there are no saved queries.
        viewModel.recentSearches.observe(viewLifecycleOwner) { recents ->
            binding.tvEmptyList.visibility = if (recents.isEmpty()) View.VISIBLE else View.GONE
            recentAdapter.submitList(recents)
        }
    }

    private fun onQuerySelected(query: String) {
        // setText fires afterTextChanged, so choosing a recent query also searches it. The cursor
        // then moves to the end, for example to index 5 for "shoes".
        binding.etSearchQuery.setText(query)
        binding.etSearchQuery.setSelection(binding.etSearchQuery.text?.length ?: 0)
    }

    private fun onQueryRemove(query: String) {
        // The strip changes only when recentSearches emits a new list.
        viewModel.removeSearchQuery(query)
    }

    private fun setupBackButton() {
        binding.bcBack.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(it: View) {
        ScreenNavigator.back(getFragmentActivity())
    }

    private fun setupClearHistoryButton() {
        binding.btnClearHistory.setOnClickListener { onClearHistoryClicked(it) }
    }

    private fun onClearHistoryClicked(it: View) {
        viewModel.clearSearchHistory()
    }

    private fun setupRecyclerViews() {
        binding.rvSearchResult.apply {
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.rvRecentSearch.apply {
            adapter = recentAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // The first chip gets no left gap, and each later chip gets 8dp, so the
                        // spacing falls only between chips.
                        val position = parent.getChildAdapterPosition(view)
                        if (position != 0) {
                            outRect.left = DisplayUtils.dpToPx(context, 8)
                        }
                    }
                },
            )
        }
    }

    private fun setupSearchInput() {
        binding.etSearchQuery.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every change, including the programmatic ones from onQuerySelected
                    // and the clear button. A null Editable becomes "".
                    viewModel.search(s?.toString().orEmpty())
                    // The clear button is visible only while the field holds at least one
                    // character.
                    s?.toString()
                        ?.let { idx ->
                            binding.btnQueryRemove.visibility = if (idx.length > 0) View.VISIBLE else View.GONE
                        }
                }
            },
        )
        binding.btnQueryRemove.setOnClickListener { onClearQueryClicked(it) }
        binding.etSearchQuery.setOnEditorActionListener { v, actionId, _ ->
            onSearchEditorAction(
                v,
                actionId,
            )
        }
    }

    private fun onClearQueryClicked(it: View) {
        // Clearing goes through the watcher too, so it searches with "" and hides this button.
        binding.etSearchQuery.setText("")
    }

    private fun onSearchEditorAction(
        v: TextView,
        actionId: Int,
    ): Boolean {
        var result = false
        // Only the search action is consumed. Other actions return false so the default editor
        // handling still runs. The query is saved before loadRecentSearches so that the reload
        // includes it, and an empty query is saved as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AdminMenuPrefs.addSearchQuery(binding.etSearchQuery.text.toString())
            viewModel.loadRecentSearches()
            result = true
        }
        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AdminSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment itself may stay on the back stack.
        // onCreateView makes a new binding later.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared with the fragment, so nothing reaches the listener once the fragment is gone.
        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are registered again for each new view and
        // removed with it.
        setupSearchInput()
        setupRecyclerViews()
        observeResults()
        setupBackButton()
        setupClearHistoryButton()
    }

    /**
     * The enter animation is a no-op, and the null exit animator means no exit animator is
     * created.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) = Unit

    override fun onCreateExitAnimation(): AnimatorSet? = null

    companion object {
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall,
            listener: MenuActionListener,
        ): AdminSearchFragment =
            AdminSearchFragment().apply {
                // The display mall travels in the arguments, which survive recreation, unlike the
                // listener set on the next line.
                arguments = BaseFragment.createBundle(displayMall)
                this.listener = listener
            }
    }
}
