/*
 * Wraps a MutableLiveData of WebUrlItem as a view holder custom property.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class ActionExecutorHolder(val actionExecutor: MutableLiveData<WebUrlItem>) : BaseUnitViewHolder.CustomProperty()
