/*
 * Wraps a ButtonComponent view for Compose and replaces the view's own click effect with press
 * feedback that Compose draws. A click raises a counter. A LaunchedEffect keyed on that counter
 * plays a scale bounce for icon-type buttons, or a dark overlay flash for other types, and then
 * calls onClick. The button type is copied from the view when it is created and after each update,
 * and the modifier lambdas use it to pick the effect.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.IconButtonType
import com.tool.component.constants.button.OutlineIconButtonType
import com.tool.component.constants.button.SolidIconButtonType

@Composable
fun ButtonComponent(
    factory: (ButtonComponent) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onReset: ((ButtonComponent) -> Unit)? = null,
    onRelease: (ButtonComponent) -> Unit = NoOpUpdate,
    update: (ButtonComponent) -> Unit = NoOpUpdate
) {
    val scaleAnimation = remember { Animatable(1f) }
    val pressOverlay = remember { Animatable(0f) }
    var clickCount by remember { mutableIntStateOf(0) }
    // Null until the view exists. While it is null, neither modifier applies an effect and the
    // overlay branch runs.
    var buttonType by remember { mutableStateOf<TypeValuesProvider5?>(null) }

    // Each click plays the press feedback first, then calls onClick.
    LaunchedEffect(clickCount) {
        // Skips the first launch, which runs with a count of 0 before any click.
        if (clickCount > 0) {
            val type = buttonType
            if (type != null && type.isIconType()) {
                // The icon shrinks to 80% at once, then grows back over 200 ms. The overlay rises
                // to 8% black and falls back, 100 ms each way.
                scaleAnimation.snapTo(0.8f)
                scaleAnimation.animateTo(1f, tween(200))
            } else {
                pressOverlay.animateTo(0.08f, tween(100))
                pressOverlay.animateTo(0f, tween(100))
            }
            onClick()
        }
    }

    // Animated values are read inside the layer and draw lambdas, so each animation frame only
    // redraws and does not recompose.
    val clickableModifier = modifier
        .graphicsLayer {
            val type = buttonType
            if (type != null && type.isIconType()) {
                scaleX = scaleAnimation.value
                scaleY = scaleAnimation.value
                transformOrigin = TransformOrigin.Center
            }
        }
        .onClick { clickCount++ }
        .drawWithContent {
            drawContent()
            val type = buttonType
            if (type != null && !type.isIconType()) {
                drawRect(color = Color.Black.copy(alpha = pressOverlay.value))
            }
        }

    AndroidView(
        factory = { context ->
            ButtonComponent(context).apply {
                factory(this)
                // Keeps the view's own effect from playing on top of the Compose feedback.
                isEnabledClickEffect = false
                // The bare name is the local state, because locals shadow the view's property
                // inside apply.
                buttonType = this.buttonType
            }
        },
        modifier = clickableModifier,
        onReset = onReset,
        onRelease = onRelease,
        update = { button ->
            update(button)
            buttonType = button.buttonType
        }
    )
}

fun TypeValuesProvider5.isIconType(): Boolean {
    return this is SolidIconButtonType || this is OutlineIconButtonType || this is IconButtonType
}
