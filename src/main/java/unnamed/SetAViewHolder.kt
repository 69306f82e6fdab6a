package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class SetAViewHolder(parent: ViewGroup, property: ViewHolderConfig.ViewHolderProperty) : BaseViewHolder<ItemNativeHomeSetABinding, SetAUiData, WebPageHost, ItemListener>(
    ItemNativeHomeSetABinding.inflate(getInflater(parent), parent, false), property
) {
    override fun onDataChanged(uiData: SetAUiData, position: Int) {
        binding.run {
            vPaddingTop40.layoutParams.height = uiData.uiOption.topMargin
            // The top bar needs both the Standard header type and a non-empty title. The title
            // text is set below regardless of type.
            vTitleTopBar.isVisible = uiData.type == HeaderType.Standard && !uiData.diData.title.isNullOrEmpty()

            val title = uiData.diData.title
            val img = uiData.diData.img
            val imgAlt = uiData.diData.imgAlt
            val subTitle = uiData.diData.subTitle
            val cntt = uiData.diData.cntt

            tvSetATitle.setTextWithVisibility(title)

            // A null or empty img hides the image. Inside the else branch img is non-empty, so the
            // empty fallback there never applies.
            if (TextUtils.isEmpty(img)) {
                sdSetAImg.visibility = View.GONE
            } else {
                sdSetAImg.visibility = View.VISIBLE
                // The content description is set before loading so it is present even if the load
                // fails.
                AccessibilityUtils.setContentDescription(sdSetAImg, imgAlt)
                FrescoImageLoader.loadOriginalImage(
                    400,
                    sdSetAImg,
                    img ?: "",
                    getFrescoListener(sdSetAImg)
                )
            }
            tvSetASubTitle.setTextWithVisibility(subTitle)
            tvSetACntt.setTextWithVisibility(cntt)
        }
    }
}
