/*
 * Renders the review body section and sends each trimmed edit back to the model. When
 * recommendation exposure is off, it shows only a notice. Otherwise it shows the text entry area
 * in one of two layouts. setData stores the UI data and branches on isRecomExpsrYn; the exposed
 * branch picks the special layout when postingType is "80" and the common rolling-title layout
 * otherwise, then fills the editor, counters and length limit. initView wires the editor's focus,
 * keyboard and text listeners once. The text listener writes into the stored uiData, so edits
 * reach the model only after setData has run.
 */
package com.minolio.feature.product.review.presentation.holder.basic

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData

import unnamed.ListItemData as AdapterItem
import unnamed.ResourceUtil as AppResources
import kr.co.minolio.R
import unnamed.CustomInfoUpdater
import unnamed.DisplayMallScreen
import unnamed.PageNavigationEvent
import unnamed.ReviewTextBinding
import unnamed.ReviewTextFormatter
import unnamed.ReviewTopTxt
import unnamed.htmlToString

/**
 * 상품 리뷰 - 리뷰 내용 섹션
 */
internal class ReviewTextVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : AutoVHolder<ReviewTextBinding, DisplayMallScreen, CustomInfoUpdater>(layoutRes, parent) {
    final override val binding: ReviewTextBinding = ReviewTextBinding.bind(itemView)

    /**
     * Set by setData and changed in place by the text listener; edits made before the first bind
     * update the counter but are not reported.
     */
    private var uiData: ReviewTextUiData? = null


    /**
     * 공통적인 UI 처리
     */
    private fun commonUi(textUiData: ReviewTextUiData) {
        binding.run {
            groupCommon.visibility = View.VISIBLE
            setSpecialTitleVisibility(View.GONE)

            vRollingTitle.run {
                showingTime = 3000
                animationDuration = 300
                setTextViewStyle(14, AppResources.getColor(
                    R.color.primary,
                ), Typeface.BOLD)
                // Each top text string is wrapped as a ReviewTopTxt for rolling; a null list is
                // passed on as null.
                startAutoRollingText(textUiData.reviewTopTxt?.map { ReviewTopTxt(it) }?.toList())
            }

            // Guide lines are joined with newlines and no trailing one, so [a, b] becomes "a\nb";
            // a null list sets the text to null.
            tvGuide.text = textUiData.reviewBottomTxt?.let {
                buildString {
                    it.forEachIndexed { index, guide ->
                        if (index > 0) {
                            append("\n")
                        }
                        append(guide)
                    }
                }
            }

            // The common layout lets the editor grow from 10 to 15 lines, unlike the fixed 5 lines
            // of the special layout.
            vEditText.run {
                minLines = 10
                maxLines = 15
            }
        }
    }

    /**
     * 텍스트 입력 처리
     */
    private fun editTextAfterTextChanged(editable: Editable) {
        val text = editable.toString()

        // Trims characters at or below space from both ends: start walks forward to the first
        // visible character, then end walks back from the last. For "  hi \n", start stops at 2
        // and end at 3, giving "hi"; all-blank or empty text leaves start past end and yields "".
        var start = 0
        var end = text.length - 1
        var foundChar = false

        while (start <= end) {
            val currentChar = if (foundChar) end else start
            val isWhiteSpace = text[currentChar] <= ' '

            if (!foundChar) {
                if (!isWhiteSpace) {
                    foundChar = true
                } else {
                    start++
                }
            } else {
                if (!isWhiteSpace) break
                end--
            }
        }

        val editTxt = text.subSequence(start, end + 1).toString()

        // The counter shows the trimmed length, not the raw input length.
        setTextCnt(editTxt)

        uiData?.let { data ->
            // 이전과 같은 텍스트일 경우 업데이트하지 않음
            if (editTxt.isNotEmpty() && data.postngCntt == editTxt) {
                return
            }

            data.postngCntt = editTxt
            // uiData is changed in place before being sent, so the model receives the same object
            // this holder keeps.
            handle?.model?.update("WRITE_TXT", data)
        }
    }

    /**
     * 추천 노출 여부가 N일 때의 UI 처리
     *
     * @param recomExpsrYnMsg 노출 메세지
     * @param recomExpsrYnEmphasisMsg 강조 노출 메세지
     */
    private fun expsrNUi(recomExpsrYnMsg: String?, recomExpsrYnEmphasisMsg: String?) {
        binding.run {
            expsrYArea.visibility = View.GONE
            expsrNArea.visibility = View.VISIBLE

            // Each message view is shown only for a non-empty string; null or empty hides it.
            recomExpsrYnMsg?.takeIf { it.length > 0 }?.let {
                tvExpsrNMsg.visibility = View.VISIBLE
                tvExpsrNMsg.text = it
            } ?: run {
                tvExpsrNMsg.visibility = View.GONE
            }

            recomExpsrYnEmphasisMsg?.takeIf { it.length > 0 }?.let {
                tvExpsrNBoldMsg.visibility = View.VISIBLE
                tvExpsrNBoldMsg.text = it
            } ?: run {
                tvExpsrNBoldMsg.visibility = View.GONE
            }
        }
    }

    /**
     * 상품 리뷰 평가 및 텍스트 계열 설정
     */
    private fun expsrYUi(textUiData: ReviewTextUiData) {
        binding.run {
            expsrYArea.visibility = View.VISIBLE
            expsrNArea.visibility = View.GONE

            // special
            if (textUiData.postingType == "80") {
                specialUi(textUiData)
            } else {
                commonUi(textUiData)
            }

            vEditText.run {
                setText(textUiData.postngCntt)
                setTextCnt(textUiData.postngCntt)
                filters = arrayOf(InputFilter.LengthFilter(textUiData.maxPostngCnttCnt))
            }

            groupCnt.visibility = View.VISIBLE
            setTextCnt(textUiData.postngCntt)
            tvTextMaxCnt.text = textUiData.maxPostngCnttCnt.toString()
            // The policy text uses the premium minimum when it is non-zero and the regular minimum
            // otherwise; for example, minPremiumCnttCnt 50 gives "50" whatever minPostngCnttCnt
            // holds.
            tvTextPolicyCnt.text = ReviewTextFormatter.convertMinPosingCntTxt(
                if ((textUiData.minPremiumCnttCnt) != 0) textUiData.minPremiumCnttCnt.toString()
                else textUiData.minPostngCnttCnt)

            vEditText.hint = textUiData.hintTxt ?: ""
        }
    }

    private fun setSpecialTitleVisibility(visibility: Int) {
        binding.run {
            tvSpecialTitle.visibility = visibility
            tvSpecialSubTitle.visibility = visibility
        }
    }

    private fun setTextCnt(editTxt: String) {
        val cnt = editTxt.length
        binding.tvTextCnt.text = if (cnt <= 0) "0" else cnt.toString()
    }

    private fun setTextUiData(textUiData: ReviewTextUiData) {
        textUiData.run {
            // True shows the editor area; false shows only the two messages and hides the editor
            // area.
            when (isRecomExpsrYn) {
                true -> expsrYUi(textUiData)
                false -> expsrNUi(recomExpsrYnMsg, recomExpsrYnEmphasisMsg)
            }
        }
    }

    /**
     * 스페셜 타입에 따른 처리
     */
    private fun specialUi(textUiData: ReviewTextUiData) {
        binding.run {
            groupCommon.visibility = View.GONE

            setSpecialTitleVisibility(View.VISIBLE)
            textUiData.reviewTopTxt?.let { topList ->
                if (topList.size > 0) {
                    // The first top text is rendered from HTML as the title.
                    tvSpecialTitle.text = topList[0].htmlToString()
                }

                if (topList.size > 1 ) {
                    // The remaining items form the subtitle; the list is copied first so the
                    // stored reviewTopTxt keeps its first item.
                    tvSpecialSubTitle.text = ReviewTextFormatter.convertNewLineTxt((topList.clone() as ArrayList<String>).apply { removeAt(0) })
                } else {
                    // With fewer than two items the subtitle is hidden again, even though it was
                    // just made visible above.
                    tvSpecialSubTitle.visibility = View.GONE
                }

            }

            vEditText.run {
                minLines = 5
                maxLines = 5
            }
        }
    }

    final override fun initView(handle: Handle<DisplayMallScreen, CustomInfoUpdater>?) {
        binding.run {
            vEditText.run {
                tag = 0
                // Losing focus hides the keyboard.
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        hideKeyboard()
                    }
                }
                setKeyboardDetector(handle?.ui?.keyboardDetector)

                setKeyboardCallback(handle?.ui?.keyboardVisibilityCallback)

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
                    override fun afterTextChanged(editable: Editable) {
                        editTextAfterTextChanged(editable)
                    }
                })

                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Selectability is switched off and back on each time the row is attached
                        // to the window, which re-applies the selectable state for a recycled row.
                        setTextIsSelectable(false)
                        setTextIsSelectable(true)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })

            }

            // The guide button sends an exit event to the UI handle, not an update to the model.
            tvGuideBtn.setOnClickListener {
                handle?.ui?.action(PageNavigationEvent.ExitEvent)
            }
        }
    }


    final override fun setData(position: Int, baseItem: AdapterItem) {
        (baseItem.item as ReviewTextUiData?)?.let {
            uiData = it
            setTextUiData(it)
        }
    }

}
