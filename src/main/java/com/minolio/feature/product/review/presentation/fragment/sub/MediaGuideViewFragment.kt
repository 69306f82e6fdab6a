/*
 * Shows a guide image and, on confirm, starts either the camera or a supplied intent through the
 * media helper, then removes itself from the fragment stack. newInstance puts only displayMall
 * into the arguments Bundle and keeps the helper, intent, title, request type, camera flag and
 * image URL in plain fields. The guide image is loaded with a listener that resizes the view to
 * the image's proportions once the final image arrives.
 */
package com.minolio.feature.product.review.presentation.fragment.sub

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.KeyboardUtils
import unnamed.LayoutIds
import unnamed.MediaPicker
import unnamed.ViewIds

class MediaGuideViewFragment : BaseFragment() {

    /**
     * Only set by newInstance; if it is null, confirm launches nothing and just navigates back.
     */
    private var mediaUiHelper: MediaPicker? = null
    /**
     * Used only when isCamera is false; if it is null, the gallery branch launches nothing.
     */
    private var intent: Intent? = null
    /**
     * Selects the branch in onConfirmClick: true calls startCamera and ignores intent, title and
     * requestType.
     */
    private var isCamera = false
    private var requestType = 0
    private var guideImgUrl: String = ""
    private var title: String = ""

    companion object {
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall?,
            mediaUiHelper: MediaPicker,
            isCamera: Boolean,
            guideImgUrl: String,
            intent: Intent?,
            title: String,
            requestType: Int
        ): MediaGuideViewFragment {
            // Only displayMall goes through createBundle into the arguments; the other values are
            // assigned straight to fields, so they exist only on this instance.
            return MediaGuideViewFragment().apply {
                arguments = createBundle(displayMall)
                this.mediaUiHelper = mediaUiHelper
                this.isCamera = isCamera
                this.intent = intent
                this.guideImgUrl = guideImgUrl
                this.title = title
                this.requestType = requestType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_media_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.hide(fragmentActivity)

        // Close button click listener
        view.findViewById<View>(ViewIds.ivClose).setOnClickListener { onBackClick(it) }

        // OK button click listener
        view.findViewById<TextView>(ViewIds.btnOk).setOnClickListener { onConfirmClick(it) }

        // Load guide image
        loadGuideImage(view)
    }

    private fun onBackClick(view: View) {
        FragmentStackManager2.back(activity)
    }

    private fun onConfirmClick(view: View) {
        // Exactly one launch path runs, chosen by isCamera.
        if (isCamera) {
            mediaUiHelper?.startCamera()
        } else {
            // title and requestType are forwarded with the intent; the request type is what the
            // helper's result handling receives.
            intent?.let { mediaUiHelper?.startActivityForResult(it, title, requestType) }
        }
        // Back runs after either branch, even when nothing was launched, so the guide never stays
        // on screen after confirm.
        FragmentStackManager2.back(activity)
    }

    /**
     * 사진 가이드 이미지
     */
    private fun loadGuideImage(view: View) {
        // The non-null assertion makes a layout without ivGuide fail here instead of inside the
        // loader.
        val simpleDraweeView = view.findViewById<SimpleDraweeView>(ViewIds.ivGuide)!!

        // The last argument makes the view's size follow the loaded image.
        FrescoImageLoader.loadImage(
            0,
            simpleDraweeView,
            guideImgUrl,
            null,
            AspectRatioListener(simpleDraweeView)
        )

    }

    // Resizes the view to the loaded image's aspect ratio
    private class AspectRatioListener(private val view: SimpleDraweeView) : BaseControllerListener<ImageInfo>() {
        /**
         * The ratio is width divided by height, so a 1200x800 image gives 1.5; a null imageInfo
         * leaves the previous ratio in place.
         */
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
            imageInfo?.let { info ->
                view.aspectRatio = info.width.toFloat() / info.height
            }
        }
    }
}
