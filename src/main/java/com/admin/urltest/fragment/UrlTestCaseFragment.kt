/*
 * Shows URL test cases grouped in the rvTest list, using a UrlTestCaseAdapter held in the field
 * named viewModel. onCreateView inflates the binding and wires the views. onViewCreated then
 * requests the groups for the top display mall's site. A successful response marks every group as
 * expanded and passes the list to the adapter. The back button leaves the screen, while the close
 * button only collapses the groups.
 */
package com.admin.urltest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.admin.urltest.datastore.ReqUrlTestCase
import com.admin.urltest.entity.GetUrlTestCase
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.presentation.BaseFragment
import unnamed.ApiCallbacks
import unnamed.DisplayMallUtil
import unnamed.FragmentUrlTestCaseBinding
import kr.co.minolio.R
import unnamed.UrlTestCaseAdapter

class UrlTestCaseFragment: BaseFragment(){
    companion object{
        @JvmStatic
        fun newInstance(): UrlTestCaseFragment {
            val fragment = UrlTestCaseFragment()
            // The arguments come from the same top display mall whose siteNo is later used for the
            // request.
            fragment.setArguments(BaseFragment.createBundle(DisplayMallUtil.getTopDisplayMall()))
            return fragment
        }
    }

    lateinit var binding: FragmentUrlTestCaseBinding

    /**
     * Created lazily on first access, so the list and the load callback both use this one adapter
     * instance.
     */
    val viewModel by lazy { UrlTestCaseAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned before initViews runs, since initViews reads it and it is a
        // lateinit property.
        binding = FragmentUrlTestCaseBinding.inflate(inflater, container, false)
        initViews()
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 전체 케이스 로딩
        loadUrlTestCases()
    }

    fun initViews() {
        with(binding){
            ivBack.setOnClickListener {
                onBackClicked(it)
            }

            btnClose.setOnClickListener {
                onCloseClicked(it)
            }

            rvTest.adapter = viewModel
        }
    }

    private fun onBackClicked(view : View){
        onBackPressed()
    }

    private fun onCloseClicked(view: View){
        viewModel.closeAllGroups()
    }

    fun loadUrlTestCases(){
        ReqUrlTestCase().send(ApiRequest.MonitoringSiteInfo(DisplayMallUtil.getTopDisplayMall().siteNo), null, false, object : ApiCallbacks.ResultCallback<ReqUrlTestCase, GetUrlTestCase>() {
            override fun onResultSuccess(bCacheData: Boolean, request: ReqUrlTestCase, response: GetUrlTestCase) {
                // This yields null when data is null or when its lateinit groupList was never
                // assigned. Either way the callback returns without touching the adapter.
                val groupList = try {
                    response.data?.groupList
                } catch (e: UninitializedPropertyAccessException) {
                    null
                } ?: return
                // Groups are forced open before display, whatever flag the response carried.
                groupList.forEach { it.isExpanded = true }
                viewModel.setData(groupList)
            }
        })
    }
}
