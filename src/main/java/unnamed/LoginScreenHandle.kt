package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The screen that hosts the login module's fragments; it fills their title area with its own
 * title bar.
 */
interface LoginScreenHandle {
    fun setTitleLayout(clTitleBar: ConstraintLayout)
}
