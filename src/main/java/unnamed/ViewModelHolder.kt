/*
 * Custom view holder property that carries a FilterChangeListener.
 */
package unnamed

class ViewModelHolder(val iVM: FilterChangeListener): BaseUnitViewHolder.CustomProperty()
