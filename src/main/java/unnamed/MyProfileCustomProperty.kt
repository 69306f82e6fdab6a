/*
 * Passes a LiveData state holder and a listener to view holders through CustomProperty.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.BaseViewHolder.CustomProperty

data class MyProfileCustomProperty(
    val unitAction : MutableLiveData<DataState>,
    val iVM: TalkCategoryTabListener
) : CustomProperty()
