/*
 * Binds content data to the inflated set-A layout. It sets the top spacer height from the options,
 * shows the title bar for standard headers, and fills the title, subtitle and content texts
 * together with their visibility. The image is loaded through Fresco only when a URL is present.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import unnamed.BaseUnitViewHolder as ViewHolderConfig
import unnamed.ContentCnttUiData as SetAUiData

class SetAViewHolder(parent: ViewGroup, property: ViewHolderConfig.ViewHolderProperty) : BaseViewHolder<ItemNativeHomeSetABinding, SetAUiData, WebPageHost, ItemListener>(
    ItemNativeHomeSetABinding.inflate(getInflater(parent), parent, false), property
) {
    override fun onDataChanged(uiData: SetAUiData, position: Int) {
        binding.run {
            vPaddingTop40.layoutParams.height = uiData.options.topMargin
            // A null or empty title hides the bar even when the header type is Standard.
            vTitleTopBar.isVisible = uiData.headerType == HeaderType.Standard && !uiData.data.title.isNullOrEmpty()

            val title = uiData.data.title
            val img = uiData.data.img
            val imgAlt = uiData.data.imgAlt
            val subTitle = uiData.data.subTitle
            val cntt = uiData.data.cntt

            tvSetATitle.setTextWithVisibility(title)

            // TextUtils.isEmpty is true for both null and "", so either hides the image; otherwise
            // the alt text is set as the content description before loading.
            if (TextUtils.isEmpty(img)) {
                sdSetAImg.visibility = View.GONE
            } else {
                sdSetAImg.visibility = View.VISIBLE
                AccessibilityUtils.setContentDescription(sdSetAImg, imgAlt)
                FrescoImageLoader.loadOriginalImage(
                    400,
                    sdSetAImg,
                    img ?: "",
                    sdSetAImg.getFrescoListener()
                )
            }
            tvSetASubTitle.setTextWithVisibility(subTitle)
            tvSetACntt.setTextWithVisibility(cntt)
        }
    }
}
