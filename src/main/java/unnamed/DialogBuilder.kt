/*
 * Collects a title, a subtitle, an optional negative button, an optional link button and a dismiss
 * listener through chained setters, then builds a MessageDialog over an inflated layout. Nothing
 * is built until create or show is called, and both return null when no activity context is
 * available.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.environs.SsgApplication

/**
 * 공통 다이얼로그를 표시하기 위해서 본 클래스를 사용 한다.
 */
class DialogBuilder {
    private var title: String? = null
    private var subTitle: String? = null
    private var negativeText: CharSequence? = null
    private var linkText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null
    private var linkListener: View.OnClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setTitle(title: String?) = apply { this.title = title }

    fun setSubTitle(subTitle: String?) = apply { this.subTitle = subTitle }

    fun setLinkButton(linkText: CharSequence?, listener: View.OnClickListener) = apply {
        this.linkText = linkText
        linkListener = listener
    }

    fun setNegativeButton(negativeText: CharSequence?, listener: DialogInterface.OnClickListener? = null) = apply {
        this.negativeText = negativeText
        negativeListener = listener
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) = apply {
        this.dismissListener = dismissListener
    }

    fun create(): MessageDialog? {
        val activity = SsgApplication.sActivityContext ?: return null
        val binding = DialogLayoutBinding.inflate(activity.layoutInflater)
        var cancelable = true
        val builder = MessageDialog.Builder(activity)
            .setView(binding.root)
            .setOnDismissListener(dismissListener)
        // Added only when it has both non-empty text and a listener. Either button makes the
        // dialog non-cancelable, so it must then be closed through a button.
        if (negativeText?.isNotEmpty() == true && negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener)
            cancelable = false
        }
        binding.apply {
            // Turns a literal backslash-n sequence in the text into a real line break.
            tvMainTitle.text = title?.replace("\\n", "\n")
            tvSubTitle.text = subTitle?.replace("\\n", "\n")

            if (linkText?.isNotEmpty() == true && linkListener != null) {
                btnLink.visibility = View.VISIBLE
                btnLink.setText(linkText)
                cancelable = false
            } else {
                btnLink.visibility = View.GONE
            }
        }
        builder.setCancelable(cancelable)
        val dialog = builder.create()
        // Set after create because the click must dismiss this dialog before calling the link
        // listener.
        if(binding.btnLink.visibility == View.VISIBLE){
            binding.btnLink.setOnClickListener {
                dialog.dismiss()
                linkListener?.onClick(it)
            }
        }
        return dialog
    }

    /**
     * Returns the dialog after showing it, or null when create could not build one.
     */
    fun show(): MessageDialog? {
        return create()?.apply {
            show()
        }

    }
}
