/*
 * Calls a callback when the text grows past a length threshold, and shows the target image only
 * while there is text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ThresholdTextWatcher(
    @JvmField val targetView: AppCompatImageView,
    @JvmField val threshold: Int,
    @JvmField val onThresholdExceeded: () -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
       // This fires on every change while over the limit. With threshold 5, typing a sixth and
       // then a seventh character calls it twice.
       if(s.length > threshold) onThresholdExceeded.invoke()
    }

    override fun afterTextChanged(s: Editable) {
        // GONE also frees the image's layout space.
        targetView.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
    }
}
