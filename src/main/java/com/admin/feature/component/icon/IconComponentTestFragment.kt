/*
 * Lets a user tune one IconStyle and see it rendered both alone and once for every IconType. The
 * size spinner, the SVG picker popup and the tint palette popup each change the shared iconDao and
 * then call refreshPreview. refreshPreview applies iconDao to the preview icon and refills
 * IconAdapter with one clone per IconType. onViewCreated wires the title bar and controls before
 * the first refreshPreview draws the initial state. Back presses go to the topmost child
 * BaseFragment whenever child fragments exist.
 */
package com.admin.feature.component.icon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalCustomFragment
import com.minolio.base.presentation.BaseFragment
import com.melvetix.vm.GlobalViewModel
import com.tool.component.constants.icon.IconSize
import com.tool.component.constants.icon.IconType
import com.tool.spinner.GlobalSpinner
import okhttp3.internal.toHexString
import unnamed.AdminItemTestIconComponentFullcaseBinding
import unnamed.AdminTestIconComponentBinding
import unnamed.ButtonClickListener
import unnamed.ColorPickerPopup as ColorPalettePopup
import unnamed.IconStyle
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.SvgPickerPopup

class IconComponentTestFragment :
    AbstractGlobalCustomFragment<AdminTestIconComponentBinding>() {

    /**
     * When any child fragment exists, back goes to the last BaseFragment found by scanning from
     * the end, and it is reported as handled even if none of the children is a BaseFragment.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.fragments.isNotEmpty()) {
            // find fragment on stack top
            for (fragment in childFragmentManager.fragments.reversed()) {
                if (fragment is BaseFragment) {
                    fragment.onBackPressed()
                    break
                }
            }
            return true
        }

        return super.onBackPressed()
    }

    override var viewModel: GlobalViewModel? = null

    override var recyclerView: RecyclerView? = null

    private fun initTitleBar() {
        // Every title bar button, whatever its buttonType, acts as back.
        binding.vTitleBar.addCallback(object : ButtonClickListener {
            override fun onClickButton(buttonType: String, data: Any?) {
                onBackPressed()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar()
        initViews()
        refreshPreview()
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AdminTestIconComponentBinding {
        return AdminTestIconComponentBinding.inflate(inflater, container, false)
    }

    /**
     * Shared state that every control edits and refreshPreview reads.
     */
    private val iconDao = IconStyle()
    /**
     * Created once with an empty list, which refreshPreview clears and refills in place.
     */
    private val adapter = IconAdapter()

    /**
     * Expects the pair as (display name, icon resource id); other element types throw
     * ClassCastException at the casts.
     */
    class SvgSelectCallback(private val fragment: IconComponentTestFragment) : SvgPickerPopup.SvgSelectListener {
        override fun onSVGSelected(data: Pair<*, *>) {
            fragment.iconDao.iconRes = data.second as Int
            fragment.binding.tvIconName.text = data.first as String
            fragment.refreshPreview()
        }
    }

    private fun showIconSelector(fragment: IconComponentTestFragment, v: View) {
        SvgPickerPopup(v.context).apply {
            setCallback(SvgSelectCallback(fragment))
            showAsDropDown(v)
        }
    }

    /**
     * Shows the tint as lowercase hex with no prefix, e.g. opaque red 0xFFFF0000 appears as
     * ffff0000.
     */
    class ColorSelectCallback(private val fragment: IconComponentTestFragment) :
        ColorPalettePopup.ColorSelectListener {
        override fun onColorSelected(color: Int) {
            fragment.iconDao.iconTintColor = color
            fragment.binding.tvIconTintName.text = color.toHexString()
            fragment.refreshPreview()
        }
    }

    private fun showTintPicker(fragment: IconComponentTestFragment, v: View) {
        ColorPalettePopup(v.context).apply {
            setCallback(ColorSelectCallback(fragment))
            showAsDropDown(v)
        }
    }

    /**
     * Flips rvFullcase between visible and invisible; an invisible view keeps its space in the
     * layout, so surrounding views do not move.
     */
    private fun toggleFullcase(fragment: IconComponentTestFragment, v: View) {
        val isVisibility = fragment.binding.rvFullcase.isInvisible
        fragment.binding.rvFullcase.isInvisible = !isVisibility
    }

    private fun initViews() {
        binding.apply {
            // Spinner rows follow IconSize.entries order, and applySelectedSize passes the
            // selected position to IconType.Builder.getType, so position 0 means the first
            // IconSize entry.
            gsSize.setDataList(
                IconSize.entries.mapTo(ArrayList()) { SpinnerItem(dispTxt = it.name) }
            )

            gsSize.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

                // The new size has to be written into iconDao before refreshPreview reads it.
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    applySelectedSize()
                    refreshPreview()
                }
            })

            bcIconSelect.setOnClickListener { showIconSelector(this@IconComponentTestFragment, it) }
            bcIconTint.setOnClickListener { showTintPicker(this@IconComponentTestFragment, it) }
            bcFullcase.setOnClickListener { toggleFullcase(this@IconComponentTestFragment, it) }

            // refreshPreview replaces every row through notifyDataSetChanged, and removing the
            // animator keeps rows from animating on each refresh.
            rvFullcase.itemAnimator = null
            rvFullcase.adapter = adapter
        }
    }

    /**
     * Spinner row that carries one IconSize name as its display text.
     */
    data class SpinnerItem(
        override val dispTxt: String?
    ) : GlobalSpinner.SpinnerItem {
        override fun toString(): String {
            return "TestSpinnerDao(dispTxt=$dispTxt)"
        }
    }

    /**
     * The preview is drawn from iconDao first, then the full-case list is rebuilt; because each
     * clone gets its own iconType, the spinner's size shows only in the preview, while the chosen
     * resource and tint carry into every row.
     */
    fun refreshPreview() {
        // preview case
        iconDao.setData(binding.icCase)

        // full case
        adapter.dataList.run {
            clear()
            IconType.entries.forEach { t ->
                add(iconDao.clone().apply { iconType = t })
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun applySelectedSize() {
        // Overwrites iconType in the shared iconDao only; the full-case rows ignore it, since
        // refreshPreview sets each clone's iconType.
        iconDao.iconType = IconType.Builder.getType(binding.gsSize.selectedItemPosition)
    }

    @Suppress("PROP_STD_INT")
    class IconAdapter(val dataList: ArrayList<IconStyle> = arrayListOf()) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dao = dataList[position]
            if (holder is IconAdapter.IconViewHolder) {
                holder.setData(dao)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return IconViewHolder(parent)
        }

        /**
         * Each row shows the type's class name and value above an icon drawn from its IconStyle.
         */
        class IconViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.admin_item_test_icon_component_fullcase,
                parent,
                false
            )
        ) {
            private val binding = AdminItemTestIconComponentFullcaseBinding.bind(itemView)

            fun setData(dao: IconStyle) {
                binding.icCaseTitle.text = "${dao.iconType::class.simpleName} : ${dao.iconType}"
                dao.setData(binding.icCase)
            }
        }
    }

    companion object {
        /**
         * Arguments come from BaseFragment.createBundle given MallManager.getTopDisplayMall() at
         * the moment of creation.
         */
        fun newInstance(): IconComponentTestFragment {
            val bundle = BaseFragment.createBundle(MallManager.getTopDisplayMall())
            return IconComponentTestFragment().apply {
                arguments = bundle
            }
        }
    }
}
