package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tool.compose.core.LocalUiItemProperty
import com.tool.compose.core.UiItem

/**
 * Builds each item in a column with the current item property.
 */
@Composable
fun <Item, Intent> LocalColumn (
    items: List<Item>,
    modifier: Modifier = Modifier,
    onIntent: ((Intent) -> Unit)? = null,
    padding: LayoutPadding = SpaceTokenValues(SpaceToken._0),
    spacing: SpaceToken = SpaceToken._0,
    vertical: Arrangement.Vertical = Arrangement.spacedBy(spacing.size),
    horizontal: Alignment.Horizontal = Alignment.Start,
    vararg extras:Any
) where Item: UiItem<Intent> {
    // Read once outside Column so every item is built with the same property value.
    val itemProperty = LocalUiItemProperty.current

    // The spacing parameter only feeds the default vertical arrangement, so it has no effect when
    // vertical is passed.
    Column(
        modifier = modifier.padding(padding),
        verticalArrangement = vertical,
        horizontalAlignment = horizontal
    ) {
        items.forEach { item->
            item.BuildItem(itemProperty, onIntent, *extras)
        }
    }

}


/**
 * Builds each item in a column with a spacer between items,
 * and also after the last one when dividerAfterLast is set.
 */
@Composable
fun <Item, Intent> LocalColumnWithDivider (
    items: List<Item>,
    modifier: Modifier = Modifier,
    onIntent: ((Intent) -> Unit)? = null,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    dividerModifier: Modifier = Modifier,
    dividerAfterLast: Boolean = false,
    vararg extras:Any
) where Item: UiItem<Intent> {
    val itemProperty = LocalUiItemProperty.current

    Column(
        modifier = modifier,
        verticalArrangement = vertical,
        horizontalAlignment = horizontal
    ) {
        items.forEachIndexed { index, item->
            item.BuildItem(itemProperty, onIntent, *extras)
            // With dividerAfterLast, every item gets a spacer, including the last one.
            if(dividerAfterLast)
                // Otherwise only the item at the last index gets no spacer.
                Spacer(modifier = dividerModifier)
            else
                if(index != items.lastIndex) Spacer(modifier = dividerModifier)
        }
    }

}
