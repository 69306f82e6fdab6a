/*
 * Callback for a clicked view, passed with its bound data or null.
 */
package unnamed

import android.view.View

interface OnViewClickListener {

    fun onClick(view: View, data: MapperUiData?)
}
