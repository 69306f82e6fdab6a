/*
 * Grid span lookup that takes each position's span count from the fold list's FoldAdapter, so that
 * adapter must be attached before layout.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class FoldSpanSizeLookup(private val binding: FoldBinding) :
    GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(
      position: Int
  ): Int {
    return (binding.rvFold.adapter as FoldAdapter).getItemSpanCount(position)
  }
}
