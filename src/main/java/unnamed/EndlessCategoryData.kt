package unnamed

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem

/**
 * The tab rows of a category tab area whose list loads endlessly, kept with the area they came
 * from so a tab click can store the selection on it. initSelectedTabPosition is the tab to show
 * selected when the rows are bound again.
 */
class EndlessCategoryData(val areaItem: VariableTemplateAreaItem?) : ArrayList<ListItem>() {
    var initSelectedTabPosition: Int = 0
}
