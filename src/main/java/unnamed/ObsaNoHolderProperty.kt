/*
 * Custom view holder property that carries the action to run on finish.
 */
package unnamed

import unnamed.BaseUnitViewHolder.CustomProperty

data class ObsaNoHolderProperty(
    val finishAction: Producer<Unit>
) : CustomProperty()
