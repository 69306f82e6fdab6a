/*
 * Shows a pop-up layer that lists card entries taken from a PrdLayerInfoRoot, sliding in from the
 * top with a title bar and a back button. newInstance wraps this class by name in a
 * LayerContainerFragment and passes the layer data along. getLayerPop casts extraData back to that
 * type, and both the title bar and the view model factory read it from there. loadData only asks
 * the view model to build the list.
 */
package com.minolio.feature.product.detail.presentation.common.prdinfo.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.fragment.LayerContainerFragment
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.titlebar.GlobalTitleBarView
import unnamed.AnimationHost
import unnamed.BaseUnitViewHolder
import unnamed.ButtonClickListener
import unnamed.CornerMode
import unnamed.GlobalTitleBarUiData
import unnamed.R
import unnamed.SwipeBackConfig

class CardMoreLayerFragment : AbstractGlobalFragment(), AnimationHost {

    companion object {

        /**
         * The drag direction is TOP with a left offset of 0, and the arguments bundle carries the
         * display mall from the property's bridge callback.
         */
        fun newInstance(layerPop: PrdLayerInfoRoot, property: BaseUnitViewHolder.ViewHolderProperty): LayerContainerFragment {
            return LayerContainerFragment.newInstance(
                CardMoreLayerFragment::class.java.name,
                BaseFragment.createBundle(property.bridgeCallback.displayMall),
                SwipeBackConfig.Builder()
                    .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                    .setOffsetLeft(0)
                    .build(),
                layerPop
            )
        }
    }


    override val viewModel: CardMoreViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                // The fragment itself goes in as the ScreenContext, and the unchecked cast is
                // there because this factory only ever builds CardMoreViewModel.
                return CardMoreViewModel(getLayerPop(), this@CardMoreLayerFragment) as T
            }
        }
    }

    private var titleBar: GlobalTitleBarView? = null



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any footer info on the list adapter, and the null-safe calls skip this when no
        // helper or adapter exists yet.
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
    }

    override fun createTopView(inflater: LayoutInflater, container: ViewGroup?): View {
        val titleBar = GlobalTitleBarView(requireContext())

        // The event_benefit string is the fallback title when there is no layer data or its title
        // is null or empty, so a title of "" shows the fallback.
        getLayerPop()?.let {
            val title = it.layerInfoTitle
            if (!title.isNullOrEmpty()) {
                titleBar.setTitle(title)
            } else titleBar.setTitle(R.string.event_benefit)
        } ?: let { titleBar.setTitle(R.string.event_benefit) }

        // Registers a single right button whose type is "BACK", and the callback below maps only
        // that type to onBackPressed while ignoring all others.
        titleBar.setData(GlobalTitleBarUiData.Builder()
            .setRightBtnList(arrayListOf("BACK"), "")
            .build()
        );
        titleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                when (buttonType) {
                    "BACK" -> {
                        onBackPressed()
                    }
                }
            }
        })
        titleBar.setCornerMode(CornerMode.RECT)
        this.titleBar = titleBar
        return titleBar
    }

    /**
     * Returns null when extraData is missing or of another type, and then the view model loads
     * nothing.
     */
    fun getLayerPop(): PrdLayerInfoRoot? {
        val target = extraData
        return target as? PrdLayerInfoRoot
    }


    override fun loadData() {
        viewModel.loadInit()
    }

}
