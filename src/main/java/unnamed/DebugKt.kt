/*
 * Debug overlays for Compose, plus a Fresco listener that logs image loads. Each public entry
 * point runs its overlay only when not in tooling inspection mode, `AppConfig.DEBUG` is on and the
 * category's `DebugFlags` check passes; otherwise the caller's modifier passes through. An active
 * entry point remembers a `TextMeasurer` and attaches a draw modifier whose lambda calls a private
 * `draw*` helper. The helpers share `measureText` (8sp gothic) and paint a translucent black box
 * behind each label. Two values come back through Compose state before the next recomposition
 * reaches the draw code: `ImageDebug` gets the root position from the positioning callback, and
 * `TextDebug` gets the layout result from `onTextLayout`.
 */
package unnamed

import android.graphics.drawable.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.admin.feature.image.history.HistoryStore
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import java.util.Locale
import unnamed.AppFonts as FontFamilies

/**
 * 디버그용 Image 확장 함수
 * 위치와 크기 배지를 이미지에 표시합니다.
 *
 * @param modifier 이미지에 적용할 Modifier
 * @param content 디버그 오버레이가 적용된 modifier를 받아 렌더링하는 컨텐츠
 */
@Composable
fun ImageDebug(
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit
) {
    // LocalInspectionMode is true in tooling previews, so previews always get the caller's
    // modifier unchanged.
    val inspectionMode = LocalInspectionMode.current

    val debugModifier = if (!inspectionMode && AppConfig.DEBUG) {
        if (DebugFlags.isImageDebuggable()) {
            val textMeasurer = rememberTextMeasurer()
            // Starts at Offset.Zero, so the first frame picks the label side as if the component
            // sat at the left edge. The positioning callback then writes state, and the next
            // recomposition passes the real root offset into screenWidthDebug.
            var positionValue by remember { mutableStateOf(Offset.Zero) }
            val density = LocalDensity.current
            // Converted to px because positionInRoot reports pixels and drawWidthHeightLabel
            // compares the two directly.
            val screenWidthPx = with(density) {
                LocalConfiguration.current.screenWidthDp.dp.toPx()
            }

            // Both the position callback and the overlay are chained onto the caller's modifier,
            // so the label is measured against the same bounds the content is laid out in.
            modifier
                .onGloballyPositioned { layoutCoordinates ->
                    positionValue = layoutCoordinates.positionInRoot()
                }
                .screenWidthDebug(textMeasurer, positionValue, screenWidthPx)
        } else {
            modifier
        }
    } else {
        modifier
    }
    content(debugModifier)
}

/**
 * 디버그용 Fresco 이미지 로딩 리스너를 적용한다.
 *
 * `AdminMenuPrefs`의 이미지 이력 토글이 켜져 있을 때만 이력을 남긴다.
 *
 * @param imageUrl 이미지 URL
 * @param controllerBuilder Fresco 컨트롤러 빌더
 */
@Composable
fun FrescoImageDebug(
    imageUrl: String,
    controllerBuilder: PipelineDraweeControllerBuilder
) {
    // Read once and remembered for this call site, so flipping the toggle later only takes effect
    // when this composable leaves and re-enters composition.
    val addDebugListener = remember { AdminMenuPrefs.getToggleState("ImageHistory") }

    if (addDebugListener) {
        // Every origin report is forwarded to addImageOriginHistory together with the URL captured
        // here.
        val imageOriginListener = ImageOriginListener { id, imageOrigin, success, imageOriginText ->
            addImageOriginHistory(imageUrl, id, imageOrigin, success, imageOriginText)
        }

        // 기존 앱 리스너를 보존한 디버그 리스너를 추가한다.
        controllerBuilder.setImageOriginListener(imageOriginListener)

        // The builder's current listener is captured before it is replaced, so the wrapper below
        // can forward each callback to it. When none was set, only history is recorded.
        val previousListener = controllerBuilder.controllerListener
        val controllerListener = object : BaseControllerListener<ImageInfo>() {
            // Forwards first, then records a failed entry with empty width, height, size and type,
            // because no ImageInfo exists on failure. A null id is stored as an empty string.
            override fun onFailure(id: String?, throwable: Throwable?) {
                previousListener?.onFailure(id, throwable)
                val data = ImageHistoryData(imageUrl)
                    .setDataFrescoController(
                        id = id ?: "",
                        libType = "fresco1",
                        isSuccess = false,
                        width = "",
                        height = "",
                        size = "",
                        contentType = ""
                    )

                HistoryStore.getInstance().add(data)
            }

            // A null imageInfo is still forwarded but adds no history entry.
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                previousListener?.onFinalImageSet(id, imageInfo, anim)
                imageInfo?.let {
                    // Reads the "image_format" and "encoded_size" extras. A missing key becomes an
                    // empty string through orEmpty rather than the text "null".
                    val imageFormat = it.extras["image_format"]?.toString().orEmpty()
                    val encodedSize = it.extras["encoded_size"]?.toString().orEmpty()
                    val data = ImageHistoryData(imageUrl)
                        .setDataFrescoController(
                            id = id ?: "",
                            libType = "fresco1",
                            isSuccess = true,
                            width = it.width.toString(),
                            height = it.height.toString(),
                            size = encodedSize,
                            contentType = imageFormat
                        )

                    HistoryStore.getInstance().add(data)
                }
            }
        }
        // After this, a successful load can produce two entries: one from the origin listener and
        // one from onFinalImageSet.
        controllerBuilder.setControllerListener(controllerListener)
    }
}

/**
 * 디버그용 Text 확장 함수
 * 스타일 정보를 텍스트 위에 표시합니다. 레이아웃을 변경하지 않습니다.
 *
 * @param modifier 텍스트에 적용할 Modifier
 * @param content 디버그 오버레이가 적용된 modifier와 onTextLayout 콜백을 받아 렌더링하는 컨텐츠
 */
@Composable
fun TextDebug(
    modifier: Modifier,
    content: @Composable (Modifier, ((TextLayoutResult) -> Unit)?) -> Unit
) {
    // Outside debug or in previews, content gets the original modifier and a null callback.
    val inspectionMode = LocalInspectionMode.current

    if (!inspectionMode && AppConfig.DEBUG) {
        // Stays null unless font debugging is on, so content can tell whether a layout callback is
        // wanted.
        var onTextLayout: ((TextLayoutResult) -> Unit)? = null
        val debugModifier = if (DebugFlags.isFontDebuggable()) {
            val textMeasurer = rememberTextMeasurer()
            // Holds the last layout result reported by the content. Until the first one arrives,
            // drawStyleInfo draws only the content.
            var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

            // Content must hand this to its text's onTextLayout. Otherwise the state never leaves
            // null and no style label appears.
            onTextLayout = { result -> textLayoutResult = result }
            modifier.styleInfoDebug(textMeasurer, textLayoutResult)
        } else {
            modifier
        }

        content(debugModifier, onTextLayout)
    } else {
        content(modifier, null)
    }
}

/**
 * 디버그용 PaddingValues 확장 함수
 * 여백(padding)을 시각화하여 레이아웃을 확인합니다.
 * 테두리와 여백 크기, 여백 영역을 표시합니다.
 *
 * @param value 적용할 PaddingValues
 * @return Debug 여백이 적용된 Modifier
 */
fun Modifier.PaddingDebug(value: PaddingValues): Modifier = composed {
    // composed gives each use its own composition, which is what lets rememberTextMeasurer and
    // LocalInspectionMode be read from a Modifier extension.
    if (!LocalInspectionMode.current && AppConfig.DEBUG) {
        val textMeasurer = rememberTextMeasurer()
        val debugModifier = if (DebugFlags.isSpaceDebuggable()) {
            Modifier.graphicsLayer()
                .drawWithContent {
                    // drawPaddingFrame draws at negative coordinates and past the node's size,
                    // outward by the padding amounts, so the frame surrounds the padded area
                    // rather than the node alone.
                    drawPaddingFrame(value, textMeasurer, this)
                }
        } else {
            Modifier
        }
        // Appended after the receiver, so the overlay sees whatever size the preceding modifiers
        // leave.
        this.then(debugModifier)
    } else {
        this
    }
}

/**
 * 디버그용 Radius 확장 함수
 * 모서리 반경 값을 텍스트로 표시합니다.
 *
 * @param topStart 좌상단 모서리 반경
 * @param topEnd 우상단 모서리 반경
 * @param bottomStart 좌하단 모서리 반경
 * @param bottomEnd 우하단 모서리 반경
 * @return Debug Radius가 적용된 Modifier
 */
fun Modifier.RadiusDebug(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomStart: CornerSize,
    bottomEnd: CornerSize
): Modifier = composed {
    if (!LocalInspectionMode.current && AppConfig.DEBUG) {
        if (DebugFlags.isRadiusDebuggable()) {
            val textMeasurer = rememberTextMeasurer()
            // Captured during composition because CornerSize.toPx needs a Density to resolve
            // dp-based corners.
            val density = LocalDensity.current
            Modifier.drawWithContent {
                // Content is drawn first, then one label per corner.
                drawRadiusLabels(
                    density = density,
                    measurer = textMeasurer,
                    topStart = topStart,
                    topEnd = topEnd,
                    bottomStart = bottomStart,
                    bottomEnd = bottomEnd,
                    scope = this
                )
            }
        } else {
            Modifier
        }
    } else {
        this
    }
}

/**
 * 디버그용 SpaceToken 확장 함수
 * SpaceToken을 시각화하여 레이아웃을 확인합니다.
 * 테두리와 SpaceToken 값을 표시합니다.
 *
 * @param token SpaceToken 값
 * @param modifier 디버그할 Modifier
 * @param content 디버그 Modifier를 받아서 렌더링할 컨텐츠
 */
@Composable
fun SpaceDebug(
    token: SpaceToken,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit
) {
    val inspectionMode = LocalInspectionMode.current

    if (!inspectionMode && AppConfig.DEBUG) {
        // The measurer is only remembered when the flag is on, so toggling the flag changes which
        // remember calls run in this composition.
        val debugModifier = if (DebugFlags.isSpaceDebuggable()) {
            val textMeasurer = rememberTextMeasurer()
            modifier
                .graphicsLayer()
                .drawBehind {
                    drawSpaceLabel(textMeasurer, token, this)
                }
        } else {
            modifier
        }

        content(debugModifier)
    } else {
        content(modifier)
    }
}

/**
 * 디버그용 PaddingValues LazyRow 확장 함수
 * LazyRow의 contentPadding을 시각화하고 아이템 간 간격을 표시합니다.
 * 각 spacing이 0보다 클 때만 해당 라인을 표시합니다.
 *
 * @param state LazyListState
 * @param contentPadding 적용할 PaddingValues
 * @param spacing 아이템 간 간격
 * @return Debug contentPadding이 적용된 Modifier
 */
fun Modifier.LazyRowDebug(
    state: LazyListState,
    contentPadding: PaddingValues,
    spacing: Dp
): Modifier = composed {
    // Same gating as PaddingDebug, but the overlay stays inside the node because contentPadding
    // lies within the list's own bounds.
    if (!LocalInspectionMode.current && AppConfig.DEBUG) {
        val textMeasurer = rememberTextMeasurer()
        val debugModifier = if (DebugFlags.isSpaceDebuggable()) {
            Modifier
                .graphicsLayer()
                .drawWithContent {
                    // state.layoutInfo is read inside the draw lambda, so the gap markers follow
                    // the visible items as the row scrolls.
                    drawLazyRowPadding(contentPadding, textMeasurer, spacing, state, this)
                }
        } else {
            Modifier
        }
        this.then(debugModifier)
    } else {
        this
    }
}

/**
 * componentOffset is a snapshot taken at composition, so the label side only changes after a
 * recomposition delivers a new position.
 */
private fun Modifier.screenWidthDebug(
    textMeasurer: TextMeasurer,
    componentOffset: Offset,
    screenWidthPx: Float
): Modifier {
    return this.graphicsLayer()
        .drawWithContent {
            drawWidthHeightLabel(
                measurer = textMeasurer,
                componentOffset = componentOffset,
                screenWidthPx = screenWidthPx,
                scope = this
            )
        }
}

/**
 * The layout result is passed in at composition. A new result reaches the draw code through the
 * state write in TextDebug and the recomposition it causes.
 */
private fun Modifier.styleInfoDebug(
    textMeasurer: TextMeasurer,
    textLayoutResult: TextLayoutResult?
): Modifier {
    return this.graphicsLayer()
        .drawWithContent {
            drawStyleInfo(textLayoutResult, textMeasurer, this)
        }
}

/**
 * Measures the text in white and passes its pixel size to the offset lambda, which returns the
 * top-left. The background rect matches the text size exactly. Example: a 30x12 label on a 200x100
 * box with the top-end lambda lands at (170, 0).
 */
private fun drawValueLabel(
    scope: ContentDrawScope,
    textMeasurer: TextMeasurer,
    valueText: String,
    offset: (textWidth: Float, textHeight: Float) -> Offset
) {
    val bgColor = Color.Black.copy(alpha = 0.6f)
    val measuredText = measureText(textMeasurer, valueText, Color.White)
    val textWidth = measuredText.size.width.toFloat()
    val textHeight = measuredText.size.height.toFloat()
    val textPosition = offset(textWidth, textHeight)

    scope.drawRect(
        color = bgColor,
        topLeft = textPosition,
        size = Size(textWidth, textHeight)
    )
    scope.drawText(measuredText, topLeft = textPosition)
}

private fun drawRadiusLabels(
    density: Density,
    measurer: TextMeasurer,
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomStart: CornerSize,
    bottomEnd: CornerSize,
    scope: ContentDrawScope
) {
    // Content is drawn first so the labels cover it.
    scope.drawContent()

    // Each CornerSize is resolved against the current size, then turned back to dp. A 50% corner
    // on a 100x40 px box uses the shorter side: 20 px, which is 10.0.dp at density 2. Dp's
    // toString gives text like "10.0.dp".
    val topStartValue = with(density) { topStart.toPx(scope.size, density).toDp() }.toString()
    val topEndValue = with(density) { topEnd.toPx(scope.size, density).toDp() }.toString()
    val bottomStartValue = with(density) { bottomStart.toPx(scope.size, density).toDp() }.toString()
    val bottomEndValue = with(density) { bottomEnd.toPx(scope.size, density).toDp() }.toString()

    // Each label is pulled inside its corner by subtracting the measured width and/or height, so
    // none overhang the bounds.
    drawValueLabel(scope, measurer, topStartValue) { _, _ ->
        Offset(0f, 0f)
    }
    drawValueLabel(scope, measurer, topEndValue) { w, _ ->
        Offset(scope.size.width - w, 0f)
    }
    drawValueLabel(scope, measurer, bottomStartValue) { _, h ->
        Offset(0f, scope.size.height - h)
    }
    drawValueLabel(scope, measurer, bottomEndValue) { w, h ->
        Offset(scope.size.width - w, scope.size.height - h)
    }
}

private fun drawSpaceLabel(
    measurer: TextMeasurer,
    spaceToken: SpaceToken,
    scope: DrawScope
) {
    val textColor = Color.Red

    // 1. 테두리
    val frameStrokeWidth = with(scope) { 1.dp.toPx() }
    // Dash intervals are in pixels: 5 on, 5 off, so dash length does not scale with density.
    val frameDashPathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    val frameStrokeStyle = Stroke(width = frameStrokeWidth, pathEffect = frameDashPathEffect)

    scope.drawRect(
        color = textColor,
        topLeft = Offset.Zero,
        size = scope.size,
        style = frameStrokeStyle
    )

    // 2. SpaceToken 값 표시 (중앙)
    val bgColor = Color.Black.copy(alpha = 0.6f)
    val measuredText = measureText(
        textMeasurer = measurer,
        text = spaceToken.size.toString(),
        textColor = Color.White
    )
    val textWidth = measuredText.size.width.toFloat()
    val textHeight = measuredText.size.height.toFloat()
    // Centres the label. For a 100x40 box and 24x12 text the position is (38, 14). Text larger
    // than the box gives negative offsets, so the label overhangs equally on both sides.
    val textCenterX = (scope.size.width - textWidth) / 2
    val textCenterY = (scope.size.height - textHeight) / 2
    val textPosition = Offset(textCenterX, textCenterY)

    scope.drawRect(
        color = bgColor,
        topLeft = textPosition,
        size = Size(textWidth, textHeight)
    )
    scope.drawText(measuredText, topLeft = textPosition)
}

private fun drawPaddingFrame(
    paddingValues: PaddingValues,
    measurer: TextMeasurer,
    scope: ContentDrawScope
) {
    scope.drawContent()

    // Left and right are resolved through the layout direction, so in RTL the start padding
    // appears on the right.
    val pl = paddingValues.calculateLeftPadding(scope.layoutDirection)
    val pt = paddingValues.calculateTopPadding()
    val pr = paddingValues.calculateRightPadding(scope.layoutDirection)
    val pb = paddingValues.calculateBottomPadding()

    val paddingLeft = with(scope) { pl.toPx() }
    val paddingTop = with(scope) { pt.toPx() }
    val paddingRight = with(scope) { pr.toPx() }
    val paddingBottom = with(scope) { pb.toPx() }

    val originalW = scope.size.width
    val originalH = scope.size.height

    // 1. 테두리 (padding 포함 그려지도록: 그리기 좌표와 크기를 확장)
    val expandedWidth = originalW + paddingLeft + paddingRight
    // Grows the frame outward by each padding. A 100x50 box with 8 px on every side gives a rect
    // at (-8, -8) sized 116x66.
    val expandedHeight = originalH + paddingTop + paddingBottom
    val frameStrokeWidth = with(scope) { 1.dp.toPx() }
    val frameStroke = Stroke(
        width = frameStrokeWidth,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    )
    scope.drawRect(
        color = Color.DarkGray,
        topLeft = Offset(-paddingLeft, -paddingTop),
        size = Size(expandedWidth, expandedHeight),
        style = frameStroke
    )

    // 2. 여백 선
    val lineColor = Color.Blue
    val lineWidth = with(scope) { 1.dp.toPx() }
    val dashEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 2f))

    // Left padding
    if (paddingLeft > 0f) {
        // Sides with zero padding are skipped entirely. The left label is anchored at the band's
        // outer edge and lifted above the centre line by drawPaddingLabel.
        val measuredText = measureText(measurer, pl.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(0f, originalH / 2f),
            end = Offset(-paddingLeft, originalH / 2f),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        val posX = -paddingLeft
        val posY = originalH / 2f
        drawPaddingLabel(scope, measuredText, Offset(posX, posY))
    }

    // Top padding
    if (paddingTop > 0f) {
        val measuredText = measureText(measurer, pt.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(originalW / 2f, 0f),
            end = Offset(originalW / 2f, -paddingTop),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        // The text width is halved in integer arithmetic, so odd widths round down. Vertically the
        // label is centred in the top band: with paddingTop 20 and text height 12, y = -20 + (10 -
        // 6) = -16.
        val posX = originalW / 2 - measuredText.size.width / 2
        val posY = -paddingTop + (paddingTop / 2 - measuredText.size.height / 2)
        drawPaddingLabel(scope, measuredText, Offset(posX, posY), isVertical = true)
    }

    // Right padding
    if (paddingRight > 0f) {
        val measuredText = measureText(measurer, pr.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(originalW, originalH / 2f),
            end = Offset(originalW + paddingRight, originalH / 2f),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        // Right-aligns the label to the outer edge of the right padding band.
        val posX = originalW + paddingRight - measuredText.size.width
        val posY = originalH / 2f
        drawPaddingLabel(scope, measuredText, Offset(posX, posY))
    }

    // Bottom padding
    if (paddingBottom > 0f) {
        val measuredText = measureText(measurer, pb.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(originalW / 2f, originalH),
            end = Offset(originalW / 2f, originalH + paddingBottom),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        val posX = originalW / 2 - measuredText.size.width / 2
        // Simplifies to originalH + paddingBottom/2 - textHeight/2, which centres the label in the
        // bottom band. With H 50, padding 20 and text height 12, that gives 54.
        val posY = originalH + paddingBottom - measuredText.size.height - (paddingBottom / 2 - measuredText.size.height / 2)
        drawPaddingLabel(scope, measuredText, Offset(posX, posY), isVertical = true)
    }
}
private fun drawLazyRowPadding(
    values: PaddingValues,
    measurer: TextMeasurer,
    spacing: Dp,
    state: LazyListState,
    scope: ContentDrawScope
) {
    // Content is drawn before the frame, padding lines and gap markers, so they all appear on top
    // of the list items.
    scope.drawContent()
    val pl = values.calculateLeftPadding(scope.layoutDirection)
    val pt = values.calculateTopPadding()
    val pr = values.calculateRightPadding(scope.layoutDirection)
    val pb = values.calculateBottomPadding()

    val paddingLeft = with(scope) { pl.toPx() }
    val paddingTop = with(scope) { pt.toPx() }
    val paddingRight = with(scope) { pr.toPx() }
    val paddingBottom = with(scope) { pb.toPx() }

    val originalW = scope.size.width
    val originalH = scope.size.height

    // 1. 테두리
    val frameStrokeWidth = with(scope) { 1.dp.toPx() }
    val frameStroke = Stroke(
        width = frameStrokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    )
    // The frame uses the node's own bounds, unlike drawPaddingFrame, because content padding lies
    // inside the list.
    scope.drawRect(
        color = Color.DarkGray, size = scope.size, style = frameStroke
    )

    // 2. 시작·끝 패딩 선: 대표성(paddingValues) 유지
    val lineColor = Color.Blue
    val lineWidth = with(scope) { 1.dp.toPx() }
    val dashEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 2f))

    // start padding
    if (paddingLeft > 0f) {
        // The line runs inward from the left edge, and the label is centred horizontally within
        // the band.
        val measuredText = measureText(measurer, pl.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(0f, originalH / 2f),
            end = Offset(paddingLeft, originalH / 2f),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        drawPaddingLabel(
            scope, measuredText,
            Offset(paddingLeft / 2 - measuredText.size.width / 2f, originalH / 2f)
        )
    }
    // top padding
    if (paddingTop > 0f) {
        val measuredText = measureText(measurer, pt.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(originalW / 2f, 0f),
            end = Offset(originalW / 2f, paddingTop),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        drawPaddingLabel(
            scope, measuredText,
            Offset(originalW / 2 - measuredText.size.width / 2f, paddingTop / 2 - measuredText.size.height / 2f),
            isVertical = true
        )
    }
    // end padding
    if (paddingRight > 0f) {
        val measuredText = measureText(measurer, pr.toString())
        // The end line runs inward from the right edge by paddingRight.
        scope.drawLine(
            color = lineColor,
            start = Offset(originalW, originalH / 2f),
            end = Offset(originalW - paddingRight, originalH / 2f),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        drawPaddingLabel(
            scope, measuredText,
            Offset(originalW - paddingRight + (paddingRight / 2 - measuredText.size.width / 2f), originalH / 2f)
        )
    }
    // bottom padding
    if (paddingBottom > 0f) {
        val measuredText = measureText(measurer, pb.toString())
        scope.drawLine(
            color = lineColor,
            start = Offset(originalW / 2f, originalH),
            end = Offset(originalW / 2f, originalH - paddingBottom),
            strokeWidth = lineWidth,
            pathEffect = dashEffect
        )
        drawPaddingLabel(
            scope, measuredText,
            Offset(originalW / 2 - measuredText.size.width / 2f, originalH - paddingBottom + (paddingBottom / 2 - measuredText.size.height / 2f)),
            isVertical = true
        )
    }

    // 3. 아이템 사이 gap 측정 및 표시
    val itemSpacingPx = with(scope) { spacing.toPx() }
    // A gap of zero or less skips all gap markers.
    if (itemSpacingPx > 0f) {
        // Only items currently visible are considered, so gaps scrolled out of view are not drawn.
        state.layoutInfo.visibleItemsInfo.forEachIndexed { idx, item ->
            // (마지막 아이템 뒤엔 그리지 않도록)
            if (idx < state.layoutInfo.visibleItemsInfo.lastIndex) {
                // Gap spans from the item's end to end plus spacing. With paddingLeft 16, an item
                // at offset 0 and size 100, and 8 px spacing, the line runs from 116 to 124 and
                // the label centres at 120.
                val startX = paddingLeft + item.offset + item.size
                val endX = startX + itemSpacingPx
                val y = originalH / 2f
                scope.drawLine(
                    color = lineColor,
                    start = Offset(startX, y),
                    end = Offset(endX, y),
                    strokeWidth = lineWidth,
                    pathEffect = dashEffect
                )
                // Every gap shows the same Dp value that was passed in, not a measured distance.
                val labelText = spacing.toString()
                val measuredText = measureText(measurer, labelText, Color.White)
                val labelPos = Offset(
                    startX + (endX - startX) / 2 - measuredText.size.width / 2f,
                    originalH / 2 - measuredText.size.height / 2f
                )
                // Not vertical, so drawPaddingLabel lifts this already-centred position up by the
                // text height plus 5dp.
                drawPaddingLabel(scope, measuredText, labelPos)
            }
        }
    }
}

private fun drawStyleInfo(
    textLayoutResult: TextLayoutResult?,
    textMeasurer: TextMeasurer,
    drawScope: ContentDrawScope
) {
    drawScope.drawContent()

    // Before the first layout report only the content is drawn.
    if (textLayoutResult == null) return

    val style = textLayoutResult.layoutInput.style
    // Masking off the alpha byte leaves six RGB hex digits. Color(0x80FF0000) yields "FF0000",
    // shown as "#ff0000", and its alpha 128/255 adds " (50.2%)".
    val colorHex = String.format("%06X", (0xFFFFFF and style.color.toArgb()))
    val colorAlpha = if (style.color.alpha < 1.0f) {
        String.format(Locale.KOREAN, " (%.1f%%)", style.color.alpha * 100)
    } else {
        ""
    }

    // Any family other than the two matched ones, including null, is labelled "Gothic".
    val fontFamily = when (style.fontFamily) {
        FontFamilies.serif -> "Serif"
        FontFamilies.gothicScore -> "Gothic S-Core"
        else -> "Gothic"
    }

    val fontSize = style.fontSize
    // Weights other than the three listed, including null or numeric weights such as W300, all
    // show as "Normal".
    val fontWeight = when (style.fontWeight) {
        FontWeight.Bold -> "Bold"
        FontWeight.SemiBold -> "SemiBold"
        FontWeight.Medium -> "Medium"
        else -> "Normal"
    }

    // Three lines: the TextUnit text such as "14.0.sp", the colour with optional alpha, then
    // family and weight.
    val displayText = "${fontSize}\n#${colorHex.lowercase()}${colorAlpha}\n${fontFamily} ${fontWeight}"

    val bgColor = Color.Black.copy(alpha = 0.6f)
    val measuredText = measureText(textMeasurer, displayText)
    val textWidth = measuredText.size.width.toFloat()
    val textHeight = measuredText.size.height.toFloat()
    // Drawn at the text's top-left corner, so the label covers the first glyphs.
    val textPosition = Offset(0f, 0f)

    drawScope.drawRect(
        color = bgColor,
        topLeft = textPosition,
        size = Size(textWidth, textHeight)
    )
    drawScope.drawText(measuredText, topLeft = textPosition)
}

private fun drawWidthHeightLabel(
    measurer: TextMeasurer,
    componentOffset: Offset,
    screenWidthPx: Float,
    scope: ContentDrawScope
) {
    scope.drawContent()

    val size = scope.size
    // Pixel size is converted to dp through the scope's density before printing.
    val sizeText = with(scope) { "W:${size.width.toDp()}\nH:${size.height.toDp()}" }
    val bgColor = Color.Black.copy(alpha = 0.6f)
    val measuredText = measureText(measurer, sizeText)
    val textWidth = measuredText.size.width.toFloat()
    val textHeight = measuredText.size.height.toFloat()
    // Decides the side by the component's centre. On a 1080 px screen, a 200 px component at x 700
    // centres at 800, past 540, so the label is right-aligned at width - textWidth.
    val onLeftSide = (componentOffset.x + (size.width / 2)) <= (screenWidthPx / 2)
    val textX = if (onLeftSide) {
        0f
    } else {
        size.width - textWidth
    }
    // A negative y places the label just above the top edge, outside the component's bounds.
    val textPosition = Offset(textX, -textHeight)

    val frameStrokeWidth = with(scope) { 1.dp.toPx() }
    val frameDashPathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    val frameStrokeStyle = Stroke(width = frameStrokeWidth, pathEffect = frameDashPathEffect)

    val color = Color.Magenta
    scope.drawRect(color, size = size, style = frameStrokeStyle)

    scope.drawRect(
        color = bgColor,
        topLeft = textPosition,
        size = Size(textWidth, textHeight)
    )
    scope.drawText(measuredText, topLeft = textPosition)
}

/**
 * All labels share an 8sp gothic style. The colour defaults to white when callers omit it.
 */
private fun measureText(
    textMeasurer: TextMeasurer,
    text: String,
    textColor: Color = Color.White
): TextLayoutResult {
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 8.sp,
        fontFamily = FontFamilies.gothic
    )
    return textMeasurer.measure(
        text = text,
        style = textStyle
    )
}

/**
 * Vertical labels are drawn exactly at the given position. Others are lifted so their bottom sits
 * 5dp above it: with y 25, text height 12 and 5dp as 10 px, the top lands at 3.
 */
private fun drawPaddingLabel(
    scope: DrawScope,
    measuredText: TextLayoutResult,
    textPosition: Offset,
    isVertical: Boolean = false
) {
    val bgColor = Color.Black.copy(alpha = 0.6f)
    val textWidth = measuredText.size.width.toFloat()
    val textHeight = measuredText.size.height.toFloat()
    val bgPadding = with(scope) { 5.dp.toPx() }

    val adjustedPosition = if (isVertical) {
        textPosition
    } else {
        Offset(textPosition.x, textPosition.y - textHeight - bgPadding)
    }

    scope.drawRect(
        color = bgColor,
        topLeft = adjustedPosition,
        size = Size(textWidth, textHeight)
    )
    scope.drawText(measuredText, topLeft = adjustedPosition)
}

/**
 * Fresco 이미지 origin 정보를 히스토리에 기록한다.
 *
 * @param imageUrl 이미지 URL
 * @param id controller 식별자
 * @param imageOrigin 로딩 origin 코드
 * @param success 성공 여부
 * @param imageOriginText origin 텍스트 (사용하지 않음)
 */
private fun addImageOriginHistory(
    imageUrl: String,
    id: String,
    imageOrigin: Int,
    success: Boolean,
    imageOriginText: String?
) {
    // Stores the origin as the raw integer code passed in by the listener.
    val data = ImageHistoryData(imageUrl)
        .setDataFrescoOrigin(
            id = id,
            libType = "fresco1",
            isSuccess = success,
            imageOrigin = imageOrigin
        )

    // Each origin callback adds its own entry, separate from those written by the controller
    // listener.
    HistoryStore.getInstance().add(data)
}
