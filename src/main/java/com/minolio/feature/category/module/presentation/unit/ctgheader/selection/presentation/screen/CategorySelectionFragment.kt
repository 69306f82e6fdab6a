/*
 * Shows a category selection panel over the screen. newInstance stores the state and top margin in
 * arguments, and onCreate reads them back. initView fills the optional prior list with a
 * PriorCategoryAdapter, and fills the sibling list, whose adapter comes from the base class's
 * recyclerViewHelper, with the view model's initialData. A lazy factory builds the view model from
 * the injected repository, the state, the log data and the prior-absent flag.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.vm.CategorySelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CategorySelectionApi2
import unnamed.CategorySelectionProperty
import unnamed.CategorySelectionPriorUiData
import unnamed.DispCategoryState
import unnamed.DividerDecoration
import unnamed.FragmentCategorySelectionBinding
import unnamed.PriorCategoryAdapter
import unnamed.SpacingItemDecoration
import unnamed.ViewIds

@AndroidEntryPoint
class CategorySelectionFragment : Hilt_CategorySelectionFragment<FragmentCategorySelectionBinding>() {
    /**
     * Read from the arguments in onCreate, so a fragment the system re-creates gets it back.
     */
    private lateinit var data: DispCategoryState
    /**
     * Set only by newInstance and kept out of the arguments, so a fragment the system re-creates
     * has null here, and the view model and prior adapter then get null.
     */
    private var logData: ReactingLogData? = null
    /**
     * Stays 0 until onCreate reads it, and onCreateBindView applies it as top padding in pixels.
     */
    private var topMargin: Int = 0

    private val isPriorDataAbsent: Boolean
        get() = data.priorData == null

    private val recyclerViewLazy = lazy { binding.rvSibling }

    override fun getAnimatableContentView(): View {
        return binding.lyCategory
    }

    override fun getAnimatableDimLayer(): View {
        return binding.vShadow
    }

    override fun getEnterAnimationDirection(): String {
        return "BOTTOM"
    }

    override fun getExitAnimationDirection(): String {
        return "TOP"
    }

    @Inject
    lateinit var repository: CategorySelectionApi2

    override val recyclerView: RecyclerView
        get() = recyclerViewLazy.value

    /**
     * The factory reads data, logData and isPriorDataAbsent on the first viewModel read, so
     * onCreate must have set data by then.
     */
    private val viewModelLazy = viewModels<CategorySelectionViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CategorySelectionViewModel(
                    repository,
                    data,
                    logData,
                    isPriorDataAbsent,
                    this@CategorySelectionFragment,
                ) as T
            }
        }
    }

    override val viewModel: CategorySelectionViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, and the cast throws when the value
        // is missing or not a DispCategoryState.
        data = requireArguments().getSerializable(KEY_DATA) as DispCategoryState
        // getInt gives 0 for a missing key, which means no top padding.
        topMargin = requireArguments().getInt(KEY_TOP_MARGIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentCategorySelectionBinding {
        val b: FragmentCategorySelectionBinding = FragmentCategorySelectionBinding.inflate(inflater, container, false)
        // Padding keeps this strip inside the root, so taps there reach the root's click listener
        // from initView.
        b.getRoot().setPadding(0, topMargin, 0, 0)
        return b
    }

    private fun initView() {
        binding.root.setOnClickListener {
            // Anything but a stored Boolean false, such as a missing tag (null) or true, makes the
            // tap do nothing.
            val animationEnd = animatableContentView.getTag(ViewIds.fragmentAnimation) as? Boolean
            if (animationEnd == false) {
                // Disabling the root stops further taps from calling onBackPressed again while the
                // panel closes.
                it.isEnabled = false
                onBackPressed()
            }
        }

        // Runs before priorData and isPriorDataAbsent are read below, so both see the state as
        // initData leaves it.
        data.initData()
        val priorData: ArrayList<CategorySelectionPriorUiData>? = data.priorData
        if (priorData != null) {
            binding.rvPrior.apply {
                visibility = View.VISIBLE

                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )

                addItemDecoration(DividerDecoration())

                // Passing viewModel runs the factory if it has not run yet.
                val adapter = PriorCategoryAdapter(
                    priorData,
                    viewModel,
                    this@CategorySelectionFragment,
                    videoViewModel
                ).apply {
                    // Gives the adapter the same log data the view model receives, which is null
                    // after re-creation.
                    this.logData = this@CategorySelectionFragment.logData
                }
                this.adapter = adapter
            }
        } else {
            binding.rvPrior.visibility = View.GONE
        }

        if (isPriorDataAbsent) {
            binding.rvSibling.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        binding.rvSibling.addItemDecoration(SpacingItemDecoration())
        // With no helper or no adapter, this block is skipped and the sibling list stays empty.
        this.recyclerViewHelper?.let {
            // customProperty carries the state's currentDispCtgId to the adapter, and the footer
            // is cleared before initialData is submitted as the list.
            it.getAdapter()?.let { adapter ->
                adapter.customProperty = CategorySelectionProperty(
                    currentDispCtgId = data.currentDispCtgId,
                )
                adapter.setFooterInfo(null)
                adapter.submitList(viewModel.initialData)
            }
        }
    }

    companion object {
        const val TAG = "CategorySelectFragment"
        private const val KEY_DATA = "data"
        private const val KEY_TOP_MARGIN = "topMargin"
        /**
         * onCreate needs KEY_DATA, so an instance built without this method fails when it is
         * created.
         */
        fun newInstance(
            displayMall: DisplayMall,
            data: DispCategoryState,
            logData: ReactingLogData?,
            topMargin: Int
        ): CategorySelectionFragment {
            return CategorySelectionFragment().apply {
                // displayMall, data and topMargin go into arguments. logData lives only on this
                // instance.
                arguments = BaseFragment.createBundle(displayMall).apply {
                    putSerializable(KEY_DATA, data)
                    putInt(KEY_TOP_MARGIN, topMargin)
                }
                this.logData = logData
            }
        }
    }
}
