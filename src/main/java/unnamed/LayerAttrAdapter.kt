/*
 * Shows a row of toggle buttons for the layer attributes of a ReviewCustomInfoInputUiData. setData
 * copies the attributes into a local list and keeps the input for binding. Each bind derives a
 * button's selected state from the input's selectedAttr by id. A click flips the flag on the bound
 * attribute object and reports it to dataHandle. It asks uiHandle to move focus only when the
 * attribute becomes selected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.AttrUpdateListener as IAttrUpdateListener
import unnamed.FocusNavigator as IFocusNavigator

class LayerAttrAdapter(private val uiHandle: IFocusNavigator?, private val dataHandle: IAttrUpdateListener?) : RecyclerView.Adapter<LayerAttrAdapter.AttrViewHolder>() {

    /**
     * Filled by addAll in setData, so getItemCount follows this list until the next setData call.
     */
    private val layerAttrs: ArrayList<CustomInfoLayerAttrUiData> = arrayListOf()
    /**
     * Only read during binding, which needs layerAttrs to be non-empty, and that happens only
     * after setData assigns this.
     */
    private lateinit var data: ReviewCustomInfoInputUiData

    override fun getItemCount(): Int = layerAttrs.size

    fun setData(data: ReviewCustomInfoInputUiData) {
        this.data = data
        layerAttrs.clear()
        data.layerAttrs.let {
            // Null or empty input still notifies, so rows from the previous data disappear.
            if (it.isNullOrEmpty()) {
                notifyDataSetChanged()
                return
            }
            layerAttrs.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: AttrViewHolder, position: Int) {
        layerAttrs.getOrNull(position)?.let {
            holder.setData(it, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttrViewHolder {
        val binding = ItemAttrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttrViewHolder(binding)
    }

    inner class AttrViewHolder(val vBinding: ItemAttrBinding) : RecyclerView.ViewHolder(vBinding.root) {

        init {
            // Each holder sets its button colors once: gray300 text when normal and gray900 text
            // when selected.
            vBinding.btnAttr.normalSet = ButtonColorSet(textColor = ContextCompat.getColor(itemView.context, R.color.gray300))
            vBinding.btnAttr.selectedSet = ButtonColorSet(textColor = ContextCompat.getColor(itemView.context, R.color.gray900))
            vBinding.btnAttr.setOnClickListener{ view ->
                handleClick(this@AttrViewHolder, this@LayerAttrAdapter, view)
            }
        }

        private fun handleClick(holder: AttrViewHolder, adapter: LayerAttrAdapter, view: View) {
            (view.tag as? CustomInfoLayerAttrUiData)?.let {
                // Flips the flag on the object held in layerAttrs. A later rebind recomputes it
                // from selectedAttr, so the change lasts only if selectedAttr then contains this
                // id.
                it.isSelected = !it.isSelected
                holder.vBinding.btnAttr.isSelected = it.isSelected
                adapter.dataHandle?.updateAttr(it.isSelected, it)
                if (it.isSelected) {
                    // Deselecting leaves focus where it is.
                    adapter.uiHandle?.moveFocus(true)
                }
            }
        }

        fun setData(data: CustomInfoLayerAttrUiData, inputData: ReviewCustomInfoInputUiData) {
            vBinding.btnAttr.tag = data
            vBinding.btnAttr.text = data.layerAttrName
            // Overwrites any earlier toggle. For example, with selectedAttr ids 3 and 7 and this
            // item's id 7, the button shows as selected.
            data.isSelected = inputData.selectedAttr.any { selected ->
                selected.layerAttrId == data.layerAttrId
            }
            vBinding.btnAttr.isSelected = data.isSelected
        }

    }

}
