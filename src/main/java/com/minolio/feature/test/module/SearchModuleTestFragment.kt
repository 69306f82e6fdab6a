/*
 * Provides a screen for trying search modules: the tester picks a module type and a store type
 * from two spinners, edits four option fields, and opens the search home with those values. Each
 * spinner selection stores its position and refills the fields from sample data for the chosen
 * store type, except the Custom store type, which clears them. The search button reads the fields
 * back in a type-specific order that mirrors applySampleData, so the two mappings must be changed
 * together. A keyboard detector, started once the fragment is resumed, sets the root view's bottom
 * margin to the keyboard height and follows the fragment's pause, resume and view teardown.
 */
package com.minolio.feature.test.module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.test.module.entity.TestModuleSearch
import unnamed.AdminSearchModuleTestFragmentBinding
import unnamed.KeyboardDetector
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.SearchHomeLauncher as SearchNavigator

class SearchModuleTestFragment : BaseFragment() {
    /**
     * Bound to each new view in onViewCreated, so it works only from onViewCreated on.
     */
    private lateinit var binding: AdminSearchModuleTestFragmentBinding
    /**
     * Created on first access in onCreate rather than at construction, and receives this fragment
     * as its second argument.
     */
    private val keyboardDetector by lazy { KeyboardDetector(fragmentActivity, this@SearchModuleTestFragment) }

    /**
     * Last selected spinner positions, read by the search button and by applySampleData; both
     * start at 0, which is the pair the posted setup in onViewCreated uses if no selection event
     * has run yet.
     */
    var unitTypePosition = 0
    var storeTypePosition = 0

    /**
     * Used when the Custom store type is picked, so the tester starts from empty fields instead of
     * sample values.
     */
    fun clearOptionFields() {
        binding.edtOption01.setText("")
        binding.edtOption02.setText("")
        binding.edtOption03.setText("")
        binding.edtOption04.setText("")
    }

    private fun initBackButton() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    fun initSearchButton() {
        binding.cbSearch.setOnClickListener {
            // Each module type maps the option fields to the search info in its own order
            val info = when (binding.gsModuleType.adapter?.getItem(unitTypePosition) as? TestModuleSearch.ModuleUnitType) {
                // Field 2 is read by neither branch. With sample data, SearchBar holds optnVal1,
                // optnVal4 and optnVal5 in fields 1, 3 and 4, so it sends (optnVal1, optnVal5,
                // optnVal4).
                TestModuleSearch.ModuleUnitType.SearchBar -> SearchInfo(
                    SearchInfo.ModuleInfo(
                        binding.edtOption01.text.toString(),
                        binding.edtOption04.text.toString(),
                        binding.edtOption03.text.toString()
                    )
                )
                // With sample data, SearchButton holds optnVal4, optnVal1 and optnVal5 in fields
                // 1, 3 and 4, so it sends the same triple (optnVal1, optnVal5, optnVal4) as
                // SearchBar.
                TestModuleSearch.ModuleUnitType.SearchButton -> SearchInfo(
                    SearchInfo.ModuleInfo(
                        binding.edtOption03.text.toString(),
                        binding.edtOption04.text.toString(),
                        binding.edtOption01.text.toString()
                    )
                )
                else -> null
            }
            if (info != null) {
                SearchNavigator.addSearchHomeFragment(displayMall, info)
            }
        }
    }

    fun initSpinners() {
        binding.gsModuleType.apply {
            setDataList(TestModuleSearch.ModuleUnitType.values() as ArrayList<TestModuleSearch.ModuleUnitType>)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position is stored first so that applySampleData sees the new unit type.
                    // Unlike a store-type change, this refills the fields even when Custom is
                    // selected.
                    unitTypePosition = position
                    updateOptionHints(position)
                    applySampleData(unitTypePosition, storeTypePosition)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })
        }

        binding.gsStoreType.apply {
            setDataList(TestModuleSearch.ModuleStoreType.values() as ArrayList<TestModuleSearch.ModuleStoreType>)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    storeTypePosition = position
                    // A null item still updates storeTypePosition but leaves the fields as they
                    // are.
                    when (parent?.adapter?.getItem(position) as? TestModuleSearch.ModuleStoreType) {
                        null -> Unit
                        TestModuleSearch.ModuleStoreType.Custom -> clearOptionFields()
                        else -> applySampleData(unitTypePosition, storeTypePosition)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            })
        }
    }

    fun updateOptionHints(
        position: Int,
    ) {
        // Returns before touching any field when the item is not a ModuleUnitType.
        val value =
            binding.gsModuleType.adapter?.getItem(position) as? TestModuleSearch.ModuleUnitType ?: return
        // Set from the display mall on every call, before the hints, whatever the module type.
        binding.edtOption02.isEnabled = !displayMall.isEmartMallOrGrocery
        // Both branches set all four hints, so no hint from the previous type remains after a
        // switch.
        when (value) {
            TestModuleSearch.ModuleUnitType.SearchBar -> {
                binding.edtOption01.hint = "옵션값1, modulePropId"
                binding.edtOption02.hint = "옵션값2, 타이틀명 (Acme 전용)"
                binding.edtOption03.hint = "옵션값4, 몰 라벨 (Globex 전용)"
                binding.edtOption04.hint = "옵션값5, 자동완성"
            }
            TestModuleSearch.ModuleUnitType.SearchButton -> {
                binding.edtOption01.hint = "입력값1, 몰 라벨 (Globex 전용)"
                binding.edtOption02.hint = "입력값2, 타이틀명 (Acme 전용)"
                binding.edtOption03.hint = "입력값3, modulePropId"
                binding.edtOption04.hint = "입력값5, 자동완성"
            }
        }
    }

    fun applySampleData(
        unitPosition: Int,
        storePosition: Int,
    ) {
        // A null unit type leaves the fields unchanged. A null store type is still passed as-is to
        // ModuleSampleData.getValue.
        val unitType =
            binding.gsModuleType.adapter?.getItem(unitPosition) as? TestModuleSearch.ModuleUnitType
        val storeType =
            binding.gsStoreType.adapter?.getItem(storePosition) as? TestModuleSearch.ModuleStoreType
        when (unitType) {
            TestModuleSearch.ModuleUnitType.SearchBar -> {
                val value = TestModuleSearch.ModuleSampleData.getValue(storeType)
                binding.edtOption01.setText(value.optnVal1)
                binding.edtOption02.setText(value.optnVal2)
                binding.edtOption03.setText(value.optnVal4)
                binding.edtOption04.setText(value.optnVal5)
            }
            TestModuleSearch.ModuleUnitType.SearchButton -> {
                val value = TestModuleSearch.ModuleSampleData.getValue(storeType)
                binding.edtOption01.setText(value.optnVal4)
                binding.edtOption02.setText(value.optnVal2)
                binding.edtOption03.setText(value.optnVal1)
                binding.edtOption04.setText(value.optnVal5)
            }
            null -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The margin is replaced rather than added to, so repeated callbacks do not accumulate.
        keyboardDetector.addCallback { keyboardVisible, keyboardHeight, keyboardHeightPercentage ->
            // Lifts the content above the keyboard
            view?.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, keyboardHeight)
                it.layoutParams = params
            }
        }
        // Detection begins only once the lifecycle reaches resumed, not in onCreate itself.
        lifecycleScope.launchWhenResumed { keyboardDetector.start() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(LayoutIds.admin_search_module_test_fragment, container, false)

    override fun onDestroyView() {
        // The detector and its callback belong to the fragment, not the view. Here the keyboard is
        // hidden and the detector stopped together with the view.
        super.onDestroyView()
        KeyboardUtils.hide(fragmentActivity)
        keyboardDetector.stop()
    }

    override fun onPauseFragment() {
        super.onPauseFragment()
        // Paired with resume below through the base fragment's own pause and resume hooks.
        keyboardDetector.pause()
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        keyboardDetector.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the init calls, since every one of them dereferences binding.
        binding = AdminSearchModuleTestFragmentBinding.bind(view)
        initBackButton()
        initSpinners()
        initSearchButton()

        // Deferred until the view's message queue runs. The hints always use position 0, while the
        // data uses the stored positions, which may already have changed if a selection event
        // fired first.
        requireView().post {
            updateOptionHints(0)
            applySampleData(unitTypePosition, storeTypePosition)
        }
    }

    companion object {
        fun newInstance(): SearchModuleTestFragment {
            // Packs MallManager's current top display mall into the arguments through
            // BaseFragment.createBundle.
            val bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            return SearchModuleTestFragment().apply { arguments = bundle }
        }
    }
}
