package unnamed

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

/**
 * The colour a colour resource id stands for (e.g. `R.color.primary.color`), resolved with the
 * application context, so day/night resources follow the app's configuration.
 */
val @receiver:ColorRes Int.color: Int
    get() = ContextCompat.getColor(SsgApplication.getContext(), this)
