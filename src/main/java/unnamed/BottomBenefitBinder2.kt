/*
 * Binds benefit items into the bottom benefit view of a product unit and routes taps on them to
 * ActionDispatcher. The constructor wires up the view, forwards frame taps as a click on the root,
 * and builds the default listener. setData then clears layer info views, stores the log data that
 * the listener passes along, and shows or hides the list. Layer popups are positioned with
 * getBenefitLeftOffset, which measures once and reuses the result.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView

/**
 * rv_bottom_mark 컨트롤 Binder 용 유틸 클래스
 */
@StabilityInferred(parameters = 0)
open class BottomBenefitBinder2(
    private val rootView: View,
    private val bridgeCallback: ScreenContext,
    private val rvBottomBenefit: ProdUnitBottomBenefitView = rootView.findViewById(ViewIds.rvBottomMark)
) {
    // rvBottomMark 에 대한 lay 좌표 캐시.
    private var cachedLeft: Int? = null

    /**
     * Set by setData, so taps that come before the first setData call pass null.
     */
    private var reactingLogData: ReactingLogData? = null
    /**
     * Built in init; a listener given to setCallback only reaches the view on the next setData
     * call.
     */
    private var callback: BenefitAdapter.BenefitClickListener

    init {
        rvBottomBenefit.initView(bridgeCallback)
        rvBottomBenefit.setOnClickFrameListener {
            rootView.performClick()
        }

        // removed layer info from rootView
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeAllLayerInfoViews(rootView as? ViewGroup)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })

        callback = object : BenefitAdapter.BenefitClickListener {
            override fun onClickAdditionalInfo(
                anchorView: View, layerInfoTxt: String?,
                additionalInfoUiType: AdditionalInfoUiType
            ) {
                // DELI_TODAY and SHPP_CST open a layer only when text is present, each with its
                // own code. M_PICKUP always dispatches, passing the tag's product unit or null.
                // Other types are ignored.
                when (additionalInfoUiType) {
                    AdditionalInfoUiType.DELI_TODAY -> {
                        if (layerInfoTxt.isNullOrEmpty().not()) {
                            ActionDispatcher.onActionLayerInfo(
                                rootView as ViewGroup,
                                anchorView,
                                "t00079",
                                layerInfoTxt,
                                reactingLogData,
                                getBenefitLeftOffset()
                            )
                        }
                    }

                    AdditionalInfoUiType.M_PICKUP -> {
                        ActionDispatcher.onActionStorePick(
                            rootView.tag as? ProductUnit,
                            rootView as ViewGroup,
                            anchorView,
                            reactingLogData,
                            getBenefitLeftOffset()
                        )
                    }

                    AdditionalInfoUiType.SHPP_CST -> {
                        if (layerInfoTxt.isNullOrEmpty().not()) {
                            ActionDispatcher.onActionLayerInfo(
                                rootView as ViewGroup,
                                anchorView,
                                "t00170",
                                layerInfoTxt,
                                reactingLogData,
                                getBenefitLeftOffset()
                            )
                        }
                    }

                    else -> {
                        // ignore
                    }
                }
            }

            override fun onClickTag(tagNm: String) {
                // The tag action needs a product unit, so taps are dropped when the tag holds
                // anything else.
                if (rootView.tag is ProductUnit) {
                    ActionDispatcher.onActionTag(
                        rootView.tag as ProductUnit,
                        tagNm,
                        bridgeCallback,
                        reactingLogData
                    )
                }
            }
        }
    }

    /**
     * rvBottomMark view 에서 부모 width 기준 Lay 포시션을 반환한다.
     */
    fun getBenefitLeftOffset(): Int {
        // Later calls return the cached value, so the offset does not follow layout changes. If
        // the root is not a ViewGroup, the local drawing-rect left is used. If the conversion
        // throws, for example because the view is not a descendant of the root, 0 is cached.
        val frame = cachedLeft ?: run {
            val rect = Rect()
            rvBottomBenefit.getDrawingRect(rect)
            val result = try {
                (rootView as? ViewGroup)?.offsetDescendantRectToMyCoords(rvBottomBenefit, rect)
                rect.left
            } catch (e: Exception) {
                0
            }
            result
        }
        cachedLeft = frame
        return frame
    }

    fun setCallback(callback: BenefitAdapter.BenefitClickListener) {
        this.callback = callback
    }

    fun setData(
        benefitList: ArrayList<BenefitViewItem>?,
        isCollapse: Boolean,
        logData: ReactingLogData?
    ) {
        // Clears popups left from a previous binding before the new data is applied.
        removeAllLayerInfoViews(rootView as? ViewGroup)
        reactingLogData = logData
        // This method never makes the view visible again after collapsing it.
        if (!isCollapse) {
            rvBottomBenefit.setData(benefitList, callback)
        } else {
            rvBottomBenefit.isVisible = false
        }
    }
}
