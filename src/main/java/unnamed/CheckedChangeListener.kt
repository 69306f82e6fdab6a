/*
 * Adapts a Kotlin lambda to CompoundButton's checked listener, passing only the new checked state.
 */
package unnamed

import android.widget.CompoundButton

class CheckedChangeListener(private val function: (Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        function(isChecked)
    }
}
