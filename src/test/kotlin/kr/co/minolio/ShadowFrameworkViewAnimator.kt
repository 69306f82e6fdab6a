package kr.co.minolio

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Lets the framework's own ViewAnimator (and so ViewFlipper) run. Robolectric's ShadowViewAnimator
 * keeps its own displayed index beside the framework's and doesn't wrap it: a view added at index 0
 * of an empty ViewFlipper moves it to index 1 of 1, where the device's setDisplayedChild wraps back
 * to 0 and shows the view, and the shadow hides it. Registered in robolectric.properties (shadows).
 */
@Implements(ViewAnimator::class)
class ShadowFrameworkViewAnimator : ShadowViewGroup()
