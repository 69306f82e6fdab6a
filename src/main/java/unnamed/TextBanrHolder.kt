/*
 * Renders a clickable text banner row as Compose content inside a view holder. The row shows a
 * thumbnail or a fallback store icon, a bold main title, an optional subtitle and a chevron. A tap
 * sends a reacting code and opens the banner's link. When the data is flagged as gradient, a
 * two-color gradient is applied to the border, the title text and the chevron tint. An image load
 * failure is held in local state, which swaps the thumbnail for the store icon.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.component.constants.icon.IconType
import com.tool.compose.ui.FrescoImage

/**
 * 텍스트  배너  셀
 */
class TextBanrHolder(parent: ViewGroup, property: ViewHolderProperty) : GlobalComposableViewHolder<TextBannerUiData2>(parent,property){

    /**
     * Lays out the banner from one data item. It uses a bordered Box holding a ConstraintLayout.
     * In that layout, the spacers and texts form a vertical stack, while the thumbnail and chevron
     * are centered between the parent's top and bottom.
     */
    @Composable
    fun TextBanr(data: TextBannerUiData2) {

        // This is keyed on data, so binding a new item clears an earlier load failure.
        val isLoadFail = remember(data) { mutableStateOf(false) }
        // The image is shown only while the icon info is valid and no load has failed. Once
        // onLoadFail sets isLoadFail, this turns false and StoreIconOrImage recomposes to the
        // fallback store icon.
        val isIconIsVisible = remember(data) { derivedStateOf { data.iconInfo.isValid() && !isLoadFail.value } }
        val isPreview = LocalInspectionMode.current
        // Inspection mode skips the display-mall check, so previews always render with the 0.dp
        // value.
        val isPaddingActivate = if (isPreview) false else displayMall.isEmartMallOrGrocery()

        // The result is passed as the corner radius to both border modifiers: 10.dp when padding
        // is active, otherwise 0.dp.
        val verticalMargin by remember {
            derivedStateOf { if (isPaddingActivate) 10.dp else 0.dp }
        }

        val isGradient = data.isGradient
        val colors = listOf( Color(0xFFFF5452), Color(0xFFBE3FFA))
        // A measurer is needed only to size the title gradient, so the plain-color path gets null.
        val textMeasurer = if (isGradient) rememberTextMeasurer() else null

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SpaceToken._16)
            .padding(top = SpaceToken._20, bottom = SpaceToken._10)
            .wrapContentHeight()
            .then(
                if (isGradient)
                    Modifier.gradientBorderBackground(colors, Color.White, 1.dp, verticalMargin)
                else Modifier.borderBackground(
                    borderColor = Color(data.strokeColor),
                    backgroundColor = Color.White,
                    borderWidth = 1.dp,
                    cornerRadius = verticalMargin
                )
            ),
            contentAlignment = Alignment.TopStart
        ) {

            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 44.dp)
                .padding(start = SpaceToken._12, end = SpaceToken._8)
                .wrapContentHeight()
                .onClick {
                    sendReacting("t00026")
                    UrlOpener.openUrl(data.linkUrl)
                }
            ){
                // The six references are bound by position, so the order of names must match how
                // each one is used in constrainAs below.
                val (ivThumbnail, topSpacer, textMain, textSub, bottomSpacer, iconRight ) = createRefs()

                // Texts start 4dp after the end of the thumbnail
                val endSpace = createEndBarrier(ivThumbnail, margin = 4.dp)

                // The top spacer sits between the parent top and the main title. Together with the
                // bottom spacer, it keeps 12-token gaps above and below the texts.
                LocalSpacer(token = SpaceToken._12,
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(topSpacer) {
                            top.linkTo(parent.top)
                            bottom.linkTo(textMain.top)
                        }
                )

                // The thumbnail is pinned to the start and centered vertically. The barrier after
                // it sets where both texts begin.
                StoreIconOrImage(isIconIsVisible.value, data.iconInfo.imgUrl, onLoadFail = {
                    isLoadFail.value = true
                }, modifier = Modifier
                    .constrainAs(ivThumbnail) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    })

                val txtStyle =
                    remember(isGradient, data.mainTitle ) {
                        if (isGradient && textMeasurer != null) {
                            val message = textMeasurer.measure(data.mainTitle, TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold))
                            // The gradient runs from x=0 to the measured width of the bold 14sp
                            // title, not the full text field. For example, a title measuring 120px
                            // gets the whole color range across 0 to 120px.
                            TextStyle(brush =  Brush.horizontalGradient(colors, 0f, message.size.width.toFloat()), fontSize = 14.sp )
                        } else {
                            // Without a gradient, the title uses the data's text color.
                            TextStyle(color = Color(data.txtColor), fontSize = 14.sp)
                        }
                    }

                LocalText(
                    text = data.mainTitle,
                    Modifier
                        .wrapContentHeight()
                        .constrainAs(textMain) {
                            top.linkTo(topSpacer.bottom)
                            bottom.linkTo(textSub.top)
                            start.linkTo(endSpace)
                            end.linkTo(iconRight.start, margin = 8.dp)
                            // The width fills the space from the barrier to 8.dp before the
                            // chevron, so a long title is cut to one line with an ellipsis.
                            width = Dimension.fillToConstraints
                        },
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = txtStyle,
                )

                val subTitle = data.subTitle
                LocalText(
                    text = subTitle ?: "",
                    Modifier
                        .wrapContentHeight()
                        .constrainAs(textSub) {
                            top.linkTo(textMain.bottom, margin = 4.dp)
                            bottom.linkTo(bottomSpacer.top)
                            start.linkTo(endSpace)
                            end.linkTo(iconRight.start, margin = 8.dp)
                            width = Dimension.fillToConstraints
                            // A null or empty subtitle is set to Gone, so ConstraintLayout
                            // collapses it and the bottom spacer closes up under the main title.
                            visibility = if (!data.subTitle.isNullOrEmpty())
                                Visibility.Visible else Visibility.Gone
                        },
                    color = colorResource(id = R.color.gray900),
                    fontSize = 12.sp,
                    maxLines = 1,
                )
                val colorVal = data.txtColor

                // In gradient mode, the chevron tint matches the second gradient color. Otherwise
                // it follows the title text color.
                val iconTintColor = remember(isGradient, colorVal) { if(isGradient) android.graphics.Color.parseColor("#BE3FFA") else colorVal }
                IconComponent({
                    iconType = IconType.XS
                    setImageResource(R.drawable.svg_chevron_right_medium)
                    setIconTintColor(iconTintColor)
                }, Modifier
                    .constrainAs(iconRight) {
                        // The chevron is pinned to the end and centered vertically. Both texts end
                        // 8.dp before its start.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )

                LocalSpacer(token = SpaceToken._12,
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(bottomSpacer) {
                            top.linkTo(textSub.bottom)
                            bottom.linkTo(parent.bottom)
                        })

            }

        }
    }

    /**
     * Shows either a 40dp, square, center-cropped image loaded through Fresco with no placeholder,
     * or the small store icon. A Fresco failure is reported only through onLoadFail, and the
     * caller decides whether to switch to the icon.
     */
    @Composable
    fun StoreIconOrImage(isIconIsVisible: Boolean, imgUrl: String?, onLoadFail : () -> Unit, modifier: Modifier = Modifier){

        if(isIconIsVisible){
            FrescoImage(url = imgUrl, modifier = modifier
                .size(40.dp)
                .aspectRatio(1f),options = ImageOptions(contentScale = ContentScale.Crop,
                placeholderImage = null),
                listener = object : BaseControllerListener<ImageInfo>(){
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        onLoadFail()
                    }
                })
        } else {
            IconComponent({
                iconType = IconType.SM
                setImageResource(R.drawable.svg_store)
            }, modifier)
        }

    }


    /**
     * The holder's content is the banner for the bound item.
     */
    @Composable
    override fun SetContent(data: TextBannerUiData2) {
        TextBanr(data = data)
    }


}
