/*
 * Draws a toggle switch. LocalSwitch adds toggle behaviour and sizing to the caller's modifier,
 * then LocalSwitchImpl paints a pill-shaped track with a thumb inside it. One interaction source
 * is passed down, so presses caught by toggleable also reach the thumb's ThumbElement and
 * indication. Track and thumb colours come from SwitchColors according to the enabled and checked
 * flags.
 */
package com.tool.compose.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import unnamed.LocalSwitchDefaults
import unnamed.SwitchColors
import unnamed.SwitchSize

/**
 * Width divided by height of the switch; with a 20 dp height the switch is 33 dp wide.
 */
const val aspectRatio = 1.65f

@Stable
val snapSpec: AnimationSpec<Float> = SnapSpec()

/**
 * Fixed 100 ms tween, for motion that should glide rather than jump as snapSpec does.
 */
@Stable
val tweenSpec: AnimationSpec<Float> = tween(durationMillis = 100)

/**
 * 开关
 * @param checked 是否选中
 * @param onCheckedChange 选中状态变化回调
 * @param modifier 修饰符
 * @param size 开关大小
 * @param enabled 是否启用
 * @param colors 颜色
 * @param interactionSource 交互源
 */
@Composable
fun LocalSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    size: SwitchSize? = SwitchSize.SM,
    enabled: Boolean = true,
    colors: SwitchColors = LocalSwitchDefaults.colors,
    interactionSource: MutableInteractionSource? = null,
) {

    // The fallback is remembered so the same source survives recomposition; a caller-supplied
    // source lets the caller observe presses too.
    val source = interactionSource ?: remember { MutableInteractionSource() }

    // Indication is null here so the whole track shows no press effect; the thumb applies
    // indication on its own. requiredHeight overrides parent constraints, and size must be
    // non-null or the !! throws.
    val switchModifier = modifier
        .toggleable(
            value = checked,
            interactionSource = source,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onCheckedChange
        )
        .requiredHeight(size!!.height)
        .aspectRatio(aspectRatio)

    LocalSwitchImpl(
        modifier = switchModifier,
        size = size,
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = source
    )
}

/**
 * 开关的具体实现
 * @param modifier 修饰符
 * @param size 开关大小
 * @param checked 是否选中
 * @param enabled 是否启用
 * @param colors 颜色
 * @param interactionSource 交互源
 */
@Composable
fun LocalSwitchImpl(
    modifier: Modifier,
    size: SwitchSize,
    checked: Boolean,
    enabled: Boolean,
    colors: SwitchColors,
    interactionSource: InteractionSource
) {
    // Both colours are resolved from the same pair of flags, so track and thumb always reflect one
    // state.
    val trackColor = colors.trackColor(enabled, checked)
    val thumbColor = colors.thumbColor(enabled, checked)

    // Because width exceeds height, CircleShape gives the track rounded pill ends.
    Box(
        modifier
            .background(trackColor, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        //thumb的背景色和阴影
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(ThumbElement(interactionSource, checked))
                .indication(interactionSource, null),
            contentAlignment = Alignment.Center
        ) {
            // The thumb fills the ThumbElement box minus thumbPadding; clip = false lets the
            // shadow spill past the circle, and the background is painted after the shadow so it
            // sits on top.
            val modifierTemp = Modifier
                .fillMaxSize()
                .padding(size.thumbPadding)
                .shadow(
                    elevation = 0.5.dp,
                    shape = CircleShape,
                    clip = false,
                    ambientColor = Color.Black,
                    spotColor = Color.Black
                )
                .background(thumbColor, CircleShape)

            // Spacer draws nothing itself and only carries the thumb's modifiers.
            Spacer(modifier = modifierTemp)
        }
    }
}
