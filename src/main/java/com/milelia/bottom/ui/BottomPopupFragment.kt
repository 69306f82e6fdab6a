package com.milelia.bottom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.api.launch.option.data.PopupItemDiData
import com.melvetix.data.DisplayMall
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.base.presentation.BaseFragment
import com.tool.viewpager2.GlobalRollingViewPager
import unnamed.BaseUnitViewHolder
import unnamed.EmergencyNoticeAdapter
import unnamed.MallManager
import unnamed.R
import unnamed.ToastUtil
import unnamed.convertUiDatas
import unnamed.saveNotOpenPopupKeys

/**
 * Bottom popup shown in a layer over the mall main screen: the popup items roll in a pager at the
 * bottom, over a dimmed background. Coupon buttons issue the coupon through the view model, and
 * its answer is shown as a toast.
 */
class BottomPopupFragment : BaseFragment() {

    enum class PopupType {
        LAUNCH, TEMPLATE, HOTEL, FLIGHT
    }

    companion object {
        private const val KEY_POPUP_TYPE = "popupType"

        /**
         * Wraps the popup in a layer container. The items travel as the container's extra data,
         * so they are not copied into the arguments.
         */
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall?,
            items: ArrayList<PopupItemDiData>,
            popupType: PopupType
        ): LayerContainerFragment {
            val bundle = Bundle().apply { putSerializable(KEY_POPUP_TYPE, popupType) }
            return LayerContainerFragment.newInstance(
                displayMall ?: MallManager.getTopDisplayMall(),
                BottomPopupFragment::class.java,
                bundle,
                extraData = items
            )
        }
    }

    /** LAUNCH when the arguments carry no type. */
    val popupType: PopupType
        get() = arguments?.getSerializable(KEY_POPUP_TYPE) as? PopupType ?: PopupType.LAUNCH

    private val viewModel: BottomPopupViewModel by viewModels { ViewModelFactory(this) }

    /** At most the first five items are shown. */
    private val uiDatas by lazy {
        @Suppress("UNCHECKED_CAST")
        val items = (parentFragment as? LayerContainerFragment)?.extraData as? ArrayList<PopupItemDiData>
        convertUiDatas(items ?: arrayListOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bottom_popup, container, false)

        val adapter = EmergencyNoticeAdapter(
            BaseUnitViewHolder.ViewHolderProperty(this, videoViewModel()),
            onLink = { onClose() },
            onCouponDownload = { coupon -> coupon?.let { viewModel.requestCoupon(displayMall, it) } }
        )
        view.findViewById<GlobalRollingViewPager>(R.id.vpPager).apply {
            useInfiniteScroll = uiDatas.size > 1
            setAdapter(adapter, this@BottomPopupFragment)
        }
        adapter.setData(uiDatas)

        // A tap on the dimmed area closes the popup; taps inside the sheet stay in it.
        view.setOnClickListener { onClose() }
        view.findViewById<View>(R.id.llBottom).setOnClickListener { }
        view.findViewById<View>(R.id.tvNotToday).setOnClickListener {
            saveNotOpenPopupKeys(uiDatas, popupType)
            onClose()
        }
        view.findViewById<View>(R.id.tvClose).setOnClickListener { onClose() }

        viewModel.couponCompleteMsg.observe(viewLifecycleOwner) { msg -> ToastUtil.show(msg) }
        return view
    }

    override fun onBackPressed(): Boolean {
        onClose()
        return true
    }

    /** Closes the layer that holds this popup. */
    fun onClose() {
        (parentFragment as? LayerContainerFragment)?.close()
    }
}
