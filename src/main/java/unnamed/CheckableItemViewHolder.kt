/*
 * Base view holder for list rows with a checkbox that is shown only in edit mode. Listeners read
 * the item back from itemView.tag through performAction, so they do nothing unless the tag holds a
 * SelectableItemBase. Checking a row sets the data's isChecked and notifies the history view model
 * when the custom property is a HistoryCustomProperty. bindCheckBox must run before any method
 * that reads vCheckBox, since it is lateinit.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

abstract class CheckableItemViewHolder<VDB : ViewBinding, DATA : SelectableItemBase>(
    vBinding: VDB,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BindingViewHolder2<VDB, DATA>(vBinding, property) {
    lateinit var vCheckBox: CheckBox

    fun bindCheckBox(vCheckBox: CheckBox) {
        this.vCheckBox = vCheckBox
        vCheckBox.setOnCheckedChangeListener { button, b ->
            performAction {
                // Only react to changes made by the user, not to programmatic updates
                if (button.isPressed) {
                    setItemChecked(b)
                }
            }
        }
    }

    fun bindClickListener(action: ParamFunction<DATA, Unit>) {
        itemView.setOnClickListener {
            performAction {
                // In edit mode a row tap toggles the box and pushes the new state itself, because
                // the checkbox listener only acts when the button reports being pressed.
                if (vCheckBox.visibility == View.VISIBLE) {
                    vCheckBox.toggle()
                    setItemChecked(vCheckBox.isChecked)
                } else {
                    action.invoke(this)
                }
            }
        }
    }

    fun updateCheckBoxVisibility(data: DATA) {
        if (data.isEditMode) {
            vCheckBox.visibility = View.VISIBLE
            vCheckBox.isChecked = data.isChecked
        } else {
            vCheckBox.visibility = View.GONE
        }
    }

    @CallSuper
    override fun onDataChanged(data: DATA, position: Int) {
        updateCheckBoxVisibility(data)
    }

    @CallSuper
    override fun onDataDuplicated(data: DATA, position: Int) {
        updateCheckBoxVisibility(data)
    }

    fun performAction(action: DATA.() -> Unit) {
        itemView.tag.takeIf { it is SelectableItemBase }?.also {
            action.invoke(it as DATA)
        }
    }

    fun DATA.setItemChecked(selected: Boolean) {
        this.isChecked = selected
        (property.customProperty as? HistoryCustomProperty)?.iVM?.onRemoveItemCheckChanged(this, selected)
    }
}
