/*
 * Builds a collapsible debug panel in Compose. SetContent draws a card with a header whose chevron
 * toggles an expanded flag. The flag animates the UiChecker grid in and out, and a divider plus
 * the ShowComponent switch row always sit below. The view id picked by SetContent flows down into
 * UiChecker and is handed to every capture action, so all four captures receive the same id.
 * UiChecker reads its four switches from DebugFlags and forwards flips to the matching toggle
 * functions, while ShowComponent mirrors one stored preference and listens for changes to it.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tool.compose.ui.LocalSwitch
import unnamed.AppFonts as FontFamilies

/**
 * Composes the whole card. The default id comes from View.generateViewId inside remember, so it is
 * generated once for this call site and kept across recompositions; a caller may pass its own id
 * instead. The expanded state defaults to shown.
 */
@Composable
fun SetContent(default: Int = remember { View.generateViewId() }, expanded: MutableState<Boolean> = mutableStateOf(value = true)) {
    // remember keeps whichever MutableState arrives on the first composition, so a different
    // expanded object passed later is ignored, and toggling writes back into the caller's state
    // when one was supplied.
    var isExpanded by remember { expanded }
    // The chevron is drawn as-is at 0 degrees and flipped by 180 degrees while expanded, animating
    // between the two whenever isExpanded changes.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "rotation"
    )

    // Card 스타일 적용
    ConstraintLayout(
        modifier = Modifier
            .width(218.dp)
            .card(
                shape = RoundedCornerShape(10.dp),
                shadow = Shadow(
                    radius = 2.dp,
                    color = colorResource(R.color.black_alpha30),
                    spread = 0.dp,
                    offset = DpOffset(x = 0.dp, y = 1.dp)
                )
            )
            .padding(vertical = 10.dp)
    ) {
        // Three references: the header, the animated grid and the bottom section holding the
        // divider and switch row.
        val (topRow, uiChecker, divider) = createRefs()
        // The barrier sits at whichever bottom is lower, the header's or the grid's. The bottom
        // section therefore follows the grid while it is open and moves up to the header as the
        // grid shrinks away.
        val barrier = createBottomBarrier(topRow, uiChecker)

        // 헤더
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(topRow) {
                    // The 16dp start margin adds to the 16dp start padding below, so the title
                    // begins 32dp from the card's left edge, since the card itself is padded only
                    // vertically. fillToConstraints makes the width the span from that margin to
                    // the parent end.
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp, end = 8.dp),
        ) {
            BasicText(
                text = "UI Checker",
                style = TextStyle.Default.copy(
                    color = colorResource(R.color.gray900),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.gothic
                ),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(vertical = 10.dp)
            )

            // Rotation is applied to the whole 32dp box before onClick, so the tap area turns with
            // the icon; being square and centred, it covers the same spot either way.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .rotate(rotationAngle)
                    .align(Alignment.CenterEnd)
                    .onClick { isExpanded = !isExpanded },
            ) {
                Image(
                    painter = painterResource(DrawableRes2.svg_chevron_down_small),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                )
            }

        }
        // The grid enters by growing downward from its top edge while fading in, and leaves by
        // collapsing toward the top while fading out, both with tween's default timing.
        AnimatedVisibility(
            visible = isExpanded,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(uiChecker) {
                    top.linkTo(topRow.bottom)
                    start.linkTo(parent.start, margin = 8.dp)
                    end.linkTo(parent.end, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
            enter = expandVertically(
                animationSpec = tween(),
                expandFrom = Alignment.Top
            ) + fadeIn(),
            exit = shrinkVertically(
                animationSpec = tween(),
                shrinkTowards = Alignment.Top
            ) + fadeOut()
        ) {
            // The remembered id passes straight through to UiChecker, which gives it to each
            // capture button.
            UiChecker(default)
        }
        // Constrained to the barrier rather than to the grid, so this section stays below the
        // header even after the grid has been removed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    top.linkTo(barrier)
                    start.linkTo(parent.start, margin = 8.dp)
                    end.linkTo(parent.end, margin = 8.dp)
                    width = Dimension.fillToConstraints
                }
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.gray300))
            )
            // Switch row that mirrors the DisplayBaseComponent preference.
            ShowComponent()
        }
    }
}

/**
 * Shows one labelled switch bound to the stored DisplayBaseComponent toggle. The value shown is
 * local state seeded from the store and refreshed by a preference listener, not by the switch
 * callback.
 */
@Composable
fun ShowComponent() {
    // True under previews and tooling. There AdminMenuPrefs is never read and no listener is set
    // up, so the switch starts off.
    val inspectionMode = LocalInspectionMode.current

    // SharedPreferences를 초기값으로 불러옴
    var switchState by remember { mutableStateOf(if (inspectionMode.not()) AdminMenuPrefs.getToggleState("DisplayBaseComponent") else false) }
    if (inspectionMode.not()) {
        // SharedPreferences 리스너 등록 (값 변경 감지)
        val prefs = AdminMenuPrefs.prefs
        // Keyed on the prefs instance, so the listener is registered when this row enters
        // composition and registered again only if that instance changes; onDispose removes it
        // when the row leaves.
        DisposableEffect(prefs) {
            // The listener ignores which key changed and rereads DisplayBaseComponent on every
            // change to the store, so writes to other keys just reassign the same value.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
                // 변경 사항 발생 시, SharedPreferences에서 최신값 불러옴
                switchState = AdminMenuPrefs.getToggleState("DisplayBaseComponent")
            }
            // Registration and removal must use the same listener object, which is why it is
            // created inside the effect and captured by onDispose.
            AdminMenuPrefs.prefs.registerOnSharedPreferenceChangeListener(listener)

            onDispose { // Composable이 사라질 때 리스너 등록 해제
                AdminMenuPrefs.prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    // Vertical padding of 10dp is applied first, then 16dp start and 8dp end, matching the
    // header's horizontal insets.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp).padding(start = 16.dp, end = 8.dp)
    ) {
        // weight(1f) gives the label all width left over after the switch, which pins the switch
        // to the end of the row.
        BasicText(
            text = "DS_comp",
            style = TextStyle.Default.copy(
                color = colorResource(R.color.gray900),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.gothic
            ),
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically).padding(end = 16.dp)
        )

        // The callback only stores the new value. switchState changes when the preference listener
        // fires and rereads the key, so the switch shows what was saved rather than the tap
        // itself. In inspection mode there is no listener, so a tap does not move it.
        LocalSwitch(
            switchState,
            { isChecked ->
                AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("DisplayBaseComponent", isChecked)
            },
            size = SwitchSize.SM
        )
    }
}

/**
 * Lays out four rows, for Space, Font, Image and Radius, across three columns with a header row on
 * top. The columns are a 70dp label column, a 58dp Live switch column and a 90dp Capture button
 * column, each cell 40dp tall. The id is handed unchanged to every capture action.
 */
@Composable
fun UiChecker(default: Int) {
    // The 10dp bottom padding leaves room under the last row before the animated container's edge.
    ConstraintLayout(modifier = Modifier.padding(bottom = 10.dp)) {
        val (divider, uiChecker) = createRefs()
        Spacer(
            modifier = Modifier
                .background(colorResource(R.color.gray300))
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
        // IntrinsicSize.Min makes the row as tall as its tallest column, five 40dp cells or 200dp.
        // That gives the 1dp fillMaxHeight separators a definite height to fill.
        Row(
            modifier = Modifier.constrainAs(uiChecker) {
                top.linkTo(parent.top)
                // Starts 10dp after the divider's end. wrapContent lets the fixed-width columns
                // set the width: 70 + 1 + 58 + 1 + 90 = 220dp.
                start.linkTo(divider.end, margin = 10.dp)
                width = Dimension.wrapContent
            }.height(IntrinsicSize.Min),
        ) {
            Column {
                // Empty 40dp cell in the header row, so each label lines up with its switch and
                // button.
                Spacer(
                    modifier = Modifier
                        .width(70.dp)
                        .height(40.dp)
                )
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ){
                    // Each label cell builds its own identical style, so changing the look of the
                    // labels means editing all four blocks.
                    val labelStyle = TextStyle.Default.copy(
                        color = colorResource(R.color.gray900),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "Space",
                        style = labelStyle,
                    )
                }
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ){
                    val labelStyle = TextStyle.Default.copy(
                        color = colorResource(R.color.gray900),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "Font",
                        style = labelStyle,
                    )
                }
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ){
                    val labelStyle = TextStyle.Default.copy(
                        color = colorResource(R.color.gray900),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "Image",
                        style = labelStyle,
                    )
                }
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ){
                    val labelStyle = TextStyle.Default.copy(
                        color = colorResource(R.color.gray900),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "Radius",
                        style = labelStyle,
                    )
                }
            }
            // Separator between the label and switch columns; its height comes from the row's
            // intrinsic minimum.
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(colorResource(R.color.gray200))
            )
            // Centres each cell horizontally, though every cell is already a fixed 58dp wide.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier
                        .width(58.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ){
                    // Header labels use gray700, while the row labels on the left use gray900.
                    val labelStyle = TextStyle.Default.copy(
                        color = colorResource(R.color.gray700),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "Live",
                        style = labelStyle
                    )
                }
                Box(
                    modifier = Modifier
                        .width(58.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The checked value is read from DebugFlags on composition, and a flip calls
                    // SpaceDebugToggle with the new value. The next three rows repeat this for
                    // Font, Image and Radius.
                    LocalSwitch(DebugFlags.isSpaceDebuggable(), { SpaceDebugToggle(it) }, size = SwitchSize.XS)
                }
                Box(
                    modifier = Modifier
                        .width(58.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Same pattern for the Font row: the value comes from isFontDebuggable and a
                    // flip goes to FontDebugToggle.
                    LocalSwitch(DebugFlags.isFontDebuggable(), { FontDebugToggle(it) }, size = SwitchSize.XS)
                }
                Box(
                    modifier = Modifier
                        .width(58.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LocalSwitch(DebugFlags.isImageDebuggable(), { ImageDebugToggle(it) }, size = SwitchSize.XS)
                }
                Box(
                    modifier = Modifier
                        .width(58.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LocalSwitch(DebugFlags.isRadiusDebuggable(), { RadiusDebugToggle(it) }, size = SwitchSize.XS)
                }
            }
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(colorResource(R.color.gray200))
            )
            // Header plus four buttons, each cell 90dp by 40dp, one per row in the same order as
            // the labels.
            Column {
                Box(
                    modifier = Modifier
                        .width(90.dp)
                        .height(40.dp)
                        .padding(start = 16.dp, end = 10.dp),
                    contentAlignment = Alignment.Center
                ){
                    val labelStyle = TextStyle.Default.copy(
                        color = colorResource(R.color.gray700),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "Capture",
                        style = labelStyle
                    )
                }
                // After the 16dp start, 10dp end and 8dp vertical paddings, the following
                // modifiers work in 90 − 26 = 64dp by 40 − 16 = 24dp. The dark rounded card and
                // its tap area are therefore 64×24dp, sitting 3dp right of the cell's centre. A
                // tap calls captureSpace with the id from SetContent.
                Box(
                    modifier = Modifier
                        .width(90.dp)
                        .height(40.dp)
                        .padding(start = 16.dp, end = 10.dp)
                        .padding(vertical = 8.dp)
                        .card(
                            shape = RoundedCornerShape(4.dp),
                            backgroundColor = colorResource(R.color.gray900)
                        )
                        .onClick { captureSpace(default) },
                    contentAlignment = Alignment.Center
                ) {
                    val labelStyle = TextStyle.Default.copy(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamilies.gothic
                    )
                    // Both the box's contentAlignment and this align modifier centre the label, so
                    // dropping either one leaves it in place.
                    BasicText(
                        text = "캡처",
                        modifier = Modifier.align(Alignment.Center),
                        style = labelStyle
                    )
                }
                // Same 64×24dp button as the Space row, calling captureFont with the same id.
                Box(
                    modifier = Modifier
                        .width(90.dp)
                        .height(40.dp)
                        .padding(start = 16.dp, end = 10.dp)
                        .padding(vertical = 8.dp)
                        .card(
                            shape = RoundedCornerShape(4.dp),
                            backgroundColor = colorResource(R.color.gray900)
                        )
                        .onClick { captureFont(default) },
                    contentAlignment = Alignment.Center
                ) {
                    val labelStyle = TextStyle.Default.copy(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "캡처",
                        modifier = Modifier.align(Alignment.Center),
                        style = labelStyle
                    )
                }
                // Same button again, calling captureImage with the same id.
                Box(
                    modifier = Modifier
                        .width(90.dp)
                        .height(40.dp)
                        .padding(start = 16.dp, end = 10.dp)
                        .padding(vertical = 8.dp)
                        .card(
                            shape = RoundedCornerShape(4.dp),
                            backgroundColor = colorResource(R.color.gray900)
                        )
                        .onClick { captureImage(default) },
                    contentAlignment = Alignment.Center
                ) {
                    val labelStyle = TextStyle.Default.copy(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "캡처",
                        modifier = Modifier.align(Alignment.Center),
                        style = labelStyle
                    )
                }
                // Last button, calling captureRadius with the same id; it lines up with the Radius
                // label and switch in the other columns.
                Box(
                    modifier = Modifier
                        .width(90.dp)
                        .height(40.dp)
                        .padding(start = 16.dp, end = 10.dp)
                        .padding(vertical = 8.dp)
                        .card(
                            shape = RoundedCornerShape(4.dp),
                            backgroundColor = colorResource(R.color.gray900)
                        )
                        .onClick { captureRadius(default) },
                    contentAlignment = Alignment.Center
                ) {
                    val labelStyle = TextStyle.Default.copy(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamilies.gothic
                    )
                    BasicText(
                        text = "캡처",
                        modifier = Modifier.align(Alignment.Center),
                        style = labelStyle
                    )
                }
            }
        }
    }
}
