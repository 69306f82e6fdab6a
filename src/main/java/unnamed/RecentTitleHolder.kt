/*
 * Renders a recent-items section title with Compose inside a view holder. It shows bold 14sp gray
 * text from a string resource, filling the width in a 40dp-high row with 15dp side padding and
 * centered vertically.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class RecentTitleHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : GlobalComposableViewHolder<TitleUiData2>(parent, property){

    @Composable
    override fun SetContent(data: TitleUiData2) {
        RecentTitle(data)
    }

    @Composable
    fun RecentTitle(data: TitleUiData2) {
        val margin = 15.dp

        // The modifier chain is built first and handed to the text through let; the same margin
        // value is also passed to PaddingDebug.
        Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = margin)
            .PaddingDebug(
                value = PaddingValues(horizontal = margin)
            )
            .wrapContentHeight(Alignment.CenterVertically)
            .let {

                // data.dispTxt is used as a string resource id, so it must name an existing
                // resource.
                LocalText(
                    text = stringResource(data.dispTxt),
                    modifier = it,
                    color = colorResource(R.color.gray900),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
    }
}
