/*
 * Renders an FAQ section as a Compose view holder: a gray band on top, a header with a centred
 * title and a rounded view-all button, an inset divider, and then the FAQ items separated by 1dp
 * lines. SetContent builds the whole layout from the bound FaqCollection each time it composes.
 * The button's click goes through onViewAllClick, which sends an event through the holder and then
 * opens data.viewAllUrl.
 */
package unnamed

import android.view.ViewGroup
import unnamed.FaqCollectionUiData as FaqCollection
import unnamed.SpacerSize as SpacerToken
import unnamed.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmetec.reacting.dao.UnitTextInfo

class FaqCollectionHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : GlobalComposableViewHolder<FaqCollection>(parent, property) {
    companion object {
        /**
         * This lives in the companion and takes the holder as a parameter, so the click lambda
         * passes this@FaqCollectionHolder. The event is sent before the URL opens.
         */
        private fun onViewAllClick(
            holder: FaqCollectionHolder,
            data: FaqCollection,
        ) {
            holder.sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "자주찾는질문")
            )
            UrlOpener.openUrl(data.viewAllUrl)
        }
    }

    @Composable
    override fun SetContent(data: FaqCollection) = Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LocalSpacer(
            token = SpacerToken._10,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.gray100))
        )
        // Both children set their own alignment, which overrides TopStart. The box takes the
        // height of its taller child, the title centres in that height, and the button sits at the
        // bottom end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacerToken._24),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null title shows as empty text. The 80dp horizontal padding keeps the title clear
            // of the button, which takes 75dp (60dp wide plus 15dp end padding), so a long title
            // ellipsizes before it reaches the button.
            LocalText(
                text = data.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 80.dp)
                    .align(Alignment.Center),
                fontSize = 17.sp,
                color = colorResource(id = R.color.gray900),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Modifier order matters here. The 15dp end padding lies outside the border, and the
            // 5dp padding after borderBackground insets the label inside the rounded outline.
            LocalText(
                text = stringResource(id = StringResourceIds.all_show),
                modifier = Modifier
                    .padding(end = 15.dp)
                    .width(60.dp)
                    .align(Alignment.BottomEnd)
                    .borderBackground(
                        borderColor = colorResource(R.color.gray300),
                        backgroundColor = colorResource(R.color.white),
                        cornerRadius = 22.dp
                    )
                    .padding(5.dp)
                    .onClick(onClick = { onViewAllClick(this@FaqCollectionHolder, data) }),
                color = colorResource(R.color.gray700),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The padding comes before fillMaxWidth, so this 1-token rule is inset 15dp on each side
        // instead of spanning the full width.
        LocalSpacer(
            token = SpacerToken._1,
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.gray200))
        )
        // dividerModifier shapes each divider as a full-width 1dp gray200 line. The list itself
        // gets a 16-token side inset and a 10-token gap above it.
        LocalColumnWithDivider(
            items = data.faqList,
            modifier = Modifier
                .padding(horizontal = SpacerToken._16)
                .fillMaxWidth()
                .padding(top = SpacerToken._10),
            dividerModifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.gray200)),
        )
    }
}
