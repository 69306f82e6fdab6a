package unnamed

import com.minolio.base.presentation.malltemplate.lifemagazine.vm.SsgLifeMagazineViewModel

/**
 * What the life magazine's rows reach through their holder property: the screen's view model,
 * which the tab row tells of the chosen tab.
 */
class LifeMagazineCustomProperty(val viewModel: SsgLifeMagazineViewModel) : BaseUnitViewHolder.CustomProperty()
