/*
 * Custom view holder property holding progress bar action live data.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.BaseUnitViewHolder as GlobalViewHolder

data class MenuProperty(val fragmentAction: MutableLiveData<ProgressBarAction>): GlobalViewHolder.CustomProperty()
