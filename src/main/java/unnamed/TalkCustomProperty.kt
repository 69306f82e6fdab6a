/*
 * Passes the unit action LiveData and the comment action listener to a unit view holder as its
 * custom property.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

data class TalkCustomProperty(
    val unitAction: MutableLiveData<TalkUnitAction>,
    val iVM: CommentActionListener
) : BaseUnitViewHolder.CustomProperty()
