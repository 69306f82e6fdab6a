/*
 * Turns an HTML string into a Spanned text that carries the size and color set on font tags and
 * style attributes. getHtmlText runs extractTags once for each TagType. For each matching element,
 * extractTags appends a numbered marker inside the jsoup tree and serializes the tree. indexOfMark
 * then finds that marker in the tag-stripped text, which gives the element's inclusive character
 * range. Break tags travel as %BR% and become newlines in both the element text and the stripped
 * text, so the lengths match. The ranges become spans on a builder made from the fromHtml result,
 * and any exception falls back to HtmlCompat legacy conversion of the input.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import kotlin.math.roundToInt
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import org.jsoup.select.Elements

//html 에서 마커를 기준으로 font, span 태그 텍스트의 색과 크기를 추출하는 기능
class HtmlTextHelper {

    /**
     * One styled element found by extractTags. startIndex and endIndex are inclusive positions in
     * the plain text, and text already has its breaks turned into newlines. size and color are
     * null when the element sets none or sets an unusable value.
     */
    data class TagData(
        val tagName: String,
        val size: Int?,
        val color: String?,
        val text: String?,
        val startIndex: Int,
        val endIndex: Int
    )

    /**
     * Holds the element-selection and attribute-reading rules for one kind of tag, so extractTags
     * can treat both kinds the same way.
     */
    sealed class TagType(
        val tagName: String,
        val getItemList : (Element) -> Elements,
        val getItemSize: (Element) -> Int?,
        val getItemColor: (Element) -> String?
    ) {
        /**
         * Size keeps only the digits of the size attribute, so "+2" gives 2 and an empty attribute
         * gives null. Color is kept only when the attribute is exactly seven characters long.
         */
        data object Font : TagType(
            tagName = "font",
            getItemList = { body -> body.getElementsByTag("font") },
            getItemSize = { item ->
                item.attr("size")?.replace(Regex(pattern = "[^0-9]"), replacement = "")
                    ?.toIntOrNull()
            },
            getItemColor = { item ->
                item.attr("color").let { color -> if (color.length == 7) color else null }
            }
        )

        /**
         * Selects every element that has a style attribute, whatever its tag, and records each as
         * "span". Size takes the digits of the first declaration that mentions font-size, so
         * "font-size: 14px" gives 14.
         */
        data object Span : TagType(
            tagName = "span",
            getItemList = { body -> body.getElementsByAttribute("style") },
            getItemSize = { item ->
                val styleAttr = item.attr("style")
                val fontSizeStyle = styleAttr.split(";").find { it.contains("font-size") }
                fontSizeStyle?.replace(Regex(pattern = "[^0-9]"), replacement = "")?.toIntOrNull()
            },
            getItemColor = { item ->
                val styleAttr = item.attr("style")
                val colorStyle = styleAttr.split(";").find { it.substringBefore(":").trim().equals("color", ignoreCase = true) }
                colorStyle?.split(":")?.let { parts ->
                    val color = if (parts.size > 1) parts[1].trim() else null
                    // The color declaration is chosen by an exact, case-insensitive property name,
                    // so background-color never matches. Values such as "red" or "rgb(...)" are
                    // not seven characters long and give null.
                    if ((color != null) && (color.length == 7)) color else null
                }
            }
        )
    }

    companion object {

        fun parseBody(htmlText: String): Element {
            // Jsoup.parse wraps a fragment in html and body elements, so the content sits under
            // body().
            val body = Jsoup.parse(htmlText).body()
            return body
        }

        // 특정 마커의 인덱스 찾기
        fun indexOfMark(indexMark: String, markedPullHtmlContainBeforeMark: String): Int {
            // The current marker is rewritten with percent signs first, so the regex removes only
            // the other markers still left in the tree. The position is found in unescaped plain
            // text, and 1 is subtracted so the result points at the element's last character. If
            // the marker is missing, the result is -2.
            return markedPullHtmlContainBeforeMark.replace(
                oldValue = indexMark,
                newValue = indexMark.replace(oldChar = '#', newChar = '%')
            ).replace(regex = "#[^>]*#".toRegex(), replacement = "").let { markedPullBeforeWithoutMark ->
                Parser.unescapeEntities(toPlainText(markedPullBeforeWithoutMark), false).indexOf(indexMark.replace(oldChar = '#', newChar = '%'))
            } - 1
        }

        // HTML 태그 제거 및 플레인 텍스트 변환
        fun toPlainText(text: String): String {
            // Tags are stripped before the break markers are converted, so the %BR% placeholders
            // are still in the text at that point.
            val stripText = text.stripTags()
            val brText = stripText.convertBrToNewlines()
            return brText

        }

        // 태그 타입별 태그 데이터 추출
        fun String.extractTags(tagType: TagType): ArrayList<TagData> {
            // Counts markers so each one is unique. The closing # keeps "#MARK1#" from matching
            // inside "#MARK10#".
            var colorCount = 0
            val tagDataList = ArrayList<TagData>()

            //<br> 컨버트
            val bodyElement =
                parseBody(htmlText = this.replace(oldValue = "<br>", newValue = "%BR%"))
            tagType.getItemList(bodyElement).forEach { fontTag ->
                //폰트 태그에 텍스트 저장
                val fontTagText = fontTag.wholeText().convertBrToNewlines()
                //폰트 태그에 마커 부착
                val fontMarkerText = "#MARK$colorCount#"
                // The marker goes inside the element after its last text, so in plain text it
                // directly follows the element's content. Markers stay in the tree for the later
                // elements too.
                fontTag.append(fontMarkerText)

                //마커가 붙은 폰트 태그가 포함된 문서의 html 저장
                val fontIncludeText = bodyElement.html()

                // For `ab<font size="5">cd</font>`, the plain text is "abcd%MARK0%". The marker is
                // found at 4, so endIndex is 3.
                val endIndex = indexOfMark(fontMarkerText, fontIncludeText)
                // With the text "cd" of length 2, startIndex is 3 - 2 + 1 = 2, the inclusive range
                // of "cd".
                val startIndex = endIndex - fontTagText.length + 1 // 태그 텍스트의 길이 만큼 오프셋

                //각 타입별로 사이즈 추출 및 저장
                tagDataList.add(
                    element = TagData(
                        tagName = tagType.tagName,
                        size = tagType.getItemSize(fontTag),
                        color = tagType.getItemColor(fontTag),
                        text = fontTagText,
                        startIndex = startIndex,
                        endIndex = endIndex
                    )
                )
                // 색상 카운트 증가
                colorCount++
            }
            return tagDataList
        }

        // HTML 태그 제거
        fun String.stripTags(): String {
            return replace(regex = "<[^>]*>".toRegex(), replacement = "")
        }

        fun String.convertBrToNewlines(): String {
            var retString = ""
            if (contains(other = "%BR%")) {
                // "a%BR%  b" gives "a\nb". Leading whitespace after each break is dropped, and the
                // first piece is kept unchanged.
                retString = split("%BR%").mapIndexed { index, string ->
                    if (index == 0) {
                        string
                    } else {
                        "\n" + string.trimStart()
                    }
                }.let { stringList ->
                    stringList.reduce { stringA, stringB -> stringA + stringB }
                }
            } else {
                // Text with no break marker comes back unchanged.
                retString = this
            }
            return retString
        }

        /**
         * html 의 font, span 태그에 지정된 크기와 색상을 span 으로 적용한 텍스트를 반환.
         * 처리 중 오류가 나면 HtmlCompat 으로 변환한 원본 텍스트를 반환.
         */
        fun getHtmlText(originHtmlText: String?): Spanned? {
            // Null or empty input gives null, not an empty span.
            return if (originHtmlText.isNullOrEmpty()) {
                null
            } else {
                // The "</br>" form is rewritten so that extractTags can convert it to %BR%
                // together with "<br>".
                val htmlText = originHtmlText.replace(
                    oldValue = "</br>",
                    newValue = "<br>"
                )
                // A bad color string makes Color.parseColor throw, and ranges outside the
                // builder's length make setSpan throw. Both cases lead to the fallback in the
                // catch block.
                try {
                    // 1. 모든 태그 데이터 추출
                    val allTagsData = mutableListOf<TagData>().apply {
                        addAll(htmlText.extractTags(TagType.Font))
                        // The sort puts the outer element first when two ranges start together.
                        // setSpan treats its end as exclusive, so endIndex + 1 is passed to cover
                        // the last character.
                        addAll(htmlText.extractTags(TagType.Span))
                    }
                    // 시작 인덱스가 같으면 End 인덱스가 큰 태그가 앞에 온다.
                    allTagsData.sortWith(
                        compareBy<TagData> { it.startIndex }
                            .thenByDescending { it.endIndex }
                    )

                    // 3. 원본에서 태그를 제거한 텍스트로 SpannableStringBuilder 생성
                    SpannableStringBuilder(htmlText.fromHtml()).apply {
                        // 6. 각 태그의 모든 조건 한번에 적용
                        allTagsData.forEachIndexed { index, element ->
                            "setHtmlTextTest: $index -> $element"

                            // 6.1. 사이즈 적용
                            element.size?.let { size ->
                                setSpan(
                                    AbsoluteSizeSpan(size.toPx().roundToInt()),
                                    element.startIndex,
                                    element.endIndex + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }

                            // 6.2. 색상 적용
                            element.color?.let { colorStr ->
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor(colorStr)),
                                    element.startIndex,
                                    element.endIndex + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 에러 발생 시 원본 텍스트 반환
                    HtmlCompat.fromHtml(originHtmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }
}
