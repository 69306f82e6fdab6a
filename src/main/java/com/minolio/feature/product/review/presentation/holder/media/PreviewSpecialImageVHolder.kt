/*
 * Binds one media entry of the review upload list: a thumbnail with edit, play and delete
 * controls, and, for fileType 0, a text box with a character counter and a tip label that can be
 * toggled. setData runs setStepImage and then setStepTxt, which stores the entry in uiData. The
 * text watcher and tip listener are registered in initView and act on whatever uiData holds when
 * they fire. Edits trim the text, refresh the counter and tip, copy the text into the entry and
 * report it to the model as "WRITE_TXT_STEP_PHOTO". Delete removes the position from the bound
 * adapter and reports "REMOVE_MEDIA".
 */
package com.minolio.feature.product.review.presentation.holder.media

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.tool.edittext.SsgEditText
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import unnamed.ListItemData as AdapterItem
import unnamed.ResourceUtil as AppResources
import unnamed.AutoVHAdapter
import unnamed.BaseMediaItem
import kr.co.minolio.R
import unnamed.CustomInfoUpdater
import unnamed.DimensionUtils
import unnamed.DisplayMallScreen
import unnamed.ImageLoader
import unnamed.PageNavigationEvent
import unnamed.PreviewSpecialImageBinding
import unnamed.StringResources
import unnamed.setRoundCorners

@StabilityInferred(parameters = 0)
class PreviewSpecialImageVHolder
    (@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<PreviewSpecialImageBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {

    override val binding: PreviewSpecialImageBinding = PreviewSpecialImageBinding.bind(itemView)

    // The entry bound last, set by setStepTxt, or null for an empty slot; the listeners created in
    // initView read it so they change the current entry rather than one captured at init.
    private var uiData: BaseMediaItem? = null

    // Asks the bound adapter's model to remove the entry at position and redraws the whole list in
    // its callback; nothing happens if the adapter is not an AutoVHAdapter.
    private fun removeItem(position: Int) {
        (bindingAdapter as? AutoVHAdapter<*, *>)?.model?.removeItem(position) {
            bindingAdapter?.notifyDataSetChanged()
        }
    }

    private fun setStepImage(position: Int, mediaData: BaseMediaItem?) {
        binding.run {
            if (mediaData != null) {
                vDelete.setVisibility(View.VISIBLE)
                val imageRadiusPx = DimensionUtils.toPx(8)
                // fileType 0 gets the edit button and top-only rounded corners, 1 gets the play
                // button and fully rounded corners; any other value leaves those buttons as an
                // earlier bind set them.
                when (mediaData.fileType) {
                    0 -> {
                        vVideoPlayBtn.setVisibility(View.GONE)
                        vEdit.setVisibility(View.VISIBLE)
                        sdvImgThumnail.setRoundCorners(imageRadiusPx, Gravity.TOP)
                    }

                    1 -> {
                        vVideoPlayBtn.setVisibility(View.VISIBLE)
                        vEdit.setVisibility(View.GONE)
                        sdvImgThumnail.setRoundCorners(imageRadiusPx)
                    }
                }

                // UploadData shows its local uri; PostingData loads the photo url for fileType 0
                // and the video thumbnail url otherwise, and a null url leaves the previous image
                // in place.
                when (mediaData) {
                    is BaseMediaItem.UploadData -> sdvImgThumnail.setImageURI(mediaData.uri)

                    is BaseMediaItem.PostingData -> {
                        mediaData.let {
                            val imgUrl = if (it.fileType == 0) it.postngImgItem?.url
                            else {
                                it.postngVodItem?.vodThmnlImgUrl
                            }
                            imgUrl?.let {
                                ImageLoader.loadImage(102, sdvImgThumnail, it, null)
                            }
                        }
                    }
                }

                // Listeners are replaced on every bind so each click carries this bind's
                // mediaData.
                vEdit.setOnClickListener {
                    handle?.ui?.action(PageNavigationEvent.EditPhotoEvent(mediaData))
                }
                vVideoPlayBtn.setOnClickListener {
                    handle?.ui?.action(PageNavigationEvent.PlayVideoEvent(mediaData.uri))
                }

                // The list entry is removed before the model is told, and position is the one
                // passed at bind time.
                vDelete.setOnClickListener {
                    removeItem(position)
                    handle?.run {
                        model?.update("REMOVE_MEDIA", mediaData)
                    }
                }
            } else {
                // A null entry is an empty slot: all controls are hidden and the thumbnail
                // cleared.
                vVideoPlayBtn.setVisibility(View.GONE)
                vEdit.setVisibility(View.GONE)
                vDelete.setVisibility(View.GONE)
                sdvImgThumnail.setImageURI("")
            }
        }
    }

    // uiData is assigned before the null check so an empty slot also clears it; fileType 0 shows
    // the editor, any other value hides it.
    private fun setStepTxt(mediaData: BaseMediaItem?, tipNm: String, maxCnt: Int, isTipAdminUse: Boolean) {
        uiData = mediaData
        if (mediaData == null) return
        if (mediaData.fileType == 0) {
            stepTxtPhotoMode(isTipAdminUse, mediaData.isTipYn, mediaData.photoCntt, tipNm, maxCnt)
        } else {
            stepTxtVideoMode()
        }
    }

    private fun setTextCnt(editTxt: String) {
        editTxt.length.let { len ->
            binding.tvTextCnt.setText(if (len > 0) len.toString() else "0")
        }
    }

    /*
    입력 텍스트에 따른 tip 노출 처리

    tip은 관리자 사용 설정이 켜져 있고
    입력 텍스트가 있어야 표출된다.
     */
    private fun setTipVisibility(isTipAdminUseYn: Boolean, editTxt: String) {
        binding.tvTip.setVisibility(
            if (isTipAdminUseYn && editTxt.length > 0)
                View.VISIBLE
            else
                View.GONE
        )
    }

    private fun stepTxtPhotoMode(isTipAdminUse: Boolean, isSelftipYn: Boolean, cnttTxt: String, tipNm: String, maxCnt: Int) {
        binding.run {
            vEditText.setVisibility(View.VISIBLE)

            // The tag keeps the admin-use flag so editTextAfterTextChanged, which gets no bind
            // arguments, can recompute tip visibility.
            tvTip.tag = isTipAdminUse
            // Selection mirrors the entry's isTipYn; the click listener in initView flips both
            // together.
            tvTip.isSelected = isSelftipYn
            tvTip.setText(tipNm)

            setTipVisibility(isTipAdminUse, cnttTxt)
            groupTextCnt.setVisibility(View.VISIBLE)
            tvTextMaxCnt.setText(maxCnt.toString())

            (vEditText as SsgEditText).run {
                isEnabled = true
                hint = AppResources.getString(StringResources.prod_review_special_step_photo_hint)
                // setText fires the watcher added in initView, so binding itself recounts from the
                // trimmed text and sends WRITE_TXT_STEP_PHOTO; uiData must already be set, which
                // setStepTxt does first.
                setText(cnttTxt)
                // Runs after the watcher, so on bind the counter shows the untrimmed length.
                setTextCnt(cnttTxt)
                // Later input is capped at maxCnt characters, 50 when the entry gives no
                // TAG_CNTT_MAX_CNT; the text set above is not cut by this bind's limit because the
                // filter comes after it.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCnt))
            }
        }
    }

    private fun stepTxtVideoMode() {
        binding.run {
            vEditText.setVisibility(View.GONE)
            tvTip.setVisibility(View.GONE)
            groupTextCnt.setVisibility(View.GONE)
        }
    }

    @SuppressLint("ResourceType")
    override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.run {
            ViewCompat.setBackgroundTintList(
                vVideoPlayBtn,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
            )
            (vEditText as SsgEditText).run {
                // Leaving the field closes the keyboard.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) hideKeyboard() }
                keyboardDetector = handle?.ui?.keyboardDetector
                keyboardCallback = handle?.ui?.keyboardVisibilityCallback
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(editable: Editable) {
                        val editText = editable.toString()
                        // Below Android P newlines are stripped, e.g. "a\nb" becomes "ab" with the
                        // cursor at 2; the watcher is detached during setText so the replacement
                        // does not re-enter afterTextChanged.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && editText.contains("\n")) {
                            binding.vEditText.removeTextChangedListener(this)
                            editText.replace("\n", "").let {
                                vEditText.setText(it)
                                vEditText.setSelection(it.length)
                            }
                            binding.vEditText.addTextChangedListener(this)
                        }
                        // Reads the field again so the stripped text is used, falling back to
                        // editable if it is null.
                        editTextAfterTextChanged(vEditText.text ?: editable)
                    }
                })
                // Consuming Enter on key down keeps a hardware Enter from adding a line break;
                // other keys return false and pass through.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                        return@setOnKeyListener true
                    }
                    false
                }
            }

            // Toggling only writes isTipYn on the current entry; no model update is sent here.
            tvTip.setOnClickListener {
                it.isSelected = !it.isSelected
                uiData?.isTipYn = it.isSelected
            }
        }
    }

    /*
    입력한 텍스트 이후 처리
    Tip 처리
    텍스트 길이 처리
    에디트 텍스트 내 텍스트 길이
     */
    private fun editTextAfterTextChanged(editable: Editable) {
        binding.run {
            val edit = editable.toString()
            // Drops spaces and control characters at both ends, e.g. "  hi\t" becomes "hi" and the
            // counter shows 2.
            val trimmed = edit.trim { it <= ' ' }
            setTextCnt(trimmed)
            // A null tag, meaning no photo bind yet, counts as no admin use.
            setTipVisibility(if (tvTip.tag != null) tvTip.tag as Boolean else false, trimmed)

            // With no entry bound the text is neither stored nor reported.
            uiData?.let {
                it.photoCntt = trimmed
                handle?.model?.update("WRITE_TXT_STEP_PHOTO", it)
            }
        }
    }

    // Missing keys default to an empty tip name, a limit of 50 and no admin use; a value of
    // another type makes the cast throw ClassCastException.
    override fun setData(position: Int, baseItem: AdapterItem) {
        setStepImage(position, baseItem.item as BaseMediaItem?)
        setStepTxt(
            baseItem.item as BaseMediaItem?,
            baseItem.get("TAG_TIP_NM") as String? ?: "",
            baseItem.get("TAG_CNTT_MAX_CNT") as Int? ?: 50,
            baseItem.get("TAG_TIP_ADMIN_USE_YN") as Boolean? ?: false
        )
    }

    override fun tryChangeRecyclable(): Boolean = false
}
