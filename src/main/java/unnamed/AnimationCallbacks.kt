package unnamed

import com.minolio.base.presentation.common.widget.component.ButtonComponent

/**
 * A ButtonComponent that plays the core on/off scale animations of [AnimationProvider] on its
 * text view (vComponent).
 */
interface AnimationCallbacks : AnimationProvider {
    fun getComponent(): ButtonComponent
}
