package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A swipeable row of collection banners. Each banner draws its image and titles and sends its own
 * click log before opening its link.
 */
class CollectionBanrSwipeHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : GlobalComposableViewHolder<CollectionBanrSwipeUiData>(parent, property) {

    @Composable
    override fun SetContent(data: CollectionBanrSwipeUiData) {
        LocalLazyRow(
            items = data.banrList,
            modifier = Modifier.fillMaxWidth(),
            keyOf = { itemKey },
            contentPadding = SpaceTokenValues(horizontal = SpacerSize._16, vertical = SpacerSize._10),
            spacing = SpacerSize._8,
        )
    }
}
