/*
 * Shows a screen with a back button and a list of every StoreTestItem value. newInstance builds
 * the fragment's arguments from the top display mall. onCreateView inflates the layout and
 * attaches the adapter and back handler, and onViewCreated then fills the adapter, so the list
 * already has its adapter when the data arrives.
 */
package com.minolio.feature.test.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.minolio.base.presentation.BaseFragment
import unnamed.DisplayMallUtil
import kr.co.minolio.R
import unnamed.StoreTestAdapter
import unnamed.AdminSearchDebugSettingBinding as StoreTestLandingBinding

class StoreTestLandingFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): StoreTestLandingFragment {
            val args = createBundle(DisplayMallUtil.getTopDisplayMall())

            val fragment = StoreTestLandingFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Kept as a Lazy so that the delegated adapter property below creates one StoreTestAdapter on
     * first access and reuses it afterwards.
     */
    private val adapterLazy = lazy { StoreTestAdapter() }

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StoreTestLandingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.admin_search_debug_setting, container, false)
        setupRecyclerView()
        bindBackButton()


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setData(StoreTestItem.values())
    }

    private val adapter: StoreTestAdapter by adapterLazy

    private fun bindBackButton() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun setupRecyclerView() {
        binding.rvTest.adapter = adapter
    }
}
