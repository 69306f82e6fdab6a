/*
 * Binds a separator row: on each data change the root view takes data.backgroundColor as its
 * background and data.height as its layout height.
 */
package unnamed

import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class SpacerViewHolder(
    parent: ViewGroup,
    property: ViewHolderConfig.ViewHolderProperty
) : BindingViewHolder2<ItemSpacerBinding, SeparatorUnitUiData>(
    ItemSpacerBinding.inflate(
        parent.inflater,
        parent,
        false
    ), property
) {

    override fun onDataChanged(data: SeparatorUnitUiData, position: Int) {
        binding.root.apply {
            setBackgroundColor(data.backgroundColor)
            // 구분선 높이는 data.height 값을 사용함
            updateLayoutParams {
                height = data.height
            }
        }
    }
}
