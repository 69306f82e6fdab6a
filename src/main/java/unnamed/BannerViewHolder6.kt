package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseUnitViewHolder as ReactingUnit

/**
 * 배너형 뷰 홀더 (배너 + 상품 리스트)
 */
internal class BannerViewHolder6(
    parent: ViewGroup,
    property: ReactingUnit.ViewHolderProperty,
) : BaseViewHolder8<TogetherItemBinding, BannerUiData2>(
    TogetherItemBinding.inflate(getInflater(parent), parent, false),
    property
) {

    // 아이템 리스트 어댑터 객체 생성
    private val productAdapter = ProductListAdapter(property)

    // 배너 클릭 리스너 및 상품 리스트 설정
    init {
        with(binding) {
            sdvBanner.setOnClickListener {
                it.onBannerClick()
            }

            // 상품 RV 세팅
            rvProdItem.apply {
                // Vertical, non-reversed list. The adapter is created once per holder and only
                // refreshed through setData on each bind.
                layoutManager = LinearLayoutManager(rvProdItem.context, LinearLayoutManager.VERTICAL, false)
                adapter = productAdapter
            }
        }
    }

    /**
     * 배너 클릭 이벤트 발생시
     */
    private fun View.onBannerClick() {
        // Before any data is bound, currentData is null and the click is ignored.
        currentData?.run {
            // The click is logged before the banner link is opened.
            sendReacting("t00001")
            UrlOpener.openUrl(banrLnkdUrl)
        }
    }

    /**
     * 배너 제목 글자색 적용
     */
    private fun applyTextColor(colrCdVal: Int) {
        // Only the main title and subtitle take the banner colour; the brand label keeps its own.
        with(binding) {
            tvMainTitleNm1.setTextColor(colrCdVal)
            tvSubTitleNm1.setTextColor(colrCdVal)
        }
    }

    /**
     * 배너형 유닛 데이터 설정
     */
    override fun onDataChanged(data: BannerUiData2, position: Int) {
        // 유닛 로그 데이터 셋팅
        setLogData(data.logData)

        // data binding
        with(binding) {

            // 좌우 엣지뷰 노출 여부 세팅
            vLeftEdge.isVisible = !data.isSwipe
            // Edge spacers show only when the banner is not part of a swipe.
            vRightEdge.isVisible = !data.isSwipe

            // 배너 이미지 적용
            with(ProductImageBinder) {
                sdvBanner.setStoreImageData(data.imgData, 200)
            }

            // 메인 제목, 부 제목 적용
            tvMainTitleNm1.setTextWithVisibility(data.mainTitle)
            // INVISIBLE rather than the default, so a missing subtitle keeps its space.
            tvSubTitleNm1.setTextWithVisibility(data.subTitle, View.INVISIBLE)

            // An invalid brand name removes the label entirely.
            if (data.banrBrandNm.isValid()) {
                lcBrand.visibility = View.VISIBLE
                lcBrand.setText(data.banrBrandNm)
            } else {
                lcBrand.visibility = View.GONE
            }

            // 글자 색상 적용
            applyTextColor(data.textColrCdVal)

            // 상품 리스트 갱신
            productAdapter.setData(data.itemList)

            // contentDescription 적용
            setContentDescription(sdvBanner, data.banrBrandNm + tvMainTitleNm1.text + tvSubTitleNm1.text)

        }


    }
}
