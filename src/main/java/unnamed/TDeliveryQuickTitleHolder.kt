/*
 * Renders a list item with a bold title and a grey or dark panel. The panel either shows a start
 * button or is clickable as a whole, and both open data.landingUrl after sending a "t00060" event.
 * SetContent chooses the panel from data.isButtonUi, and the chosen panel calls ToolTipRenderer,
 * which draws a speech-bubble tooltip through an AndroidView-wrapped TToolTipView. The bubble text
 * lives in one Compose state owned by the holder. locationCallback writes that state, either after
 * a location request launched when consent is already given or after the consent popup opened by
 * tapping the tooltip.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.template.presentation.view.tooltip.TToolTipView
import kotlin.math.max
import kotlinx.coroutines.delay
import unnamed.GlobalComposableViewHolder as BaseUnitHolder

/**
 * Item holder whose content is composed by SetContent; itemContext, property and
 * templateEventHandler come from the base holder.
 */
class TDeliveryQuickTitleHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitHolder<TDeliveryQuickTitleUiData>(parent, property) {

    /**
     * Compose state, so every composable that reads it through getBubbleText recomposes when
     * locationCallback stores a new string; stays null until a callback fires.
     */
    private val bubbleText = mutableStateOf<String?>(null)
    /**
     * A single lambda instance handed to both requestLocationAndFetch and showLocInfoAgreePopup,
     * so either path ends in setBubbleText.
     */
    private val locationCallback: (String) -> Unit = { bubbleText ->
        setBubbleText(bubbleText)
    }

    @Composable
    override fun SetContent(
        data: TDeliveryQuickTitleUiData
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacerSize._16, SpacerSize._10)
        ) {
            LayoutTitle(
                data = data
            )
            LocalSpacer(token = SpacerSize._10)
            // The corner radius stays 0 when useRounded is false, giving square corners. Otherwise
            // a preview (LocalInspectionMode) converts a fixed 4 dp to pixels with DensityUtils,
            // while a real run asks GroceryDimensions through the bridge callback.
            var roundDp = 0f
            if (data.useRounded) {
                roundDp = if (LocalInspectionMode.current) {
                    DensityUtils.dpToPxInFloat(
                        itemContext,
                        4f
                    )
                } else {
                    GroceryDimensions.getGroceryRadius4(property.bridgeCallback)
                }
            }
            // Only one of the two panels is composed per item, chosen by isButtonUi.
            if(data.isButtonUi){
                LayoutBtnUi(
                    data = data, radius = roundDp
                )
            }else{
                LayoutNormalUi(data = data, radius = roundDp)
            }
        }
    }

    /**
     * 타이틀의 글씨가 표기될 부분. 타이틀 및 정보박스의 텍스트사이즈의 변경이 생길경우 이곳을 같이 수정해야함.
     */
    @Composable
    fun LayoutTitle(
        data: TDeliveryQuickTitleUiData
    ) {
        // The title rendering must match the panel: button UI measures the title beside a tooltip,
        // and the plain branch below draws a single line.
        if (data.isButtonUi) {
            // 버튼이 들어가는 타이틀은 SubcomposeLayout 으로 측정해서 버튼과 툴팁을 세로 중앙에 배치함.
            SubcomposeLayout { constraints ->
                val infoColumnPlaceable = subcompose(slotId = "infoColumnMeasurer") {
                    // Composes a single space in the title's text style only to learn the height
                    // of one text line. It is measured but never placed, so the title row is at
                    // least one line tall even when the tooltip or title is smaller.
                    Column {
                        LocalText(
                            text = " ",
                            color = Color(ContextCompat.getColor(itemContext, R.color.gray900)),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                    }
                }.first().measure(constraints)

                // Despite its slot id, this slot holds the title text itself, measured with no
                // line limit against the incoming constraints.
                val buttonPlaceable = subcompose(slotId = "button") {
                    LocalText(
                        text = data.title,
                        color = Color(ContextCompat.getColor(itemContext, R.color.gray900)),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }.first().measure(constraints)

                // firstOrNull lets this slot produce no layout node; tooltipPlaceable is then null
                // and adds zero width below.
                val tooltipPlaceable = subcompose(slotId = "tooltip") {
                    BubbleDescriptionLayout(
                        padding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                        content = { writeClickLabel, onRenderCompleted, richTextStyle ->
                            ToolTipRenderer(
                                modifier = Modifier,
                                data = data
                            )
                        },
                        onAlphaChange = {}
                    )
                }.firstOrNull()?.measure(constraints)

                // Height is the taller of the title and the one-line reference, so each child can
                // be centred vertically inside it.
                val layoutHeight =
                    max(buttonPlaceable.height, infoColumnPlaceable.height)


                // Width is the title width plus a 4 dp gap plus the tooltip width. Example: a 200
                // px title, density 2 (gap 8 px) and a 120 px tooltip give 328 px; with no tooltip
                // it is 208 px.
                val layoutWidth = buttonPlaceable.width + 4.dp.toPx()
                    .toInt()+(tooltipPlaceable?.width?: 0)

                layout(width = layoutWidth, height = layoutHeight) {
                    // Centres vertically: with layoutHeight 60 and a 40 px title, y is (60-40)/2 =
                    // 10.
                    buttonPlaceable.placeRelative(
                        x = 0,
                        y = (layoutHeight - buttonPlaceable.height) / 2
                    )
                    // Uses the same x offset as the width sum, so the tooltip starts right after
                    // the 4 dp gap.
                    tooltipPlaceable?.placeRelative(
                        x = buttonPlaceable.width + 4.dp.toPx().toInt(),
                        y = (layoutHeight - (tooltipPlaceable.height)) / 2
                    )
                }
            }
        } else {
            // Non-button titles are clipped to one line.
            LocalText(
                text = data.title,
                color = Color(ContextCompat.getColor(itemContext, R.color.gray900)),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }


    @Composable
    fun LayoutBtnUi(
        data: TDeliveryQuickTitleUiData,
        radius: Float
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .roundedCorner(radius)
                .background(color = Color(ContextCompat.getColor(itemContext, R.color.gray150)))
                .padding(SpacerSize._16, SpacerSize._12, SpacerSize._10, SpacerSize._12)
        ) {
            // Title and button form a packed vertical chain, so they stay grouped together;
            // descriptionBox hangs below the button.
            val (title, button, descriptionBox) = createRefs()
            createVerticalChain(title, button, chainStyle = ChainStyle.Packed)

            Column(
                modifier = Modifier.constrainAs(title) {
                    width = Dimension.fillToConstraints
                    // The 16 dp top margin here and the 16 dp bottom margin on the button frame
                    // the title-and-button group inside the grey panel.
                    top.linkTo(parent.top, margin = 16.dp)

                    start.linkTo(parent.start)
                    end.linkTo(button.start, margin = 4.dp)


                    bottom.linkTo(button.top)
                }
            ) {
                LocalText(
                    modifier = Modifier,
                    text = data.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    color = baroquickBlack2
                )
            }

            // In button UI only this white pill is clickable, not the whole panel as in
            // LayoutNormalUi.
            Row(
                modifier = Modifier
                    .padding(bottom = SpacerSize._16)
                    .background(color = baroquickWhite, shape = RoundedCornerShape(6.dp))
                    .onClick {
                        // Does nothing for an invalid landingUrl; otherwise the event is sent
                        // before the URL is opened.
                        if (StringUtils2.isValid(data.landingUrl)) {
                            sendReacting("t00060", UnitTextInfo("text", data.shppType))
                            UrlOpener.openUrl(data.landingUrl)
                        }
                    }
                    .constrainAs(button) {
                        // fillToConstraints stretches the button between the parent start and 4 dp
                        // short of the parent end.
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start)
                        end.linkTo(parent.end, margin = 4.dp)
                        top.linkTo(title.bottom)
                        bottom.linkTo(descriptionBox.top, margin = 16.dp)
                    }
            ) {
                LocalText(
                    text = stringResource(id = R.string.toolbar_delivery_start),
                    color = baroquickGreen,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = SpacerSize._4, top = SpacerSize._6, bottom = SpacerSize._6)
                )
                LocalIc(
                    iconUrl = UrlConstants.IC_DELIVERY_GREEN,
                    modifier = Modifier
                        .padding(horizontal = SpacerSize._4)
                        .size(16.dp)
                )
            }

            // Hosts the tooltip below the button, indented 16 dp from the start.
            Box(
                modifier = Modifier
                    .constrainAs(descriptionBox) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(button.bottom)
                        end.linkTo(parent.end, margin = 4.dp)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
            ) {

                BubbleDescriptionLayout(
                    padding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    content = { writeClickLabel, onRenderCompleted, richTextStyle ->
                        ToolTipRenderer(
                            modifier = Modifier.fillMaxWidth(),
                            data = data
                        )
                    },
                    onAlphaChange = {

                    }
                )
            }
        }
    }

    @Composable
    fun LayoutNormalUi(
        data: TDeliveryQuickTitleUiData,
        radius: Float
    ) {
        // Here the whole dark panel is the click target, with the same URL check, event and
        // navigation as the button above.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .roundedCorner(radius)
                .background(color = Color(ContextCompat.getColor(itemContext, R.color.baroquick_dark_02)))
                .padding(SpacerSize._16, SpacerSize._12, SpacerSize._12, SpacerSize._12)
                .onClick {
                    if (StringUtils2.isValid(data.landingUrl)) {
                        sendReacting("t00060", UnitTextInfo("text", data.shppType))
                        UrlOpener.openUrl(data.landingUrl)
                    }
                }
        ) {
            // Title and descriptionBox form a packed vertical chain; the tooltip also starts after
            // the title's end edge.
            val (title, descriptionBox) = createRefs()
            createVerticalChain(title, descriptionBox, chainStyle = ChainStyle.Packed)

            Column(
                modifier = Modifier.constrainAs(title) {
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(descriptionBox.start, margin = 4.dp)
                    bottom.linkTo(descriptionBox.top)
                }
            ) {
                // LayoutNormalUi is only composed when isButtonUi is false, so this always takes
                // LayoutTitle's single-line branch.
                LayoutTitle(
                    data = data
                )
            }

            Box(
                modifier = Modifier
                    .padding(start = SpacerSize._10)
                    .constrainAs(descriptionBox) {
                        top.linkTo(title.bottom)
                        start.linkTo(title.end)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {

                BubbleDescriptionLayout(
                    padding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    content = { writeClickLabel, onRenderCompleted, richTextStyle ->
                        ToolTipRenderer(
                            modifier = Modifier.fillMaxWidth(),
                            data = data
                        )
                    },
                    onAlphaChange = {

                    }
                )
            }
        }
    }


    @Composable
    private fun ToolTipRenderer(
        data: TDeliveryQuickTitleUiData,
        modifier: Modifier = Modifier
    ) {
        // Nothing is drawn, and no location request is made, unless baroQuickFirstInit is set.
        if (SsgApplication.baroQuickFirstInit) {
            if(data.isLocInfoAgree){
                // 위치 수신에 동의한 경우 위치를 요청해서 말풍선 문구를 갱신함.
                LaunchedEffect(Unit) {
                    val handler = templateEventHandler
                    handler?.requestLocationAndFetch(locationCallback)
                }
            }
            // Prefers the fetched bubble text. Without one, tooltipTxt is used only when consent
            // was not given; with consent and no fetched text yet the result is null and nothing
            // is drawn.
            val displayText = getBubbleText() ?: if (!data.isLocInfoAgree) data.tooltipTxt else null
            // Keyed on displayText, so a new string from locationCallback resets visibility to
            // true and restarts the three-second cycle.
            val isVisible = remember(displayText) { mutableStateOf(StringUtils2.isValid(displayText)) }


            if (!displayText.isNullOrEmpty()) {
                // Visible snaps straight to alpha 1; hiding fades to 0 over 500 ms.
                val animateAlpha = animateFloatAsState(
                    targetValue = if (isVisible.value) 1f else 0f,
                    animationSpec = if (isVisible.value) snap() else tween(500)
                )

                // Hides the tooltip three seconds after it becomes visible; the effect restarts
                // whenever isVisible changes.
                LaunchedEffect(isVisible.value) {
                    delay(3000)
                    isVisible.value = false
                }


                // Alpha is applied in graphicsLayer, so a faded tooltip still takes its layout
                // space. Clicks are accepted only while it is visible.
                ToolTipView(
                    modifier = modifier.graphicsLayer {
                        alpha = animateAlpha.value
                    }.clickable(enabled = isVisible.value,onClick = {
                        //위치 수신 동의 팝업을 띄움.
                        if(!data.isLocInfoAgree){
                            // Marks consent on the data before the popup opens, so later taps on
                            // this item skip the popup branch.
                            data.isLocInfoAgree = true
                            val handler = templateEventHandler
                            handler?.showLocInfoAgreePopup(data, locationCallback)
                        }
                    }),
                    tooltipText = displayText,
                )

                // Keyed on the same value; only a visible tooltip is hidden after three seconds.
                LaunchedEffect(isVisible.value) {
                    if (isVisible.value) {
                        delay(3000)
                        isVisible.value = false
                    }
                }
            }
        }
    }

    @Composable
    fun ToolTipView(
        tooltipText: String,
        modifier: Modifier = Modifier
    ) {
        // The factory creates the TToolTipView once. update re-applies the text, an up arrow at
        // the left and a start of 0 on each recomposition with a new tooltipText.
        AndroidView(

            modifier = modifier,
            factory = { context ->
                TToolTipView(context)
            },
            update = { view ->
                view.setData(
                    toolTipTxt = tooltipText,
                    arrowDirection = TToolTipView.ARROW_UP,
                    arrowAlignment = TToolTipView.LEFT,
                    start = 0
                )
            }
        )
    }

    /**
     * Reading inside a composable subscribes it to bubbleText changes.
     */
    fun getBubbleText(): String? {
        return bubbleText.value
    }

    /**
     * Called by locationCallback; passing null clears the fetched text, so displayText falls back
     * to tooltipTxt again when consent is off.
     */
    fun setBubbleText(bubbleText: String?) {
        this.bubbleText.value = bubbleText
    }
}
