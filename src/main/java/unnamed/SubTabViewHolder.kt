package unnamed

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.SubTabs as TSubTabUiItem
import com.tool.layoutmanager.mxexpand.MaxExpandLayoutManager
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt
import unnamed.TSubTabUiData as SubTabUiData
import unnamed.UnitSetResolver as UnitDimensionUtil

/**********************************************************************************************************************
 * 설명 : [카테고리바로가기] LNB 핀 고정 서브 탭 컨테이너
 */
class SubTabViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
): BaseViewHolder7<SubTabBinding, SubTabUiData<*>>(
    SubTabBinding.inflate( parent.getInflater(), parent, false ),
    property
) {


    val subTabAdapter = TabAdapter3(
        property
    ) {
        // The click reads the bound data from itemView.tag. If the tag is absent or is not
        // SubTabUiData, the click is dropped without scrolling or reporting.
        val data: SubTabUiData<*>? = ( itemView.tag as? SubTabUiData<*> )
        data?.let {
            // 선택된 서브 탭 위치로 스크롤.
            binding.rvSubTab.scrollToPosition(it.getSelectedPosition())
            // 클릭한 서브 탭 전송.
            templateEventHandler?.onClickSubTab(it, requireIndexInfo())
        }
    }


    init {
        binding.rvSubTab.apply {
            // With splitting off, a second finger cannot dispatch touches to another tab while the
            // first touch is in progress.
            setMotionEventSplittingEnabled(false)
            // 애니메이션으로 인한 탭 깜빡임 방지.
            itemAnimator = null
            layoutManager = MaxExpandLayoutManager( context, 4 )
            val tabSpacing = UnitDimensionUtil.getUnitRawDimension(bridgeCallback).roundToInt()
            // The raw dimension is rounded to whole pixels, so 11.6 becomes 12 and 11.4 becomes
            // 11.
            addItemDecoration(SpacingItemDecoration2(tabSpacing, 24))
            adapter = subTabAdapter
            // 접근성 delegate 설정.
            setStoreAccessibilityDelegateAsTab()
        }
    }


    override fun getStickyLayout(): StickyLayout? {
        return itemView as? StickyLayout
    }


    /**
     * 서브 헤더가 부착되었을때.(핀 고정되었을때)
     */
    override fun onAttachedToStickyContainer() {
        // The base sticky handling runs first, and the white background is then applied on top of
        // it.
        super.onAttachedToStickyContainer()
        // 고정되면 배경색 흰색으로 채움.
        binding.rvSubTab.setBackgroundColor( Color.WHITE )
    }


    /**
     * 서브 헤더가 떨어졌을때.(핀 고정 해제 되었을때)
     */
    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        // On unpin, the option-based background is restored instead of keeping white. This needs
        // the bound data from the tag, so a missing tag leaves white in place.
        val data: SubTabUiData<*>? = ( itemView.tag as? SubTabUiData<*> )
        data?.let { updateTabBackground(it) }
    }


    /**
     * 설명 : [카테고리바로가기] 옵션에 따른 서브 탭 백그라운드 업데이트.
     *       - round = 배경 포함
     *       - other = 배경 미포함
     *
     */
    fun updateTabBackground(
        data: SubTabUiData<*>
    ) {

        // Both false and null fall to the transparent background.
        when (data.isCornerRound) {

            true -> {
                binding.rvSubTab.setBackgroundResource( R.drawable.cmm_sm_tab_bg )
            }
            else -> {
                binding.rvSubTab.setBackgroundResource( R.drawable.transparent )
            }
        }
    }


    /**
     * 설명 : 데이터 변경시 대응.
     *
     * @param data : [카테고리바로가기] 서브탭 UI 데이터.
     * @param position
     */
    override fun onDataChanged(
        data: SubTabUiData<*>,
        position: Int
    ) {

        // 탭 선택 포지션으로 스크롤.
        binding.rvSubTab.scrollToPosition( data.getSelectedPosition() )

        // 서브 탭 설정.
        subTabAdapter.setData( data.subTabList as ArrayList<TSubTabUiItem.SimpleSubTab> )

        // Every rebind resets the background to the option value.
        updateTabBackground(data)
    }
}
