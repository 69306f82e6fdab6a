/*
 * Shows one deal option select box: a text header that, for a component (CMPT) or a component
 * option (CMPT_OPTION), displays either a prompt or the chosen entry's name, and builds the list
 * of entries a picker can show. The secondary constructor stores its collaborators through
 * initialize and then calls updateOption(-1), so initialize must run before any updateOption call,
 * because initName and the other lateinit fields are read there. A click goes through
 * clickOptionName to the header listener, together with the tags that updateOption put on the name
 * view. A pick comes back through onSelectedSelectBox, which refreshes the text and list and then
 * tells the listener what to load, reset, close or mark sold out.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import unnamed.BR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import unnamed.DealItemBase as BaseDealSelectBoxItem
import unnamed.DealOptHeaderTextSelectBoxBinding
import unnamed.DealOptType
import unnamed.DealSelectBoxOptionItem
import unnamed.DealOptionManager as DealStockAction
import kr.co.minolio.R
import unnamed.LayoutIds
import unnamed.OnDealOptHeaderListener
import unnamed.OptFooterTextBoxHelper as OptBarViewHelper
import unnamed.SelectBoxListener
import unnamed.ToastUtil
import unnamed.ViewIds
import java.util.ArrayList

/**
 * Deal Select View Component Layout 레이아웃
 */
class DealOptHeaderTextSelectBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), SelectBoxListener {
    /**
     * Inflated in init and attached to this layout, so it exists before either constructor body
     * runs.
     */
    private val binding: DealOptHeaderTextSelectBoxBinding                      //! 바인딩

    /**
     * Supplies the index lookups, the display item builder and the stock service whose component
     * map backs CMPT boxes.
     */
    private lateinit var dealStockAction: DealStockAction                       //! 딜 재고 작업
    private lateinit var onDealOptHeaderListener: OnDealOptHeaderListener       //! 딜 옵션 헤더 리스너
    private lateinit var optBarViewHelper: OptBarViewHelper                     //! 옵션바 뷰 헬퍼
    /**
     * Null by default; for CMPT_OPTION boxes it holds the component whose option list is read by
     * updateOption and onSelectedSelectBox.
     */
    private var dealSelectBoxOptionItem: DealSelectBoxOptionItem? = null        //! 딜 구성품 옵션 데이터
    private lateinit var optionTxt: String                                      //! 표시되는 옵션 텍스트
    private lateinit var dealOptType: DealOptType                               //! 딜 옵션 타입 (구성상품, 구성상품 옵션)
    /**
     * A value of -1 means nothing is selected; updateOption treats any negative value as
     * unselected, but updateBackground checks only for exactly -1.
     */
    private var selectedIdx: Int                                                //! 선택된 옵션 인덱스
    private lateinit var initName: String                                       //! 초기 상태 값
    /**
     * Replaced by a new list on each updateOption call, so a reference taken earlier from
     * getSelectBoxDataList or from the view tag does not see later rebuilds.
     */
    private lateinit var selectBoxDataList: ArrayList<BaseDealSelectBoxItem>    //! 셀렉트 박스 아이템

    /**
     * 생성자
     *
     */
    init
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_deal_opt_header_text_select_box, this, true)
        selectedIdx = -1
    }

    /***
     * 딜 옵션 헤더용 생성자
     *
     * @param context                                                   컨텍스트
     * @param dealStockAction                                           딜 재고 작업
     * @param dealOptType                                               딜 옵션 타입
     * @param listener                                                  딜 옵션 헤더 리스너
     * @param helper                                                    옵션바 뷰 헬퍼
     * @param dealSelectBoxOptionItem                                   딜 셀렉트 박스에서의 구성상품 옵션 데이터
     */
    constructor(context: Context, dealStockAction: DealStockAction, dealOptType: DealOptType, listener: OnDealOptHeaderListener, helper: OptBarViewHelper, dealSelectBoxOptionItem: DealSelectBoxOptionItem? = null) : this(context)
    {
        // Exposes this instance to the bound layout under the variable vm.
        binding.setVariable(BR.vm, this)

        initialize(dealStockAction, dealOptType, listener, helper, dealSelectBoxOptionItem)
        // Starts with no selection, so the text shows initName and the picker list is filled right
        // away.
        updateOption(-1)
    }

    /**
     * 선택된 셀렉트 박스 클릭 되었을때 이벤트 함수
     *
     * @param idx                                                       선택 인덱스
     */
    override fun onSelectedSelectBox(idx: Int, data: Any?)
    {
        // Picks that arrive through the picker are treated as user actions, so listener events are
        // sent.
        onSelectedSelectBox(idx, true)
    }

    /**
     * 업데이트 옵션
     *
     * @param idx                                                       선택 인덱스
     */
    fun updateOption(idx: Int)
    {
        selectedIdx = idx
        selectBoxDataList = ArrayList()

        // A negative index shows the prompt; otherwise the name is looked up from the index, and
        // an empty string is used when the lookup gives null.
        if (selectedIdx < 0)
        {
            optionTxt = initName
        }
        else
        {
            if (dealOptType == DealOptType.CMPT)
            {
                // The index is resolved against the stock service's component map, the same map
                // the list loop below iterates.
                val dealCmptItem = dealStockAction.getDealSelectBoxOptionItemFromIndex(dealStockAction.stockService.dealCmptMap, selectedIdx)
                optionTxt = dealCmptItem?.cmptOptionName ?: ""
            }
            else if (dealOptType == DealOptType.CMPT_OPTION)
            {
                // Resolves the index to unit items in the stored component's uitemList, then to a
                // display item whose name becomes the text.
                val dealUItemList = dealStockAction.getDealUItemListFromIndex(dealSelectBoxOptionItem?.dealItemOptionFrebieList?.uitemList, selectedIdx)
                val baseDealSelectBoxItem = dealStockAction.getBaseDealSelectBoxItem(context, dealOptType, dealSelectBoxOptionItem, dealUItemList)
                optionTxt = baseDealSelectBoxItem?.selectBoxItemName ?: ""
            }
        }

        // The picker list is rebuilt whether or not anything is selected; entries for which
        // getBaseDealSelectBoxItem returns null are left out.
        if (dealOptType == DealOptType.CMPT)
        {
            val cmptMap = dealStockAction.stockService.dealCmptMap
            val keySet = cmptMap.keys
            for (cmptKey in keySet)
            {
                val baseDealSelectBoxItem = dealStockAction.getBaseDealSelectBoxItem(context, dealOptType, cmptMap[cmptKey], null)
                baseDealSelectBoxItem?.let { selectBoxDataList.add(it) }
            }
        }
        else if (dealOptType == DealOptType.CMPT_OPTION)
        {
            // A null component or a null option list gives an empty loop and an empty picker list.
            for (item in dealSelectBoxOptionItem?.dealItemOptionFrebieList?.uitemList ?: ArrayList())
            {
                /* 01. 단품 ID가 "00000"인 아이템은 목록에서 제외한다. */
                if ("00000" == item.uitemId)
                {
                    continue
                }

                val baseDealSelectBoxItem = dealStockAction.getBaseDealSelectBoxItem(context, dealOptType, dealSelectBoxOptionItem, item)
                baseDealSelectBoxItem?.let { selectBoxDataList.add(it) }
            }
        }


        // Text, accessibility description and tags are written together, so clickOptionName can
        // read the prompt, type and list back from the clicked view.
        binding.rootView.contentDescription = optionTxt
        binding.name.text = optionTxt
        binding.name.setTag(ViewIds.deal_selectbox_init_name, initName)
        binding.name.setTag(ViewIds.deal_selectbox_type, dealOptType)
        binding.name.setTag(ViewIds.deal_selectbox_data, selectBoxDataList)
        // Called last so the background matches the selectedIdx that was just stored.
        updateBackground()
    }

    /**
     * 클릭 로그
     *
     * @param pageName                                                  페이지명
     */
    fun sendClickLog(pageName: String?)
    {
        // For example, pageName "옵션_상세레이어" gives the screen name "옵션_상세레이어_클릭"; a null pageName is
        // formatted as the text null.
        val scn = String.format("%s_클릭", pageName)
        optBarViewHelper.sendReacting("t00060", "00004_000000045", "text", null, "tarea_addt_val", pageName, null, scn)
    }

    /***
     * 지정된 속성값 초기화
     *
     * @param dealStockAction                                           딜 재고 작업
     * @param dealOptType                                               딜 옵션 타입
     * @param onDealOptHeaderListener                                   딜 옵션 헤더 리스너
     * @param optBarViewHelper                                          옵션바 뷰 헬퍼
     * @param dealSelectBoxOptionItem                                   셀렉트 박스에서의 구성상품 옵션 데이터
     */
    fun initialize(dealStockAction: DealStockAction, dealOptType: DealOptType, onDealOptHeaderListener: OnDealOptHeaderListener, optBarViewHelper: OptBarViewHelper, dealSelectBoxOptionItem: DealSelectBoxOptionItem?)
    {
        // Only stores values and does not refresh the view; updateOption must be called afterwards
        // for the text and list to reflect them.
        this.dealStockAction = dealStockAction
        this.dealOptType = dealOptType
        this.onDealOptHeaderListener = onDealOptHeaderListener
        this.dealSelectBoxOptionItem = dealSelectBoxOptionItem
        this.optBarViewHelper = optBarViewHelper

        // initName is assigned only for these two types; the resource string is passed through a
        // plain %s format.
        if (dealOptType == DealOptType.CMPT)
        {
            initName = String.format("%s", context.getString(R.string.deal_prod_select))
        }
        else if (dealOptType == DealOptType.CMPT_OPTION)
        {
            initName = String.format("%s", context.getString(R.string.deal_option_select))
        }
    }

    /***
     * 옵션명 클릭에 관한 이벤트 처리 함수
     *
     * @param view 뷰
     */
    fun clickOptionName(view: View)
    {
        // For option boxes, a click is refused with a sold-out toast when the parent component's
        // sold-out or stopped flag is "Y"; no log or listener call happens in that case.
        if (view.getTag(ViewIds.deal_selectbox_type) == DealOptType.CMPT_OPTION)
        {
            val dealCmptItemList = dealSelectBoxOptionItem?.dealCmptItemList
            if (dealCmptItemList != null)
            {
                if ("Y" == dealCmptItemList.soldOutYn || "Y" == dealCmptItemList.stoppedSellingYn)
                {
                    ToastUtil.showPDToastNormal(context.getString(R.string.uitem_soldout))

                    return
                }
            }
        }

        // Logs under a page name that matches the box type before the listener opens the picker.
        if (dealOptType == DealOptType.CMPT)
        {
            sendClickLog("상품_상세레이어")
        }
        else if (dealOptType == DealOptType.CMPT_OPTION)
        {
            sendClickLog("옵션_상세레이어")
        }

        // Reads the prompt, type and list from the clicked view's tags rather than from the
        // fields, so the view must be one that updateOption tagged; the casts fail if those tags
        // are missing.
        onDealOptHeaderListener.onSelectBoxTab(false, false, selectedIdx, view.getTag(ViewIds.deal_selectbox_init_name) as String, view.getTag(ViewIds.deal_selectbox_type) as DealOptType, view.getTag(ViewIds.deal_selectbox_data), this)
    }

    /***
     * 선택값에 따라 바탕 이미지 변경 처리 함수
     */
    fun updateBackground()
    {
        // Only exactly -1 gets the unselected background; any other negative value gets the
        // selected one.
        if (selectedIdx == -1)
        {
            binding.name.setBackgroundResource(R.drawable.shape_pd_search_box_pd)
        }
        else
        {
            binding.name.setBackgroundResource(R.drawable.shape_pd_search_box)
        }
    }

    /***
     * 조건에 따른 선택된 요소 처리 함수
     *
     * @param idx                                                       인덱스
     * @param sendEvent                                                 이벤트 전송 여부
     */
    fun onSelectedSelectBox(idx: Int, sendEvent: Boolean)
    {
        // Updates the text and list first, so selectedIdx below equals idx.
        updateOption(idx)

        if (selectedIdx >= 0)
        {
            if (dealOptType == DealOptType.CMPT)
            {
                // Returns silently, after the text update, when the index or its component data
                // cannot be resolved.
                val item = dealStockAction.getDealSelectBoxOptionItemFromIndex(dealStockAction.stockService.dealCmptMap, selectedIdx) ?: return

                /* 01. 구성상품 초기화 */
                val cmpt = item.dealCmptItemList ?: return

                // 01.01 재고 여부 확인
                run {
                    // When the chosen component is sold out or stopped, any option box for it is
                    // closed and removed, the main bar is marked sold out, and this box goes back
                    // to the prompt; updateOption(-1) does not call the listener again.
                    if ("Y" == cmpt.soldOutYn || "Y" == cmpt.stoppedSellingYn)
                    {
                        onDealOptHeaderListener.onCloseCmptOptionSelectBox()
                        onDealOptHeaderListener.onRemoveCmptOptionSelectBox()
                        onDealOptHeaderListener.setMainOptionBarSoldOut(true)
                        updateOption(-1)

                        return
                    }
                }

                /* 02. 초기화 */
                val dispSiteNo = dealStockAction.stockService.dealInfo.item?.dispSiteNo
                val itemSellTypeCd = cmpt.itemSellTypeCd
                // Components whose sell type code is "20" keep an option box: it is reset and
                // options are requested without a callback. isNeedSetFirstItem is true only when
                // no option list has been loaded for this component yet.
                if (itemSellTypeCd == "20")
                {
                    onDealOptHeaderListener.onResetCmptOptionSelectBox()
                    val isNeedSetFirstItem = (item.dealItemOptionFrebieList == null)
                    onDealOptHeaderListener.onRequestDealCmptOption(isNeedSetFirstItem, cmpt.itemId, cmpt.siteNo, cmpt.salestrNo, cmpt.frebieInclYn, dispSiteNo, null)
                    onDealOptHeaderListener.setMainOptionBarSoldOut(false)

                    // When the selection was set from code rather than by a pick, the option box
                    // just requested is closed again.
                    if (!sendEvent)
                    {
                        onDealOptHeaderListener.onCloseCmptOptionSelectBox()
                    }
                }
                else
                {
                    // Other sell types get no option box, and any existing one is removed.
                    onDealOptHeaderListener.onRemoveCmptOptionSelectBox()

                    if (!sendEvent)
                    {
                        onDealOptHeaderListener.onCloseCmptOptionSelectBox()
                    }

                    val isNeedSetFirstItem = (item.dealItemOptionFrebieList == null)
                    if (sendEvent)
                    {
                        // The request runs on the main dispatcher. Its callback stores the
                        // received list on the item so later selections reuse it, then reports the
                        // entry that getDealFrebieListFromIndex picks, flagged true; a null list
                        // leaves the item unchanged and sends nothing.
                        CoroutineScope(Dispatchers.Main).async {
                            onDealOptHeaderListener.onRequestDealCmptOption(isNeedSetFirstItem, cmpt.itemId, cmpt.siteNo, cmpt.salestrNo, cmpt.frebieInclYn, dispSiteNo) { dealFrebieList ->
                                if (sendEvent && dealFrebieList != null)
                                {
                                    item.dealItemOptionFrebieList = dealFrebieList

                                    val dealFrebieItem = dealStockAction.getDealFrebieListFromIndex(dealFrebieList.frebieList)
                                    onDealOptHeaderListener.onSelectedUItem(item, dealFrebieItem, true)
                                }
                            }
                        }.start()
                        // Reports, flagged false, the entry derived from the list the item already
                        // holds, which is null until a callback has stored one.
                        val dealUItem = dealStockAction.getDealFrebieListFromIndex(item.dealItemOptionFrebieList?.frebieList)
                        onDealOptHeaderListener.onSelectedUItem(item, dealUItem, false)
                    }

                    onDealOptHeaderListener.setMainOptionBarSoldOut(false)
                }

                // Only user picks tell the listener which sell type was chosen.
                if (sendEvent)
                {
                    onDealOptHeaderListener.onSelectItem(itemSellTypeCd)
                }
            }
            else if (dealOptType == DealOptType.CMPT_OPTION)
            {
                // For option boxes, the unit item at the index and the frebie entry both come from
                // the stored component's option list. The listener is told only for user picks,
                // while the sold-out flag is cleared either way.
                val uItem = dealStockAction.getDealUItemListFromIndex(dealSelectBoxOptionItem?.dealItemOptionFrebieList?.uitemList, selectedIdx)
                val frebieItem = dealStockAction.getDealFrebieListFromIndex(dealSelectBoxOptionItem?.dealItemOptionFrebieList?.frebieList)
                if (sendEvent)
                {
                    onDealOptHeaderListener.onSelectedOptionItem(dealSelectBoxOptionItem, uItem, frebieItem)
                }
                onDealOptHeaderListener.setMainOptionBarSoldOut(false)
            }
        }
        else
        {
            // Clearing a component selection removes its option box, clears the sold-out flag and
            // clears all chosen unit items; clearing an option box sends nothing.
            if (dealOptType == DealOptType.CMPT)
            {
                onDealOptHeaderListener.onRemoveCmptOptionSelectBox()
                onDealOptHeaderListener.setMainOptionBarSoldOut(false)

                if (idx < 0)
                {
                    onDealOptHeaderListener.onClearAllUItemList()
                }
            }
        }
    }

    fun getDealSelectBoxOptionItem(): DealSelectBoxOptionItem?
    {
        return dealSelectBoxOptionItem
    }

    /**
     * Throws if initialize never assigned initName, which happens for types other than CMPT and
     * CMPT_OPTION.
     */
    fun getInitName(): String
    {
        return initName
    }

    /**
     * Returns the list built by the last updateOption call; a later call replaces it rather than
     * changing it.
     */
    fun getSelectBoxDataList(): ArrayList<BaseDealSelectBoxItem>
    {
        return selectBoxDataList
    }

    fun getSelectedIdx(): Int
    {
        return selectedIdx
    }

    /**
     * Returns the spacer view from the bound layout, so callers can reach it directly.
     */
    fun getSpaceTop(): View
    {
        return binding.spaceTop
    }

    fun getDealOptType(): DealOptType
    {
        return dealOptType
    }
}
