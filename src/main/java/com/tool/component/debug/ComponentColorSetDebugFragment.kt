/*
 * Shows a full-screen dialog with a transparent background that lists color sets handed over as a
 * parcelable argument. newInstance puts the data into the arguments, and onViewCreated reads it
 * back: it dismisses at once if there is none, and otherwise attaches ColorSetAdapter to the outer
 * list. ColorSetAdapter draws a title row and then one ComponentViewHolder per color set. Each
 * ComponentViewHolder owns a nested ColorListAdapter whose ColorViewHolder rows show a name, hex
 * text and a swatch. A tap on the root removes the dialog through FragmentStackManager.
 */
package com.tool.component.debug

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.ColorItemBinding
import unnamed.ColorSetItemBinding
import unnamed.ComponentAdminDebugBinding2 as ComponentAdminDebugBinding
import unnamed.FragmentStackManager2 as FragmentStackManager
import unnamed.TitleItemBinding
import unnamed.getParcelableOrNull
import unnamed.toColorIntSafe

class ComponentColorSetDebugFragment : DialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so every use goes through a safe
     * call.
     */
    var binding: ComponentAdminDebugBinding? = null

    companion object {
        fun newInstance(data: ColorSetDebugUiData? = null): DialogFragment {
            return ComponentColorSetDebugFragment().apply {
                arguments = BaseFragment.createBundle(DisplayMall("6005")).apply {
                    // A null data value is still stored, and onViewCreated dismisses the dialog
                    // when it reads it back.
                    putParcelable("data", data)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.run {
            // requestFeature has to run before the window content is set, which is why it sits in
            // onCreateDialog and not in onViewCreated.
            requestFeature(Window.FEATURE_NO_TITLE)
            // Removes the default dialog frame so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ComponentAdminDebugBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun removeSelf(fragment: ComponentColorSetDebugFragment, view: View) {
        // Removes the dialog by this fragment's tag through FragmentStackManager instead of
        // calling dismiss().
        FragmentStackManager.remove(SsgApplication.sActivityContext, fragment.tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            val wlp = WindowManager.LayoutParams()
            // Starts from the window's current attributes so that only the size and margins below
            // change and the other settings keep their values.
            wlp.copyFrom(dialog?.window?.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp.verticalMargin = 0.0f
            wlp.horizontalMargin = 0.0f
            attributes = wlp
        }

        binding?.root?.setOnClickListener {
            removeSelf(this, it)
        }
        val data: ColorSetDebugUiData? =
            arguments?.getParcelableOrNull("data", ColorSetDebugUiData::class.java)
        if (data != null) {
            binding?.run {
                rvComponentInfo.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rvComponentInfo.adapter = ColorSetAdapter(data)
            }
        } else {
            // Without data there is nothing to list, so the dialog closes right away.
            dismiss()
        }
    }

    class ColorSetAdapter(private val uiData: ColorSetDebugUiData) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val headerCount = 1
        private val emptyRowCount = 1
        private val headerViewType = 100
        private val bodyViewType = 200

        /**
         * Only position 0 is the header, and every later row uses the body type, including the
         * empty-message row.
         */
        override fun getItemViewType(position: Int): Int =
            if (position == 0) headerViewType else bodyViewType

        // An empty list still shows one row for the empty message
        override fun getItemCount(): Int = uiData.colorSetList.size.let {
            // For example, 3 color sets give 4 rows (header plus 3), while 0 sets give 2 rows
            // (header plus the empty row).
            if (it == 0) headerCount + emptyRowCount else it + headerCount
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TitleViewHolder) {
                holder.setData(uiData.mainTitle)
            }
            if (holder is ComponentViewHolder) {
                // When the list is empty, position 1 shows the empty message. Otherwise position p
                // reads colorSetList[p - 1], so position 1 maps to index 0.
                if (uiData.colorSetList.isEmpty()) {
                    holder.setEmpty()
                } else {
                    holder.setData(uiData.colorSetList[position - headerCount])
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (headerViewType == viewType) {
                return TitleViewHolder(
                    TitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            return ComponentViewHolder(
                ColorSetItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class ComponentViewHolder(val binding: ColorSetItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter is created once per holder and reused when the holder is bound again;
         * setData only swaps its list.
         */
        val adapter = ColorListAdapter()

        init {
            binding.rvBody.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.rvBody.adapter = adapter
        }

        // Returns the entry part of a resource name ("package:type/entry" -> "entry")
        fun resourceEntryName(res: Int): String {
            return try {
                // "com.app:style/Foo" yields "Foo". A null context yields "". A name with no slash
                // makes get(1) throw, and that exception, like a lookup failure, is caught and
                // also yields "".
                SsgApplication.sActivityContext?.resources?.getResourceName(res)?.split("/")?.get(1) ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        fun setData(data: ColorSetDebugItemUiData) {
            binding.run {
                tvTitle.text = "${data.styleResName}: ${resourceEntryName(data.styleResId)}"
                adapter.setData(data.data)
            }
        }

        fun setEmpty() {
            binding.run {
                tvTitle.visibility = View.GONE
                rvBody.visibility = View.GONE
                tvEmpty.visibility = View.VISIBLE
            }
        }
    }

    class ColorListAdapter : RecyclerView.Adapter<ColorViewHolder>() {
        private var colorList: List<ColorSetDebugColorUiData>? = null

        fun setData(data: List<ColorSetDebugColorUiData>) {
            colorList = data
            // Rebinds all rows, since the whole list is replaced at once.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = colorList?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
            ColorViewHolder(
                ColorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            // A null list gives a count of 0, so this is never reached before setData.
            colorList?.get(position)?.let { holder.setData(it) }
        }
    }

    class ColorViewHolder(val binding: ColorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: ColorSetDebugColorUiData) {
            var hexString: String? = null
            try {
                // Drops the first two characters and prefixes "#", so "0xFF112233" becomes
                // "#FF112233". A null color, or one shorter than two characters (which throws
                // here), leaves hexString null.
                hexString = data.color?.substring(2)?.let {
                    "#$it"
                }
            } catch (e: Exception) {
            }
            // A missing hex value shows as "X". Color.WHITE is passed together with the possibly
            // null hex string to toColorIntSafe for the swatch.
            binding.tvText.text = "${data.name} ${hexString ?: "X"}"
            binding.vColor.setBackgroundColor(hexString.toColorIntSafe(Color.WHITE))
        }
    }

    class TitleViewHolder(val binding: TitleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(title: String) {
            // Every header row shows the same mainTitle from the shared ui data.
            binding.tvType.text = title
        }
    }
}
