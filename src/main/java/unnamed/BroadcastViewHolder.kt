/*
 * Binds one broadcast-time row: the time block shows only when the time string is non-empty, and
 * the live badge follows onAir on its own.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import unnamed.BaseViewHolder7 as BaseBindingViewHolder

/**
 * 방송시간 표시
 */
class BroadcastViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseBindingViewHolder<BroadcastTimeItemBinding, BroadcastUiData>(BroadcastTimeItemBinding.inflate(parent.inflater, parent, false), property) {

    override fun onDataChanged(data: BroadcastUiData, position: Int) {
        binding.run {

            // Visibility is set in both branches because the holder is recycled and may still
            // carry the previous row's state.
            if (data.broadcastTime.isNullOrEmpty()) {
                // null 이거나 공백일경우 안보이게 처리
                llBroadcastTime.isVisible = false
            } else {
                // 방송 시간연출
                llBroadcastTime.isVisible = true
                tvBroadcastTime.text = data.broadcastTime
            }

            // 방송중인 경우엔 방송중인 표시(라이브)를 보여준다
            ivOnAir.isVisible = data.onAir
        }
    }
}
