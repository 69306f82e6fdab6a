/*
 * Helpers for a memo note screen: they make random six-digit codes, cut text to a maximum length
 * with "...", and give an edit text focus, the keyboard or a new text. A list of query strings
 * becomes inner items through toNoteItemInnerList, which gives each one a code unique within the
 * batch. toMemoNoteItemHolderInfoList then wraps those items into a single holder for the view.
 * toReqMemoNoteSearchItem maps the same items to request items that keep only the query and the
 * number.
 */
package unnamed

import android.widget.EditText
import android.widget.TextView
import com.tool.edittext.SsgEditText
import java.util.Random
import unnamed.ReqMemoSearchItem as MemoSearchItem

/**
 * Appends one random digit six times, so leading zeros stay, e.g. "004217".
 */
fun generateSixDigitCode(): String {
    var sixDigitCode = ""

    for (i in 0 until 6) {
        val randomDigit = Random().nextInt(10) // 0부터 9까지의 숫자를 무작위로 선택
        sixDigitCode += randomDigit.toString() // 선택된 숫자를 코드에 추가
    }

    return sixDigitCode
}

fun showKeyboard(text: SsgEditText) {
    text.showKeyboard()
}

fun String.getMaxLengthTextWithEllipsize(maxLength: Int): String? {
    return try {
        // With maxLength 4, "abcdefgh" gives "abcd...". A negative maxLength makes substring
        // throw, and the caller gets null.
        if (this.length > maxLength) {
            this.substring(0, maxLength) + "..."
        } else {
            this
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Draws codes into a set until it holds count of them, so a duplicate draw is dropped and drawn
 * again. A code already in currentNumberList is also skipped. A count of 0 returns an empty list.
 */
fun getRandomNumberList(currentNumberList: List<String>? = null, count: Int): List<String> {
    val set = mutableSetOf<String>()
    while (set.size < count) {
        val randomNumber = generateSixDigitCode()
        if (currentNumberList != null) {
            if (currentNumberList.contains(randomNumber)) {
                continue
            }
        }
        set.add(randomNumber)
    }
    return set.toList()
}

/**
 * SsgEditText에 포커스를 설정하고 키보드를 표시합니다.
 */
fun SsgEditText.setFocusAndShowKeyboard() {
    if (!hasFocus()) requestFocus()
    if (!isKeyboardShown()) {
        // Posting runs the keyboard call after the current message, so the focus request above
        // takes effect first.
        this.post {
            showKeyboard(this)
        }
    }
}

internal fun TextView.setMaxLengthWithEllipsize(maxLength: Int) {
    // maxLength 자리까지만 글씨가 나오고 그 다음부턴 생략
    try {
        // Only text longer than maxLength is replaced, so shorter text keeps its spans.
        if (this.text.length > maxLength) {
            text = buildString {
                append(text.subSequence(0, maxLength).toString())
                append("...")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * EditText의 텍스트를 설정하고 커서를 마지막 텍스트에 포커스합니다.
 *
 * @param newText 설정할 텍스트 값
 */
fun EditText.setTextAndFocusLastText(newText: String) {
    setText(newText)
    // focus the last text
    setSelection(this.text.toString().length)
}

fun List<MemoNoteItemInnerUiData>.toMemoNoteItemHolderInfoList(): List<HolderInfo> {
    // All items go into one holder, and isLast is set again here so only the final element is
    // marked.
    return arrayListOf(
        ItemViewFactory.create(
            KeywordListViewHolder::class.java,
            MemoNoteItemUiData(
                ArrayList(
                    this.mapIndexed { index, item ->
                        item.copy(
                            isLast = index == this.lastIndex
                        )
                    }
                )
            )
        )
    )
}

fun List<String>.toNoteItemInnerList(currentNumberList: List<String>? = null): List<MemoNoteItemInnerUiData> {
    // The codes are drawn to the list size, and each query takes the code at its own index.
    val randomNumberList = getRandomNumberList(currentNumberList, this.size)
    return this.mapIndexed { index, item ->
        MemoNoteItemInnerUiData(
            query = item,
            isLast = index == this.lastIndex,
            number = randomNumberList.safeGet(index) ?: "",
        )
    }
}

fun List<MemoNoteItemInnerUiData>.toReqMemoNoteSearchItem(): java.util.ArrayList<MemoSearchItem> {
    return java.util.ArrayList(
        this.map { item ->
            MemoSearchItem(
                query = item.query,
                number = item.number
            )
        }
    )
}
