/*
 * Open base class that holds one view for subclasses to build on.
 */
package unnamed

import android.view.View

open class ViewWrapper(val view: View)
