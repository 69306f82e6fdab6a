package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The gift banners of a search result: one horizontal row of the banners, each drawing itself
 * (a round image over its name) and opening its own link.
 */
class GiftBanrHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : GlobalComposableViewHolder<GiftBanrUiData>(parent, property) {

    @Composable
    override fun SetContent(data: GiftBanrUiData) {
        LocalLazyRow(
            items = data.giftBanrList,
            modifier = Modifier.fillMaxWidth(),
            keyOf = { itemKey },
            contentPadding = SpaceTokenValues(horizontal = SpacerSize._16, vertical = SpacerSize._10),
            spacing = SpacerSize._10,
        )
    }
}
