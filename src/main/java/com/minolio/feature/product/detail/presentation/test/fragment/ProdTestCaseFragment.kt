/*
 * Shows an admin list of test cases whose source depends on configType. newInstance stores the
 * type, and onViewCreated binds the layout, titles the bar and attaches the single adapter.
 * requestTestCaseConfig then sends one of five requests for the current top display mall's site.
 * Each success callback hands a non-empty datas list to that adapter. No failure handler is
 * overridden, so a failed or empty response leaves the list as it was. configType must be assigned
 * before the view is created, because both the title and the request branch on it.
 */
package com.minolio.feature.product.detail.presentation.test.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.data.datastore.config.ReqAdmSettingProdTestCaseConfig
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdTestCaseConfig
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import com.minolio.feature.product.review.data.datastore.ReqCdnReviewTestCaseConfig

import unnamed.AdminProdTestCaseBinding
import unnamed.BaseApiRequest.ViewSiteParam
import unnamed.ButtonClickListener
import unnamed.LayoutIds
import unnamed.MallManager
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.TestCaseListAdapter

class ProdTestCaseFragment : BaseFragment() {
    companion object {
        /**
         * Builds the fragment with the mall bundle from createBundle and the chosen type.
         * configType is set on the instance itself and is not put into arguments, so only the
         * object returned here carries it. When no type is given, the default PROD_DETAIL selects
         * the admin-setting request.
         */
        fun newInstance(configType: String = "PROD_DETAIL"): ProdTestCaseFragment {
            val args = createBundle(MallManager.topDisplayMall)
            return ProdTestCaseFragment().apply {
                arguments = args
                this.configType = configType
            }
        }
    }

    /**
     * Picks both the title and the request source from the five strings matched below. Any other
     * value sets no title and sends no request, which leaves the list empty.
     */
    lateinit var configType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Bound to each new view in onViewCreated, so it is only usable from onViewCreated on.
     * Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdminProdTestCaseBinding
    /**
     * Created once with the fragment and attached to each new view in setupList. The callbacks
     * write only to this adapter and never to binding, so they can finish after the view is gone.
     */
    private val adapter = TestCaseListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.admin_prod_test_case, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the setup calls below, since all of them read binding.
        binding = AdminProdTestCaseBinding.bind(view)

        setupTitleBar()
        setupList()

        // Runs on every view creation, so a rebuilt view fetches the list again.
        requestTestCaseConfig()
    }

    private fun setupList() {
        binding.rvTest.adapter = adapter
    }

    private fun setupTitleBar() {
        binding.vTitleBar.run {
            // Each branch sets a fixed title for its configType; an unmatched type keeps the title
            // bar's default.
            when (configType) {
                "PROD_DETAIL_FULL_CASE" -> {
                    setTitle("상품상세 풀케이스 테스트")
                }
                "PROD_DETAIL_OPTION_BAR" -> {
                    setTitle("옵션바 테스트 케이스")
                }
                "PROD_DETAIL" -> {
                    setTitle("상품상세 월별 테스트 케이스")
                }
                "PROD_REVIEW" -> {
                    setTitle("리뷰 테스트 케이스")
                }
                "PROD_DETAIL_BY_AREA" -> {
                    setTitle("지정 영역만 테스트 데이터로 노출")
                }
            }

            // Any title-bar button triggers back navigation, whatever buttonType or data it
            // reports.
            addCallback(object : ButtonClickListener{
                override fun onClickButton(buttonType: String, data: Any?) {
                    onBackPressed()
                }
            })
        }
    }

    /**
     * Three branches use ReqCdnProdTestCaseConfig with different config names, PROD_DETAIL uses
     * the admin-setting request, and PROD_REVIEW uses the review CDN config. All five send the top
     * display mall's siteNo with null and false as the other arguments, and all expect
     * GetProdTestCaseConfig.
     */
    fun requestTestCaseConfig() {
        when(configType){
            "PROD_DETAIL_FULL_CASE" -> {
                ReqCdnProdTestCaseConfig("prod_fullcase_test_config").send(
                    ViewSiteParam(MallManager.topDisplayMall.siteNo),
                    null,
                    false,
                    object : RequestCallback<ReqCdnProdTestCaseConfig, GetProdTestCaseConfig>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqCdnProdTestCaseConfig,
                            response: GetProdTestCaseConfig
                        ) {
                            // A null or empty datas is skipped rather than clearing the adapter,
                            // so an earlier list stays shown. bCacheData is not checked, so cached
                            // and fresh results are handled the same way.
                            response.datas?.takeIf { it.size > 0 }?.let {
                                adapter.setData(it)
                            }
                        }
                    }
                )
            }

            "PROD_DETAIL_OPTION_BAR" -> {
                ReqCdnProdTestCaseConfig("prod_optionbar_test_config").send(
                    ViewSiteParam(MallManager.topDisplayMall.siteNo),
                    null,
                    false,
                    object : RequestCallback<ReqCdnProdTestCaseConfig, GetProdTestCaseConfig>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqCdnProdTestCaseConfig,
                            response: GetProdTestCaseConfig
                        ) {
                            response.datas?.takeIf { it.size > 0 }?.let {
                                adapter.setData(it)
                            }
                        }
                    }
                )
            }

            "PROD_DETAIL" -> {
                ReqAdmSettingProdTestCaseConfig().send(
                    ViewSiteParam(MallManager.topDisplayMall.siteNo),
                    null,
                    false,
                    object : RequestCallback<ReqAdmSettingProdTestCaseConfig, GetProdTestCaseConfig>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqAdmSettingProdTestCaseConfig,
                            response: GetProdTestCaseConfig
                        ) {
                            response.datas?.takeIf { it.size > 0 }?.let {
                                adapter.setData(it)
                            }
                        }
                    }
                )
            }

            "PROD_REVIEW" -> {
                // Review cases come back as GetProdTestCaseConfig, so the same adapter renders
                // them.
                ReqCdnReviewTestCaseConfig().send(
                    ViewSiteParam(MallManager.topDisplayMall.siteNo),
                    null,
                    false,
                    object : RequestCallback<ReqCdnReviewTestCaseConfig, GetProdTestCaseConfig>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqCdnReviewTestCaseConfig,
                            response: GetProdTestCaseConfig
                        ) {
                            response.datas?.takeIf { it.size > 0 }?.let {
                                adapter.setData(it)
                            }
                        }
                    }
                )
            }

            "PROD_DETAIL_BY_AREA" -> {
                ReqCdnProdTestCaseConfig("prod_partical_test_config").send(
                    ViewSiteParam(MallManager.topDisplayMall.siteNo),
                    null,
                    false,
                    object : RequestCallback<ReqCdnProdTestCaseConfig, GetProdTestCaseConfig>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqCdnProdTestCaseConfig,
                            response: GetProdTestCaseConfig
                        ) {
                            response.datas?.takeIf { it.size > 0 }?.let {
                                adapter.setData(it)
                            }
                        }
                    }
                )
            }
        }
    }
}
