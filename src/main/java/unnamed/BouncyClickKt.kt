package unnamed

import android.view.View

private const val BOUNCE_SCALE = 0.95f
private const val BOUNCE_DURATION_MS = 80L

/**
 * Plays a short press-and-release bounce: the view shrinks a little and springs back to its size.
 */
fun View.playBounce() {
    animate().cancel()
    animate()
        .scaleX(BOUNCE_SCALE)
        .scaleY(BOUNCE_SCALE)
        .setDuration(BOUNCE_DURATION_MS)
        .withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(BOUNCE_DURATION_MS).start()
        }
        .start()
}

/**
 * Sets a click listener that bounces the view and passes the click on at once, so a click is
 * never lost to the animation. A null listener clears the view's click listener.
 */
fun View.setBouncyClickListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    setOnClickListener { view ->
        view.playBounce()
        listener.onClick(view)
    }
}
