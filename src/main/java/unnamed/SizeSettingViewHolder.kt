package unnamed

import android.view.ViewGroup

/**
 * Link row of the filter detail screen (the shoe size setting): shows the setting's title and
 * opens its page when tapped. The reacting log carries the row's own log data.
 */
class SizeSettingViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseCardDepthViewHolder<ItemFilterSizeSettingBinding, CustomSettingUiData>(
        ItemFilterSizeSettingBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    init {
        // Set once here, so rebinding never stacks listeners; the data is read back from the tag.
        binding.tvSetting.setOnClickListener {
            val data = itemView.tag as? CustomSettingUiData ?: return@setOnClickListener
            sendReacting("t00060")
            UrlOpener.openUrl(data.webUrl)
        }
    }

    override fun onDataChanged(data: CustomSettingUiData, position: Int) {
        binding.tvSetting.text = data.dispTxt
    }
}
