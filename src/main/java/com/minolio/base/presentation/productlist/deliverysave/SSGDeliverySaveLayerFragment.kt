/*
 * Shows the delivery-save product list layer, titled with the delivery_save_list string, whose
 * rows come from SsgDeliverySaveViewModel. In onViewCreated it reads the site number from its
 * arguments and subscribes to the view model's item list and loading flag. It then hooks automatic
 * paging. A first load shows the footer spinner, while later pages are requested quietly through
 * moreData and only log a reacting event.
 */
package com.minolio.base.presentation.productlist.deliverysave

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment
import unnamed.ListItem
import unnamed.R
import unnamed.ReactingLogger
import unnamed.RecyclerAdapter

/**
 * 배송비 SAVE 상품 목록 레이어
 */
class SSGDeliverySaveLayerFragment : RecyclerTitleLayerFragment() {
    /**
     * The factory passes this fragment in, so the view model reads its display mall and
     * product-unit callbacks from here.
     */
    private val viewModel: SsgDeliverySaveViewModel by viewModels(factoryProducer = { FragmentViewModelFactory(this) })
    /**
     * Stays empty until onViewCreated reads the argument, so requests sent before that carry an
     * empty siteNo.
     */
    private var siteNo = ""
    override fun getRecyclerAdapter(): RecyclerAdapter = DeliverySaveListAdapter(displayMall)
    override fun loadData() {
        // Passing true makes the view model post loading=true, which shows the footer spinner
        // before the request goes out.
        viewModel.loadData(siteNo, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        siteNo = arguments?.getString(EXTRA_KEY_SITE_NO, "") ?: ""
        viewModel.itemList.observe(viewLifecycleOwner) { onItemListChanged(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        recyclerHelper.supportAutoMoreData { onAutoMoreData() }
        setTitle(getString(R.string.delivery_save_list))
    }

    /**
     * The Boolean is handed to addItems as is: the frequent list always sends true, while the best
     * list sends its hasNext flag.
     */
    private fun onItemListChanged(tg: Pair<ArrayList<ListItem>?, Boolean>) {
        tg.first?.let {
            // An empty page adds nothing and leaves the adapter untouched.
            if (it.isEmpty()) return
            recyclerHelper.addItems(it, tg.second)
            recyclerHelper.notifyAdapter()
        }
    }

    /**
     * 로딩중일때 푸터에 로딩 프로그래스 노출
     */
    private fun onLoadingChanged(b: Boolean) {
        if (b) showFooterLoading()
        else setFooterView(0)
    }

    /**
     * Called by the recycler helper when scrolling reaches the end; it logs the click and asks for
     * the next page.
     */
    private fun onAutoMoreData() {
        ReactingLogger.sendReacting(
            "장바구니_배송비SAVE",
            "상품_목록",
            "더보기"
        )
        viewModel.moreData(siteNo)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): SSGDeliverySaveLayerFragment = SSGDeliverySaveLayerFragment().also { layer -> layer.arguments = bundle }
        const val EXTRA_KEY_SITE_NO = "siteNo"
    }
}
