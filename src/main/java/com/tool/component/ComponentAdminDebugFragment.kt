/*
 * Shows a full-screen, title-less dialog listing groups of named colors, read from a
 * ComponentAdminDebugViewMainData argument under the key "data". onViewCreated stores that
 * argument in mainData and dataList, and InfoAdapter reads both at bind time. Row 0 is a header
 * with the main title, and every later row is a GroupViewHolder with its own nested ItemAdapter
 * for the group's color entries.
 */
package com.tool.component

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.StringUtils as ColorUtil
import unnamed.ComponentAdminDebugBinding2 as FragmentComponentAdminDebugBinding
import unnamed.FragmentTagUtil
import unnamed.ItemComponentAdminDebugColorBinding
import unnamed.ItemComponentAdminDebugGroupBinding
import unnamed.ItemComponentAdminDebugHeaderBinding

class ComponentAdminDebugFragment : DialogFragment() {

    companion object {
        fun newInstance(): DialogFragment {
            return ComponentAdminDebugFragment().apply {
                // Arguments come from BaseFragment.createBundle, and onViewCreated later looks in
                // these same arguments for a parcelable under "data".
                arguments = BaseFragment.createBundle(DisplayMall("6005"))
            }
        }
    }

    var binding: FragmentComponentAdminDebugBinding? = null
    var mainData: ComponentAdminDebugViewMainData? = null
    /**
     * Refers to the same list as mainData.viewData; it is null until onViewCreated runs, or when
     * no argument was found.
     */
    var dataList: ArrayList<ComponentAdminDebugViewData>? = null
    val adapter = InfoAdapter()

    // Entry name of a resource id (the part after "/"), or an empty string when it cannot be resolved.
    fun getResourceName(res: Int): String {
        return try {
            // A null activity context falls through to the elvis and gives an empty string. An
            // unknown id, or a name with no "/", throws, and the catch also gives an empty string.
            // For "pkg:drawable/bg" the result is "bg".
            SsgApplication.sActivityContext?.resources?.getResourceName(res)?.split("/")?.get(1) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // requestFeature has to run before the dialog's content is set, which is why it is
            // here and not in onViewCreated; the transparent background leaves the inflated layout
            // to draw its own.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentComponentAdminDebugBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            val params = WindowManager.LayoutParams()
            // Starts from the window's current attributes so that only size and margins change,
            // and assigning attributes back applies them, so the dialog fills the screen.
            params.copyFrom(dialog?.window?.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.verticalMargin = 0F
            params.horizontalMargin = 0F
            attributes = params
        }
        // A tap on the root passes this fragment's tag and the shared activity context to
        // FragmentTagUtil.remove.
        binding?.root?.setOnClickListener {
            FragmentTagUtil.remove(SsgApplication.sActivityContext, tag)
        }

        binding?.run {
            rvComponentInfo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvComponentInfo.adapter = InfoAdapter()
        }

        // API 33 and later use the typed getParcelable overload and older releases use the untyped
        // one; both read the key "data" and give null when it is missing.
        mainData =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "data", ComponentAdminDebugViewMainData::class.java
        ) else arguments?.getParcelable<ComponentAdminDebugViewMainData?>("data")
        dataList = mainData?.viewData
    }

    inner class InfoAdapter : RecyclerView.Adapter<ViewHolder>() {
        private val headerCount = 1
        private val emptyRowCount = 1
        private val headerViewType = 100
        private val itemViewType = 200

        // One header row, followed by the groups or by a single empty-state row.
        override fun getItemCount(): Int {
            val size = (dataList?.size?: 0)
            // Three groups give 4 rows, and a null or empty list gives 2, so position 1 still gets
            // a group holder that shows the empty state.
            return if (size == 0) headerCount + emptyRowCount else size + headerCount
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) headerViewType else  itemViewType
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                holder.setData(mainData?.mainTitle?: "")
            }

            if (holder is GroupViewHolder) {
                // With no groups, the single row after the header switches its holder to the empty
                // view.
                if (dataList.isNullOrEmpty()) {
                    holder.setEmpty()
                } else {
                    dataList?.let {
                        // Adapter position 1 maps to dataList index 0 because the header takes
                        // position 0.
                        holder.setData(it[position - headerCount])
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (headerViewType == viewType) {
                HeaderViewHolder(ItemComponentAdminDebugHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                GroupViewHolder(ItemComponentAdminDebugGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    inner class HeaderViewHolder(val binding: ItemComponentAdminDebugHeaderBinding): ViewHolder(binding.root) {
        fun setData(title: String) {
            binding.tvType.text = title
        }
    }

    inner class GroupViewHolder(val binding: ItemComponentAdminDebugGroupBinding) : ViewHolder(binding.root) {
        /**
         * Each group row keeps its own ItemAdapter, attached once in init and refilled by setData
         * whenever the holder is rebound.
         */
        val adapter = ItemAdapter()

        init {
            binding.rvBody.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.rvBody.adapter = adapter
        }

        fun setData(data: ComponentAdminDebugViewData) {
            binding.run {
                // The title joins the group title and the resource entry name, such as "Button:
                // bg"; an unresolvable id leaves "Button: ".
                tvTitle.text = "${data.title}: ${getResourceName(data.res)}"
                adapter.setData(data.data)
            }
        }

        fun setEmpty() {
            binding.run {
                tvTitle.isVisible = false
                rvBody.isVisible = false
                tvEmpty.isVisible = true
            }
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        private var items: List<ComponentAdminDebugViewItemData>? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        fun setData(data: List<ComponentAdminDebugViewItemData>) {
            items = data
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            items?.get(position)?.let {
                holder.setData(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ItemComponentAdminDebugColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class ItemViewHolder(val binding: ItemComponentAdminDebugColorBinding) : ViewHolder(binding.root) {
        fun setData(data: ComponentAdminDebugViewItemData) {
            // Drops the first two characters of the stored color and prefixes "#".
            val hexColor = data.color?.substring(2)?.let {  "#$it"  }
            binding.run {
                // A stored "0xFF336699" becomes "#FF336699". A null color shows "X" in the text
                // and passes null to toColorIntSafe along with Color.WHITE.
                tvText.text = "${data.name} ${hexColor ?: "X"}"
                vColor.setBackgroundColor(ColorUtil.toColorIntSafe(hexColor, Color.WHITE))
            }
        }
    }
}
