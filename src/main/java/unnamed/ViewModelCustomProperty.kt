package unnamed

import com.melvetix.vm.GlobalViewModel

/**
 * Hands the screen's view model to the list's holders, so their clicks reach it.
 */
class ViewModelCustomProperty(val viewModel: GlobalViewModel) : BaseUnitViewHolder.CustomProperty()
