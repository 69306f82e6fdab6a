/*
 * Collects titles, a link and two buttons through chained setters, and builds a MessageDialog from
 * an inflated binding only when create or show runs. Both return null when SsgApplication has no
 * current Activity. The negative button and the link each appear only when their text is non-empty
 * and a listener was set, and either one makes the dialog non-cancelable. Tapping the link
 * dismisses the dialog before the stored listener runs.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import com.environs.SsgApplication

/**
 * 메인타이틀, 서브타이틀, 링크 버튼을 가진 Dialog 를 생성한다.
 */
class DialogBuilder2 {
    private var mainTitle1: String? = null
    private var mainTitle2: String? = null
    private var subTitle: String? = null

    private var linkText: CharSequence? = null
    private var linkListener: View.OnClickListener? = null

    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null

    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    fun setMainTitle1(title: String?): DialogBuilder2 {
        mainTitle1 = title
        return this
    }

    fun setMainTitle2(title: String?): DialogBuilder2 {
        mainTitle2 = title
        return this
    }

    fun setSubTitle(subTitle: String?): DialogBuilder2 {
        this.subTitle = subTitle
        return this
    }

    fun setLinkButton(text: CharSequence?, listener: View.OnClickListener): DialogBuilder2 {
        linkText = text
        linkListener = listener
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null): DialogBuilder2 {
        positiveText = text
        positiveListener = listener
        return this
    }

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null): DialogBuilder2 {
        negativeText = text
        negativeListener = listener
        return this
    }

    fun create(): MessageDialog? {
        val activityContext: Activity = SsgApplication.sActivityContext ?: return null

        val binding = ViewLocationInfoAgreeDialogBinding.inflate(activityContext.layoutInflater)
        val builder = MessageDialog.Builder(activityContext)
            .setView(binding.root)
            .setPositiveButton(positiveText, positiveListener)

        // 부정 버튼이 있거나 링크 버튼이 보이면 취소 불가
        var setCancel = true
        // A negative text without a listener, or a listener without text, is dropped without
        // notice and leaves the dialog cancelable.
        if (negativeText.isNullOrEmpty().not() && negativeListener != null) {
            setCancel = false
            builder.setNegativeButton(negativeText, negativeListener)
        }

        // 텍스트 설정 - 메인타이틀1,2 / 서브타이틀
        binding.run {
            tvMainTitle1.text = mainTitle1 ?: ""
            tvMainTitle2.text = mainTitle2 ?: ""
            // Turns each literal backslash-n pair into a real line break, so "A\\nB" shows on two
            // lines; a null subTitle sets no text.
            tvSubTitle.text = subTitle?.let { it.replace("\\n", "\n") }
        }

        // 링크 버튼
        if (linkText.isNullOrEmpty().not() && linkListener != null) {
            binding.tvLinkText.setVisibility(View.VISIBLE)
            binding.tvLinkText.setText(linkText)
            setCancel = false
        } else {
            binding.tvLinkText.setVisibility(View.GONE)
        }

        builder.setCancelable(setCancel)

        val dialog = builder.create()
        // Visibility was set above, so the handler is attached only when the link conditions
        // passed; it is attached after create because it needs the dialog to dismiss.
        if (binding.tvLinkText.isVisible) {
            binding.tvLinkText.setOnClickListener { view -> dismissAndClickLink(dialog, this, view) }
        }

        return dialog
    }

    fun show(): MessageDialog? {
        val dialog = create()
        dialog?.show()
        return dialog
    }

    companion object {
        /**
         * Reads linkListener when the click happens, so a later setLinkButton call on the same
         * builder changes what runs.
         */
        private fun dismissAndClickLink(dialog: MessageDialog, builder: DialogBuilder2, view: View) {
            dialog.dismiss()
            builder.linkListener?.onClick(view)
        }
    }
}
