/*
 * Expands or collapses the two rows under a toggle in the list, keeping the presenter's model, the
 * list view and the toggle's setting in step. When the toggle reports open, a product row and a
 * link row with reacting log data for the brand are inserted after the toggled position; otherwise
 * those two rows are removed. In both branches the model changes before the view is notified of
 * the same range.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import unnamed.AreaCode
import unnamed.ListItem
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.ReactingItem
import unnamed.ToggleItem

class ToggleItemsAction(
    private val toggleItem: ToggleItem,
    private val presenter: VariableTemplatePresenter<*>,
    private val item: VariableTemplateAreaItem
) : (Int) -> Unit {
    override operator fun invoke(position: Int) {
        if (toggleItem.isOpen) {
            // Insert the product row and the link row right below the toggled position
            val items: MutableList<ListItem?> = ArrayList<ListItem?>()
            items.add(
                presenter.makeBaseItem(
                    6,
                    toggleItem.productItem,
                    true,
                    tabIndex = presenter.getTabIndex(),
                    groupIndex = presenter.makeGroupIndex(item)
                )
            )
            // The link row's log data carries the area code, the brand id and the area's react
            // prefix as the older area code.
            items.add(
                ReactingItem.setReacting(
                    presenter.makeBaseItem(
                        56,
                        toggleItem.moreLink,
                        true,
                        tabIndex = presenter.getTabIndex(),
                        groupIndex = presenter.makeGroupIndex(item)
                    ),
                    presenter.reactingLogProvider.makeDefaultReactBuilder(
                        item.tareaCd,
                        LogData.ReactingUnitBuilder("text")
                            .setUnitText(
                                LogParam("tarea_addt_val", "바로가기"),
                                LogParam("brand", toggleItem.brandId)
                            )
                    )
                        .setTareaCdOld(AreaCode(item.reactPrefix))
                        .get()
                )
            )
            // For example, toggling at position 4 puts the product row at 5 and the link row at 6,
            // and the view is told that two rows were inserted starting at 5.
            presenter.getModel().addItemsAtDataArea(position + 1, items)
            presenter.getView().updateListViewRangeInserted(position + 1, 2)
            toggleItem.setSetting(true)
        } else {
            if (toggleItem.isOpen == false) {
                toggleItem.setSetting(false)
                // The rows at position + 1 and position + 2 must still be the pair that the open
                // branch inserted; otherwise other rows are removed instead.
                presenter.getModel().removeItemsAtDataArea(position + 1, position + 2)
                presenter.getView().updateListViewRangeRemoved(position + 1, 2)
            }
        }
    }
}
