/*
 * Renders an image banner row in Compose inside a view holder. The row shows a cropped image with
 * an overlay drawable, an optional ad badge in the image's top-end corner, and text placed either
 * over the image from HTML or as up to two title blocks below it. Tapping the row calls
 * sendReacting, reports an analytics click and opens the banner's linked URL, in that order. The
 * badge style and the title indent are chosen from the display mall read through the holder's
 * bridge callback. The badge is a classic Android view hosted through AndroidView.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.ad.AdIconView
import unnamed.GlobalComposableViewHolder as BaseUnitHolder
import unnamed.TImageBannerUiData as ImageBannerUiData

class ImageBannerHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitHolder<ImageBannerUiData>(parent, property) {

    @Composable
    override fun SetContent(data: ImageBannerUiData) {
        // The whole row is one full-width click target. Top padding is always SpacerSize._10, and
        // bottom padding is SpacerSize._20 only when data.hasBottomMargin is set, otherwise
        // SpacerSize._0.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()
            .onClick {
                // The code "t00001" and an empty UnitTextInfo array are passed as they are, before
                // the analytics call.
                sendReacting("t00001", arrayOf<UnitTextInfo>())

                // Analytics 로그
                AdvertiseManager.sendClick(
                    data.origin,
                    ClickType.VIEW,
                    MallManager.getTopDisplayMall(),
                    logData
                )

                // Opening the link comes after both logging calls, so both run before navigation
                // starts.
                UrlOpener.openUrl(data.origin.lnkdUrl)
            }
            .padding(
                top = SpacerSize._10,
                bottom = if (data.hasBottomMargin) SpacerSize._20 else SpacerSize._0
            )
        ) {
            // All five references are created on every composition. References whose text is not
            // emitted in this branch are simply never constrained.
            val (imageViewRef, htmlTextViewRef, adIconViewRef, mainTitleViewRef, subTitleViewRef) = createRefs()

            StoreImage(
                imageData = data.imageData,
                modifier = Modifier.constrainAs(imageViewRef) {
                    // Every other element anchors to imageViewRef, so changing these constraints
                    // moves the badge and all text with the image.
                    width = Dimension.matchParent
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                {
                    setContentScale(ContentScale.Crop)
                    setOverlayImage(ContextCompat.getDrawable(itemContext, R.drawable.black_alpha3))
                }
            )

            // remember has no keys, so the style is fixed for this composition slot. Grocery or
            // Emart malls get rounded corners inset by SpacerSize._4. Any other mall gets square
            // corners flush at SpacerSize._0.
            val adStyle = remember { if (property.bridgeCallback.displayMall.isEmartMallOrGrocery) AdStyle(CornerType.RADIUS, SpacerSize._4) else AdStyle(CornerType.RECT, SpacerSize._0) }

            // The badge is composed on every pass. Whether it appears depends only on the visible
            // flag.
            AdIconLayout(modifier = Modifier.constrainAs(adIconViewRef) {
                top.linkTo(imageViewRef.top, adStyle.margin)
                end.linkTo(imageViewRef.end, adStyle.margin)
            }, cornerType = adStyle.cornerType, visible = data.isAd)

            // This branch and the title branch exclude each other. When htmlText is valid,
            // mainTitle and subTitle are not drawn even if they are set.
            if (StringUtils.isValid(data.htmlText)) {
                // fromHtml may return null, which falls back to an empty string below.
                val source = StoreCommonUtil.fromHtml(data.htmlText)

                LocalText(
                    text = (source ?: "").toAnnotatedString(),
                    modifier = Modifier.constrainAs(htmlTextViewRef) {
                        // The text is confined to the image itself: SpacerSize._30 in from each
                        // side and SpacerSize._10 from the top and bottom, so it overlays the
                        // picture.
                        width = Dimension.fillToConstraints
                        start.linkTo(imageViewRef.start, margin = SpacerSize._30)
                        top.linkTo(imageViewRef.top, margin = SpacerSize._10)
                        end.linkTo(imageViewRef.end, margin = SpacerSize._30)
                        bottom.linkTo(imageViewRef.bottom, margin = SpacerSize._10)
                    },
                    color = Color(ContextCompat.getColor(itemContext, R.color.gray900)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    includeFontPadding = false
                )
            } else {
                // The title indent is SpacerSize._16 for the Shinsegae department mall and
                // SpacerSize._0 otherwise. Like adStyle, it is computed once per composition slot.
                val textStartMargin = remember {
                    if (property.bridgeCallback.displayMall.isShinsegaeDeptMall) {
                        SpacerSize._16
                    } else {
                        SpacerSize._0
                    }
                }

                if (StringUtils.isValid(data.mainTitle)) {
                    LocalText(
                        text = data.mainTitle,
                        modifier = Modifier.constrainAs(mainTitleViewRef) {
                            width = Dimension.fillToConstraints
                            start.linkTo(imageViewRef.start, margin = textStartMargin)
                            // Unlike the HTML text, the titles sit below the image, not over it.
                            top.linkTo(imageViewRef.bottom, margin = SpacerSize._10)
                            end.linkTo(imageViewRef.end, margin = SpacerSize._8)
                        },
                        color = Color(ContextCompat.getColor(itemContext, R.color.gray900)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        includeFontPadding = false
                    )
                }
                if (StringUtils.isValid(data.subTitle)) {
                    LocalText(
                        text = data.subTitle,
                        modifier = Modifier.constrainAs(subTitleViewRef) {
                            width = Dimension.fillToConstraints
                            start.linkTo(imageViewRef.start, margin = textStartMargin)
                            // The subtitle is anchored under the main title's reference, 4 below
                            // it, or 10 below the image when there is no main title.
                            if (StringUtils.isValid(data.mainTitle)) {
                                top.linkTo(mainTitleViewRef.bottom, margin = SpacerSize._4)
                            } else {
                                top.linkTo(imageViewRef.bottom, margin = SpacerSize._10)
                            }
                            end.linkTo(imageViewRef.end, margin = SpacerSize._8)
                        },
                        color = Color(ContextCompat.getColor(itemContext, R.color.gray700)),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        includeFontPadding = false
                    )
                }
            }
        }
    }

    /**
     * Hosts AdIconView in Compose. Hiding it uses View.GONE rather than removing it from
     * composition.
     */
    @Composable
    fun AdIconLayout(modifier: Modifier, cornerType: CornerType, visible: Boolean) {
        // The factory runs only when the view is first created, so cornerType is applied once.
        // Later recompositions change only visibility, through update.
        AndroidView(
            factory = { context ->
                AdIconView(context).apply {
                    setCornerType(cornerType)
                }
            },
            update = { view ->
                view.visibility = if (visible) View.VISIBLE else View.GONE
            },
            modifier = modifier
        )
    }
}
