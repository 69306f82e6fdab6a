/*
 * Shows a titled screen of recommended products that the user can pull to refresh and scroll to
 * load more, with paging done by RecommendProductViewModel. The view model is built lazily by a
 * custom factory that reads the cart remaining amount, shipping type and delivery type from the
 * fragment arguments. The factory also appends the delivery type to logData, the same object the
 * back button later sends with its click log. The factory uses the injected repository, so it must
 * not run before Hilt has injected the fragment.
 */
package com.minolio.feature.product.unit.progressbar.recommand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import com.minolio.feature.product.unit.progressbar.recommand.viewmodel.RecommendProductViewModel
import com.tool.titlebar.GlobalTitleBarView
import javax.inject.Inject
import unnamed.MallManager
import unnamed.FragmentStackManager2 as NavigationHelper
import unnamed.R
import unnamed.ReactingLogger
import unnamed.RecommendRepository as RecommendProductRepository
import unnamed.TitleBarCallback

class RecommendProductFragment : Hilt_RecommendProductFragment() {
    /**
     * Built when the fragment is constructed, so the top display mall's siteNo is read at that
     * moment. Its detail info starts with a "text" entry, and the view model factory adds one
     * more.
     */
    val logData: ReactingLogData? = ReactingLogData("RecommendProductFragment", MallManager.getTopDisplayMall().siteNo, "00116_000000489").apply {
        this.tarea_dtl_info = ReactingLogData.DetailInfo("text")
    }
    @Inject
    lateinit var repository: RecommendProductRepository

    /**
     * The factory runs on the first read of viewModel, which here happens in onViewCreated, after
     * Hilt has filled in repository.
     */
    override val viewModel : RecommendProductViewModel by viewModels { createViewModelFactory(this) }

    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return GlobalTitleBarView(requireContext()).apply {
            setTitle(getString(R.string.product_recommand_title))
            addCallback(object : TitleBarCallback {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Only the BACK button is handled: it sends a reacting log with a fixed
                    // additional value and then pops the fragment stack. Any other button type
                    // does nothing.
                    if (buttonType == "BACK") {
                        var args2 = arrayOf<UnitTextInfo>(UnitTextInfo("tarea_addt_val", "뒤로가기"));
                        ReactingLogger.sendReacting("t00060", logData, args2)
                        NavigationHelper.back(activity)
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lambdas pass this fragment to the companion helpers, which simply forward to the
        // view model's refreshData and loadData.
        recyclerViewHelper?.setSupportPullToRefresh { refreshData(this) }
        // viewModel.hasNext is handed to the helper here, and reading it is what first builds the
        // view model.
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) { loadMoreData(this) }
    }

    companion object {
        private fun refreshData(fragment:RecommendProductFragment){
            fragment.viewModel.refreshData()
        }

        private fun loadMoreData(fragment:RecommendProductFragment){
            fragment.viewModel.loadData()
        }

        private fun createViewModelFactory(fragment:RecommendProductFragment): ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RecommendProductViewModel(fragment.repository, fragment).apply {
                        // Missing arguments leave the view model's fields at their defaults. A
                        // missing key within the arguments becomes an empty string, so
                        // deliveryType "" is still appended to the log.
                        val args = fragment.getArguments()
                        if (args != null) {
                            remainPrice = args.getString("cartRemainAmt", "")
                            shppType = args.getString("shppType", "")
                            deliveryType = args.getString("deliveryType", "")
                            // This changes the shared logData, so every later back-click log
                            // carries the delivery type.
                            fragment.logData?.tarea_dtl_info?.addUnitText(UnitTextInfo("text", deliveryType))
                        }
                    } as T
                }
            }
        }
    }
}
