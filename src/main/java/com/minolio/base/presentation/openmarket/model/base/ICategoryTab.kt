package com.minolio.base.presentation.openmarket.model.base

import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem

/**
 * A category tab row of the store now list; the list below it shows the posts of the selected
 * category, or of all categories while none is selected.
 */
interface ICategoryTab {
    val selectedCtgItem: CategoryTabItem?
}
