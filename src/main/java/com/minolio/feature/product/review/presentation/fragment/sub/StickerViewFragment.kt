/*
 * Lets the user rotate a photo or place stickers on it, then saves the composed canvas as a JPEG
 * and reports the result through the edit listener. newInstance stores the media holder, the
 * back-press flag and the listener. onViewCreated binds the views, draws uploadUri as the canvas
 * background and wires the sticker list and buttons. Two view groups swap between the option panel
 * and the sticker panel. On confirm, nothing is saved unless a sticker or rotation was applied;
 * otherwise the file is written, the holder's URIs are swapped, the listener is told which kind of
 * edit happened, and the fragment pops.
 */
package com.minolio.feature.product.review.presentation.fragment.sub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.review.presentation.view.StickerRelativeLayout
import com.minolio.feature.product.review.presentation.view.StickerView
import java.io.File
import java.io.FileOutputStream
import unnamed.DrawableRes2
import unnamed.FragmentStackManager2
import unnamed.LayoutIds
import unnamed.MediaFileUtils
import unnamed.MediaPicker
import unnamed.MediaUriHolder
import unnamed.StickerAdapter
import unnamed.ViewIds

/**
 * 스티커 등록 페이지
 *
 */
class StickerViewFragment : BaseFragment() {

    /**
     * Captured in onViewCreated and used to create stickers, for the list's layout manager and to
     * get the temp path; it is null before the view exists.
     */
    private var context: Context? = null
    /**
     * Its uploadUri is drawn as the background; a successful confirm moves it to originUri and
     * replaces it with the saved file's URI.
     */
    private var mediaData: MediaUriHolder? = null
    private lateinit var stickerRecyclerView: RecyclerView
    private lateinit var stickerAdapter: StickerAdapter
    private lateinit var stickerLayout: StickerRelativeLayout
    private lateinit var optionGroup: Group
    private lateinit var stickerGroup: Group
    private lateinit var rotationText: TextView
    private lateinit var stickerText: TextView
    private lateinit var backButton: ImageButton

    /**
     * The adapter receives these seven ids, and a clicked id comes back through onItemClick into
     * addSticker.
     */
    private val stickerResIds = intArrayOf(
        DrawableRes2.emoti_41, DrawableRes2.emoti_42, DrawableRes2.emoti_43,
        DrawableRes2.emoti_44, DrawableRes2.emoti_45, DrawableRes2.emoti_46,
        DrawableRes2.emoti_47
    )

    private var editPhotoListener: MediaPicker.MediaEditListener? = null
    /**
     * When true, leaving by back reports onEditCancel to the listener.
     */
    private var isBackPressed = false

    companion object {
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall?,
            data: MediaUriHolder?,
            isBackPressed: Boolean,
            editPhotoListener: MediaPicker.MediaEditListener?
        ): StickerViewFragment {
            // The values go into fields through the public setters, not into arguments, so only
            // displayMall survives in the Bundle.
            return StickerViewFragment().apply {
                setMediaData(data)
                setIsBackPressed(isBackPressed)
                setEditPhotoListener(editPhotoListener)
                arguments = createBundle(displayMall)
            }
        }
    }

    fun setEditPhotoListener(editPhotoListener: MediaPicker.MediaEditListener?) {
        this.editPhotoListener = editPhotoListener
    }

    fun setIsBackPressed(isBackPressed: Boolean) {
        this.isBackPressed = isBackPressed
    }

    fun setMediaData(mediaData: MediaUriHolder?) {
        this.mediaData = mediaData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_sticker_edit_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context = getContext()
        stickerLayout = view.findViewById(ViewIds.canvasLayout)
        stickerRecyclerView = view.findViewById(ViewIds.stickerRecyclerView)
        optionGroup = view.findViewById(ViewIds.gOption)
        rotationText = view.findViewById(ViewIds.tvRotation)
        stickerText = view.findViewById(ViewIds.tvSticker)
        stickerGroup = view.findViewById(ViewIds.gSticker)
        backButton = view.findViewById(ViewIds.ibBack)
        // A null holder passes a null URI to setBackgroundImage.
        stickerLayout.setBackgroundImage(mediaData?.uploadUri)
        setupStickerList()
        setupListeners(view)
    }

    private fun addSticker(resId: Int) {
        // The reset runs before the new view is added, so it does not touch the sticker being
        // created.
        stickerLayout.resetStickersFocus()

        val stickerView = StickerView(context)
        // Each sticker is a MATCH_PARENT child covering the whole canvas; later children draw
        // above earlier ones, so the newest sticker is on top.
        val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        stickerLayout.addView(stickerView, param)
        // The non-null assertion throws if the resource cannot be decoded into a bitmap.
        stickerView.setWaterMark(BitmapFactory.decodeResource(resources, resId)!!)

        // The view is removed only if the canvas still lists it, so a delete for a view that is
        // not listed does nothing.
        stickerView.setOnStickerDeleteListener { stickerView ->
            if (stickerLayout.isStickerViewsContain(stickerView)) {
                stickerLayout.removeView(stickerView)
            }
        }
    }

    private fun setupStickerList() {
        stickerAdapter = StickerAdapter(stickerResIds)
        stickerAdapter.setOnItemClickListener(object : StickerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, resId: Int) {
                addSticker(resId)
            }
        })

        // Horizontal and not reversed, so stickers appear in stickerResIds order from left to
        // right.
        stickerRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        stickerRecyclerView.adapter = stickerAdapter
    }

    private fun setupListeners(view: View) {
        view.findViewById<View>(ViewIds.ivClose).setOnClickListener { onBackClick(it) }
        rotationText.setOnClickListener { onRotateClick(it) }
        stickerText.setOnClickListener { showStickerGroup(it) }
        backButton.setOnClickListener { showOptionGroup(it) }
        view.findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener { onConfirmClick(it) }
    }

    private fun onBackClick(unused: View) {
        onBackPressed()
    }

    private fun onRotateClick(unused: View) {
        stickerLayout.rotation()
    }

    private fun showStickerGroup(unused: View) {
        // The two groups are always switched together, so only one panel is visible at a time.
        optionGroup.visibility = View.GONE
        stickerGroup.visibility = View.VISIBLE
    }

    private fun showOptionGroup(unused: View) {
        optionGroup.visibility = View.VISIBLE
        stickerGroup.visibility = View.GONE
    }

    private fun onConfirmClick(unused: View) {
        // Both flags are read before any state changes, because the save path resets focus and
        // replaces the URIs.
        val isAddSticker = stickerLayout.isAddSticker()
        val isRotation = stickerLayout.isRotation()

        // With no sticker and no rotation this acts like back, so onEditCancel fires if
        // isBackPressed is set.
        if (!isAddSticker && !isRotation) {
            onBackPressed()
        } else {
            // Focus is cleared so the capture is taken with no sticker focused.
            stickerLayout.resetStickersFocus()

            // The save path is the temp path followed by "/review/" and then the generated name
            // plus ".jpg".
            val path = MediaFileUtils.getTempFilePath(context) + "/review/"
            val dir = File(path)

            try {
                if (!dir.isDirectory) {
                    dir.mkdirs()
                }

                val savePath = path + MediaFileUtils.getFileName() + ".jpg"
                // use closes the stream even if compress throws; quality 100 is the highest JPEG
                // setting.
                FileOutputStream(savePath).use { fileOutputStream ->
                    val backgroundImage = stickerLayout.backgroundImage
                    stickerLayout.getDrawingCache(backgroundImage)
                        .compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                }

                // originUri keeps the pre-edit image and uploadUri now points at the new file; a
                // null holder skips the swap but the file is still written.
                mediaData?.apply {
                    originUri = uploadUri
                    uploadUri = Uri.fromFile(File(savePath))
                }

                // A sticker takes precedence: if both a sticker and a rotation were applied, only
                // onEditPhotoListener is called.
                if (isAddSticker) {
                    editPhotoListener?.onEditPhotoListener(mediaData)
                } else {
                    editPhotoListener?.onRotatePhotoListener(mediaData)
                }

                // Reached only after a successful save; if any step throws, the trace is printed
                // and the screen stays open.
                FragmentStackManager2.back(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The cancel report depends only on the flag, not on whether edits were made, and the base
        // result is returned unchanged.
        if (isBackPressed) {
            editPhotoListener?.onEditCancel(mediaData)
        }
        return super.onBackPressed()
    }
}
