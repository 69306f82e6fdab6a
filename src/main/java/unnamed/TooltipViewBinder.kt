/*
 * Lays out a GNB tooltip under the mall arrow button: the circle and arrow are aligned to the
 * button's content, and the bubble is sized to the wider visible title, capped at the parent's
 * usable width. When the bubble is narrower than that width, it is shifted right so it stays
 * centered on the arrow. Positions are read from the button's left and width, so this must run
 * after the GNB is laid out. onFinish runs once at the end whenever the binding exists.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.api.launch.abcmm.TooltipInfoDiData
import com.tool.drawable.dsystem.SsgBrandDrawable
import com.tool.gnb.GNBView
import com.minolio.base.presentation.gnb.tooltip.GNBTooltipView

/** GNB 툴팁 설정 */
internal fun setTooltipView(
    context: Context,
    parentWidth: Int,
    gnbView: GNBView,
    tooltipView: GNBTooltipView,
    tooltipInfo: TooltipInfoDiData,
    onFinish: () -> Unit
) {
    // 몰 버튼 위치 값
    val btnMall = gnbView.vBinding.btnMallArrow
    val deepLinkLeft = btnMall.left
    val deepLinkStartPadding = btnMall.paddingStart

    tooltipView.vBinding?.apply {
        mflContainer.setMask(SsgBrandDrawable())

        val tooltipContainerMarginStart = clTooltipContainer.marginStart

        //원 left 위치 조정
        vCircle.layoutParams = (vCircle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = deepLinkLeft + deepLinkStartPadding
        }

        //화살표 margin값 변경
        vArrow.layoutParams = (vArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The arrow's start margin, relative to the container, puts its center on the button's
            // content center; e.g. left 40, container margin 16, paddings 8 each, width 48 and
            // arrow width 12 give 40-16+8+16-6 = 42.
            marginStart = deepLinkLeft - tooltipContainerMarginStart +
                    //기준점: 몰 버튼 left + 패딩
                    deepLinkStartPadding +
                    //기준점+화살표 중앙
                    //(몰 버튼width - 버튼 startPadding - 버튼 endPadding) / 2
                    (btnMall.width - deepLinkStartPadding - btnMall.paddingEnd) / 2 - this.width / 2
        }

        tvTitle1.text = tooltipInfo.maiTitleNm1 ?: ""
        tvTitle1.isVisible = !tooltipInfo.maiTitleNm1.isNullOrEmpty()

        tvTitle2.text = tooltipInfo.maiTitleNm2 ?: ""
        tvTitle2.isVisible = !tooltipInfo.maiTitleNm2.isNullOrEmpty()

        //tvTitle1 이 표시되었을때 텍스트 길이 측정
        val maxWidth1 = if (tvTitle1.isVisible) {
            val tvTitleWidth = tvTitle1.paint.measureText(tvTitle1.text.toString()).toInt()
            tvTitleWidth + tvTitle1.marginStart + tvTitle1.marginEnd
        } else {
            0
        }

        //tvTitle2 가 표시되었을때 텍스트 길이 측정
        val maxWidth2 = if (tvTitle2.isVisible) {
            val tvTitleWidth = tvTitle2.paint.measureText(tvTitle2.text.toString()).toInt()
            tvTitleWidth + tvTitle2.marginStart + tvTitle2.marginEnd
        } else {
            0
        }

        //화면 가로 길이 최대값
        val maxWidth = parentWidth - clTooltipContainer.marginStart - clTooltipContainer.marginEnd

        //길이 조정
        var useWidth = maxWidth1.coerceAtLeast(maxWidth2)
        // Caps the width at the parent width minus the container margins, so long titles cannot
        // overflow it.
        if (maxWidth < useWidth) {
            useWidth = maxWidth
        }

        mflContainer.layoutParams = mflContainer.layoutParams.apply {
            width = useWidth
            // When only one title is visible, the bubble gets a fixed 32dp height.
            if (!tvTitle1.isVisible || !tvTitle2.isVisible) {
                this.height = DensityUtils.dpToPx(context, 32)
            }
        }

        if (maxWidth > useWidth) {
            val arrowWidth = vArrow.layoutParams.width
            // The arrow center minus half the bubble width; e.g. arrow width 12, margin 42 and
            // bubble 60 give 18, so the bubble moves 18 right and the arrow margin drops to 24,
            // keeping the arrow where it was.
            val arrowLeft = arrowWidth/2 + vArrow.marginStart - useWidth/2
            if (arrowLeft > 0 ) {
                //화살표 위치가 렌더링 될 화면보다 클 경우, 말풍선 left 위치 조정.
                mflContainer.layoutParams = (mflContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = arrowLeft
                }
                //말풍선 이동만큼 화살표 위치 보정
                vArrow.layoutParams = (vArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart -= mflContainer.marginStart
                    onFinish.invoke()
                }
            } else {
                onFinish.invoke()
            }
        } else {
            onFinish.invoke()
        }
    }
}
