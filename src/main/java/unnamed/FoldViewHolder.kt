/*
 * Binds a collapsible two-column grid and its fold button. onDataChanged stores the collapsed
 * height, hands the items to FoldAdapter and resets pinch zoom. After each layout change, a check
 * delayed by 1000 ms runs. If the stored height is larger than the content, it hides the fold
 * controls. Otherwise it clamps the grid to that height and returns to the collapsed state. The
 * button switches between that clamped height and WRAP_CONTENT, logging a reacting event each
 * time. updateFoldButton keeps the button's selection, label, caret and blur overlay in step with
 * isFolded.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talmetec.reacting.dao.UnitTextInfo
import com.video.view.AutoVideoView

class FoldViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<FoldBinding, FoldNativeData, WebViewHost, ItemListener>(
    FoldBinding.inflate(parent.inflater, parent, false),
    property
) {

  /**
   * True while the grid is shown at full WRAP_CONTENT height, false while it is clamped to
   * foldHeight or not yet checked.
   */
  private var isFolded = false
  /**
   * Collapsed height in pixels, taken from the bound data and updated by applyFoldHeight.
   */
  private var foldHeight = 0

  private val foldAdapter: FoldAdapter
  private val pinchZoomHelper: ViewZoomHandler

  init {
    binding.run {
      rvFold.layoutManager = GridLayoutManager(itemView.context, 2).apply {
        // Turns off change animations so rebinding an item does not cross-fade.
        if (rvFold.itemAnimator is SimpleItemAnimator) {
          (rvFold.itemAnimator as SimpleItemAnimator)
              .supportsChangeAnimations = false
        }
        // The lookup reads rvFold's adapter on each call, so it works once the FoldAdapter below
        // is attached.
        spanSizeLookup = FoldSpanSizeLookup(this@run)
      }
    }
    foldAdapter = FoldAdapter(property).also {
      binding.rvFold.adapter = it
    }
    pinchZoomHelper = ViewZoomHandler(binding.rvFold)
    binding.run {
      bcFold.setOnClickListener(::onFoldButtonClick)
      rvFold.addOnLayoutChangeListener(::onFoldLayoutChange)
    }
  }

  override fun onDataChanged(fold: FoldNativeData, position: Int) {
    foldHeight = fold.foldSize
    foldAdapter.setData(fold.items)
    pinchZoomHelper.setDefaultZoom()
  }

  override fun getVideoView(): View? {
    with(binding.rvFold) {
      if (layoutManager == null) return null

      // Checks only the positions FoldAdapter tracks in videoState, returning the first whose
      // video surface is partly on screen.
      foldAdapter.videoState.forEach { fd ->
        val adPos = findViewHolderForAdapterPosition(fd)
        if (adPos is ReactingViewHolder) {
          val vv = adPos.getVideoView() as? AutoVideoView
          if (vv?.getVideoView()?.getLocalVisibleRect(Rect()) == true) {
            return vv
          }
        }
      }
      return null
    }
  }

  /**
   * Goes back to the collapsed state, though initFoldView switches straight to expanded when
   * accessibility is on.
   */
  private fun clearState() {
    isFolded = false
    initFoldView()
    resetPinchZoom()
  }

  private fun initFoldView() {
    val context = itemView.context
    // 접근성 기능 사용 시 목록을 모두 펼친 상태로 보여준다.
    if (AccessibilityUtils.checkAccessibilityPermissions(context)) {
      isFolded = true
      binding.run {
        with(rvFold.layoutParams) {
          height = ViewGroup.LayoutParams.WRAP_CONTENT
          rvFold.layoutParams = this
        }
        rvFold.requestLayout()
      }

    }
    setFoldBtnVisibility(View.VISIBLE)
    updateFoldButton(isFolded)
  }

  private fun resetPinchZoom() {
    pinchZoomHelper.setDefaultZoom()
  }

  private fun setFoldBtnVisibility(
      visibility: Int
  ) {
    // Only gFold is compared, so vBlurBg changes only together with a gFold change.
    if (binding.gFold.visibility == visibility) return

    binding.run {
      gFold.visibility = visibility
      vBlurBg.visibility = visibility
    }
  }

  fun updateFoldButton(isFold: Boolean) {
    // Returns early when the selection already matches, so a repeated call leaves the blur overlay
    // as it is.
    if (binding.bcFold.isSelected == isFold) return

    binding.run {
      bcFold.isSelected = isFold
      if (isFold) {
        vBlurBg.visibility = View.GONE
        bcFold.setText(StringResourceIds.pd_fold_off)
        bcFold.setCompoundDrawables(0, DrawableRes2.svg_caret_up_small)
      } else {
        vBlurBg.visibility = View.VISIBLE
        bcFold.setText(StringResourceIds.pd_fold_on)
        bcFold.setCompoundDrawables(0, DrawableRes2.svg_caret_down_small)
      }
    }
  }

  fun applyFoldHeight(foldSize: Int) {
    binding.rvFold.layoutParams.run {
      // When the height already matches, the early return also leaves foldHeight unchanged.
      if (height == foldSize) return
      height = foldSize
      foldHeight = foldSize
      binding.rvFold.layoutParams = this
    }
  }

  private fun onFoldButtonClick(
      view: View
  ) {
    // Here isFolded true means the grid is currently expanded, so this branch collapses it back to
    // foldHeight.
    if (isFolded) {
      sendReacting(
          "t00060",
          UnitTextInfo("tarea_addt_val", "접기")
      )
      binding.rvFold.layoutParams.run {
        height = foldHeight
        // Anchors scaling at the top edge of the shortened grid.
        binding.rvFold.pivotY = 0.0f
        binding.rvFold.layoutParams = this
        maintainPosition(view, absoluteAdapterPosition, uiHandle)
      }
    } else {
      sendReacting(
          "t00060",
          UnitTextInfo("tarea_addt_val", "펼쳐보기")
      )
      binding.rvFold.layoutParams.run {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.rvFold.layoutParams = this
      }
    }
    // The flag flips only after the layout change, so each branch above reads the state from
    // before the click.
    isFolded = !isFolded
    updateFoldButton(isFolded)
  }

  private fun onFoldLayoutChange(
      v: View?,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      oldLeft: Int,
      oldTop: Int,
      oldRight: Int,
      oldBottom: Int
  ) {
    if (v == null) return

    // 레이아웃 후 내용이 접힘 높이보다 작으면 접기 버튼을 숨긴다.
    v.postDelayed({
      // An expanded grid is left as it is.
      if (isFolded) return@postDelayed
      // Example: with foldHeight 600 and content measuring 400, the controls are hidden. With
      // content at 900, the grid is clamped to 600. The next check then sees 600, not more than
      // 600, so it only calls clearState again.
      if (foldHeight > v.measuredHeight) {
        binding.run { gFold.visibility = View.GONE }
      } else {
        applyFoldHeight(foldHeight)
        clearState()
      }
    }, 1000)
  }
}
