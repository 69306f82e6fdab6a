/*
 * Option UI helpers. showOptionUi shows either a colour chip or a loaded image in a drawee.
 * updateBackground sets a TextView's stroke colour by selection. updateLayoutManager switches a
 * RecyclerView between a single horizontal row, a two-row horizontal grid or a wrapping flexbox,
 * chosen by OptionUiType. It first removes every item decoration, so repeated calls do not stack
 * spacing.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.JustifyContent
import com.minolio.feature.product.detail.presentation.common.option.cmm.util.SafeFlexboxLayoutManager
import kotlin.math.roundToInt
import unnamed.OptionUiType as ScrollMode

fun showOptionUi(
    sdvImage: SimpleDraweeView,
    data: OptionItemImageUiData,
    imageViewType: Int = 201
) {
  // A colorCip of -1 means no chip. With neither a chip nor a URL, the view becomes INVISIBLE and
  // still keeps its space.
  if (data.imageUrl.isNotEmpty() || data.colorCip != -1) {
    // 색상 칩이 있으면 이미지 대신 배경색으로 표시한다.
    if (data.colorCip != -1) {
      sdvImage.setImageURI("")
      sdvImage.setBackgroundColor(data.colorCip)
    } else {
      // ResizeOptions limits the decode to 500 by 500 pixels.
      FrescoImageLoader.loadImage(imageViewType, sdvImage, data.imageUrl, ResizeOptions(500, 500))
    }
    sdvImage.visibility = View.VISIBLE
  } else sdvImage.visibility = View.INVISIBLE
}

fun TextView.updateBackground(isSelected: Boolean) {
  (background as? GradientDrawable)?.run {
    setStroke(
        1.toPx().roundToInt(),
        ContextCompat.getColor(
            context,
            if (isSelected) R.color.gray900 else R.color.gray300
        )
    )
  }
}

fun RecyclerView.updateLayoutManager(
    space: Int,
    uiType: ScrollMode = ScrollMode.SCROLL
) {
  removeAllItemDecorations()
  when (uiType) {
    // TEXT gives a single horizontal row with no side padding.
    ScrollMode.TEXT -> {
      setPadding(0, paddingTop, 0, paddingBottom)
      addItemDecoration(SpacingItemDecoration2(16, 6))
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    ScrollMode.SCROLL -> {
      setPadding(
          0,
          paddingTop,
          0,
          paddingBottom
      )
      val decoration = GridSpacingDecoration().apply {
        edgeSpace = resources.getDimension(R.dimen.pd_margin_left).roundToInt()
        // Example: a space of 12 gives 6 for both vSpace and hSpace. A space of 13 also gives 6,
        // because of integer division.
        val halfSpace = space / 2
        vSpace = halfSpace; hSpace = halfSpace
      }
      addItemDecoration(decoration)
      // With HORIZONTAL orientation, the span count of 2 means two rows that scroll sideways.
      layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
    }
    ScrollMode.NOT_SCROLL -> {
      // The non-scrolling flexbox gets side padding from the margin dimensions instead of an edge
      // decoration.
      setPadding(
          resources.getDimensionPixelSize(R.dimen.pd_margin_left),
          paddingTop,
          resources.getDimensionPixelSize(R.dimen.pd_margin_right),
          paddingBottom,
      )
      addItemDecoration(
          FlexboxItemDecoration(context).apply {
            // A transparent shape sized space by space works as the gap drawn between flex items.
            setDrawable(ShapeDrawable().let {
              it.colorFilter = PorterDuffColorFilter(
                  0x00000000,
                  PorterDuff.Mode.SRC
              )
              it.intrinsicWidth = space
              it.intrinsicHeight = space
              it
            })
          }
      )
      // Items wrap into rows from left to right and are aligned to the top.
      layoutManager = SafeFlexboxLayoutManager(context).apply {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        alignItems = AlignItems.FLEX_START
      }
    }
  }
}
