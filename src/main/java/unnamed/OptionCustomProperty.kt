/*
 * Custom property for BaseUnitViewHolder that carries an option selection listener.
 */
package unnamed

import unnamed.OptionSelectionHandler as OptionSelectionListener

class OptionCustomProperty(val iVM: OptionSelectionListener): BaseUnitViewHolder.CustomProperty()
