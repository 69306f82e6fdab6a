package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.BannerGravityMapper as AlignGravity

/**
 * For bottom, the arrow hangs below the expand box, which is pinned to the parent top. Otherwise
 * the arrow is pinned to the top and the box sits below it. Each branch unsets the opposite
 * constraint so only one top constraint applies.
 */
fun applyArrowPosition(
  isBottom: Boolean,
  targetArrowLp: ConstraintLayout.LayoutParams,
  targetExpandLp: ConstraintLayout.LayoutParams,
  targetArrow: Int,
  targetExpandId: Int
) {
  if (isBottom) {
    targetArrowLp.topToBottom = targetExpandId
    targetArrowLp.topToTop = ConstraintSet.UNSET
    targetExpandLp.topToBottom = ConstraintSet.UNSET
    targetExpandLp.topToTop = PARENT_ID
  } else {
    targetArrowLp.topToBottom = ConstraintSet.UNSET
    targetArrowLp.topToTop = PARENT_ID
    targetExpandLp.topToBottom = targetArrow
    targetExpandLp.topToTop = ConstraintSet.UNSET
  }
}

/**
 * 축소 위젯 정렬
 * @param v 정렬기준이 되는 축소 위젯 뷰
 * @param width 전체 정렬 기준 너비
 * @param height 전체 정렬 기준 높이
 * @param data 정렬 위치 데이터
 */
fun alignmentCollapse(v: View, width: Int, height: Int, data: MapperUiData?) {
  if (data == null) return

  // 뷰 넓이 구함
  val drawWidth = if (v.width > width) width else v.width
  // 뷰 높이 구함
  val drawHeight = if (v.height > height) height else v.height

  // 이미지 위치값에 부모 레이아웃 넓이, 높이 반영하여 이미지 넣을 위치 조절
  var marginLeft = (width.toFloat() * (data.x.toFloat() / 100)).roundToInt()
  var marginTop = (height.toFloat() * (data.y.toFloat() / 100)).roundToInt()

  // 넓이 길이 넘어갔을때 방어로직
  val right = marginLeft + drawWidth
  val bottom = marginTop + drawHeight
  // Pull back by the overflow. For example, width 1000, marginLeft 900 and drawWidth 200 give
  // right 1100, so marginLeft becomes 800. The margin never goes below 0.
  if (width < right) {
    marginLeft -= right - width
    if (marginLeft < 0) marginLeft = 0
  }
  // 높이 길이 넘어갔을때 방어로직
  if (height < bottom) {
    marginTop -= bottom - height
    if (marginTop < 0) marginTop = 0
  }

  // The view must sit in a FrameLayout, or this cast throws.
  val params = v.layoutParams as FrameLayout.LayoutParams
  params.topMargin = marginTop
  params.leftMargin = marginLeft
  v.layoutParams = params
}

/**
 * 확장 위젯 정렬
 * @param alignView 정렬기준이 되는 축소 위젯 뷰
 * @param target 정렬될 확장 위젯 ItemBinding
 * @param width 전체 정렬 기준 너비
 * @param height 전체 정렬 기준 높이
 * @param data 정렬 위치 데이터
 */
fun alignmentExpand(
  alignView: View, target: ItemBindingBase?, width: Int, height: Int, data: MapperUiData?
) {
  if (data == null || target == null) return
  // 정렬기준 뷰 위치, Gravity(정렬 기준) 값을 기반으로 확장 위젯 위치 설정.

  val alignmentViewLp = alignView.layoutParams as FrameLayout.LayoutParams
  // The anchor x is the collapsed view's horizontal center, read from its already-set margins.
  var alignDispX = alignmentViewLp.leftMargin
  alignDispX += alignView.width / 2
  val alignDispY = alignmentViewLp.topMargin
  val alignHeight = alignView.height

  val clRoot = target.root
  val ivArrow = target.vArrow
  val clExpand = target.clExpand

  val arrowLp = ivArrow.layoutParams as ConstraintLayout.LayoutParams
  val expandLp = clExpand.layoutParams as ConstraintLayout.LayoutParams

  var arrowMarginLeft = 0
  var arrowMarginRight = 0
  var dispY = 0

  // BOTTOM gravities place the popup above the anchor with the arrow flipped underneath. TOP
  // gravities place it below the anchor. LEFT and RIGHT confine the arrow to one half of the root.
  when (data.gravity) {
    AlignGravity.LEFT_BOTTOM -> {
      applyArrowPosition(true, arrowLp, expandLp, ivArrow.id, clExpand.id)
      ivArrow.rotation = 180f
      arrowMarginLeft = 0
      arrowMarginRight = (clRoot.width * 0.5).toInt()
      dispY = alignDispY - clRoot.height
    }
    AlignGravity.CENTER_BOTTOM -> {
      applyArrowPosition(true, arrowLp, expandLp, ivArrow.id, clExpand.id)
      ivArrow.rotation = 180f
      arrowMarginLeft = 0
      arrowMarginRight = 0
      dispY = alignDispY - clRoot.height
    }
    AlignGravity.RIGHT_BOTTOM -> {
      applyArrowPosition(true, arrowLp, expandLp, ivArrow.id, clExpand.id)
      ivArrow.rotation = 180f
      arrowMarginLeft = (clRoot.width * 0.5).toInt()
      arrowMarginRight = 0
      dispY = alignDispY - clRoot.height
    }
    AlignGravity.LEFT_TOP -> {
      applyArrowPosition(false, arrowLp, expandLp, ivArrow.id, clExpand.id)
      ivArrow.rotation = 0f
      arrowMarginLeft = 0
      arrowMarginRight = (clRoot.width * 0.5).toInt()
      dispY = alignDispY + alignHeight
    }
    AlignGravity.CENTER_TOP -> {
      applyArrowPosition(false, arrowLp, expandLp, ivArrow.id, clExpand.id)
      ivArrow.rotation = 0f
      arrowMarginLeft = 0
      arrowMarginRight = 0
      dispY = alignDispY + alignHeight
    }
    AlignGravity.RIGHT_TOP -> {
      applyArrowPosition(false, arrowLp, expandLp, ivArrow.id, clExpand.id)
      ivArrow.rotation = 0f
      arrowMarginLeft = (clRoot.width * 0.5).toInt()
      arrowMarginRight = 0
      dispY = alignDispY + alignHeight
    }
  }
  clExpand.layoutParams = expandLp
  arrowLp.leftMargin = arrowMarginLeft
  arrowLp.rightMargin = arrowMarginRight
  ivArrow.layoutParams = arrowLp
  // Centers the popup on the anchor, shifted so the arrow lands on it. For example, root width
  // 200, anchor 300 and RIGHT give arrowMarginLeft 100, so dispX is 150.
  var dispX = alignDispX - abs(clRoot.width / 2) + arrowMarginRight / 2 - arrowMarginLeft / 2
  if (dispX < 0) dispX = 0
  if (dispY < 0) dispY = 0
  // The overflow pull-back runs after the zero clamp, so it takes precedence.
  if (dispX + clRoot.width > width) {
    dispX -= dispX + clRoot.width - width
  }
  if (dispY + clRoot.height > height) {
    dispY -= dispY + clRoot.height - height
  }
  val rootLp = clRoot.layoutParams as FrameLayout.LayoutParams
  rootLp.topMargin = dispY
  rootLp.leftMargin = dispX
  clRoot.layoutParams = rootLp
}
