/*
 * Reuses the banner view holder's binding, showing the live notice text view and hiding the image
 * view when each holder is created.
 */
package unnamed

import android.view.ViewGroup

import androidx.core.view.isVisible

import unnamed.BannerListAdapter.BannerViewHolder as BaseItemHolder
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class LiveNotiViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseItemHolder(parent, property) {
    init {
        binding.tvLiveNoti.isVisible = true
        binding.sdvLiveNoti.isVisible = false
    }
}
