/*
 * Custom property base whose subclasses must provide iVM as an OnHolderRemovedListener.
 */
package unnamed

import unnamed.BaseUnitViewHolder.CustomProperty

abstract class ViewModelHost : CustomProperty() {
    
    abstract val iVM: OnHolderRemovedListener
    
    
}
