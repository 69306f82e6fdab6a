/*
 * Binds a list of benefit items to the bottom benefit view inside a product row and turns its
 * additional-info clicks into store-pickup or layer-info actions on the row. The constructor wires
 * the view, forwards frame clicks to the row's own click handling and clears any layer-info views
 * when the row is attached again. setData clears them once more, stores the log data that the
 * click listener reads later, and hands the list on.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import unnamed.BenefitAdapter.BenefitClickListener

class BottomBenefitBinder(private val rootView: View, bridgeCallback: ScreenContext) {

    private val benefitView: ProdUnitBottomBenefitView = rootView.findViewById<View>(R.id.rvBottomMark) as ProdUnitBottomBenefitView
    private var logData: ReactingLogData? = null
    private lateinit var listener: BenefitClickListener

    init {
        benefitView.initView(bridgeCallback)
        benefitView.setOnClickFrameListener {
            rootView.performClick()
        }

        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                removeAllLayerInfoViews(rootView as ViewGroup)
            }
            override fun onViewDetachedFromWindow(v: View) { }
        })

        listener = object : BenefitClickListener {
            override fun onClickAdditionalInfo(anchorView: View, layerInfoTxt: String?, additionalInfoUiType: AdditionalInfoUiType) {
                when (additionalInfoUiType) {
                    AdditionalInfoUiType.M_PICKUP -> {
                        // The product comes from the row's tag and is null when the tag holds
                        // anything else.
                        ActionDispatcher.onActionStorePick(rootView.tag as? ProductUnit, rootView as ViewGroup, anchorView, logData)
                    }

                    AdditionalInfoUiType.DELI_TODAY -> {
                        // DELI_TODAY and SHPP_CST only open a layer when there is text to show,
                        // each with its own fixed code; other types do nothing.
                        if (!layerInfoTxt.isNullOrEmpty()) {
                            ActionDispatcher.onActionLayerInfo(rootView as ViewGroup, anchorView, "t00079", layerInfoTxt, logData)
                        }
                    }

                    AdditionalInfoUiType.SHPP_CST -> {
                        if (!layerInfoTxt.isNullOrEmpty()) {
                            ActionDispatcher.onActionLayerInfo(rootView as ViewGroup, anchorView, "t00170", layerInfoTxt, logData)
                        }
                    }

                    else -> Unit
                }
            }

            override fun onClickTag(tagNm: String) {
                // 이몰에서 미사용
                TODO("이몰에서 미사용")
            }
        }
    }

    fun setData(benefitList: ArrayList<BenefitViewItem>?, logData: ReactingLogData?) {
        removeAllLayerInfoViews(rootView as? ViewGroup)
        // Stored before binding so that clicks handled afterwards log with this call's data.
        this.logData = logData
        benefitView.setData(benefitList, listener)
    }
}
