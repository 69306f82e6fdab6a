package unnamed

import android.graphics.Color
import android.text.SpannableString
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineItemDiData

object SearchUiMapper {
    /**
     * 자동완성 데이터를 UI 데이터로 변환한다.
     *
     * @param data  자동완성 데이터
     * @param query 현재 검색한 키워드
     * @return KeywordUiData
     */
    @JvmStatic
    fun getKeywordUiData(
        data: AutoSearchEngineItemDiData?,
        query: String
    ): KeywordUiData? {
        // Returns null when there is no keyword to show.
        val keyword = data?.keyword
        if (data == null || keyword == null || keyword.isEmpty()) return null

        // Uses the query when highlight is null or empty. For example, keyword "apple juice" with
        // query "juice" colours characters 6 to 11.
        var highlight: String = query
        val target = data.highlight
        if (target != null) {
            highlight = if (target.isEmpty()) query else target
        }

        // keyword에 highlight 색상을 적용한다.
        val spannableKeyword = SpannableString.valueOf(keyword)
        // Only the first case-sensitive match is coloured. If there is no match, the keyword is
        // left plain.
        val startIndex = spannableKeyword.indexOf(highlight)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlight.length
            if (endIndex <= spannableKeyword.length) {
                spannableKeyword.applyColor(Color.parseColor("#ff5b59"), startIndex, endIndex)
            }
        }

        return KeywordUiData(
            spannableKeyword.toAnnotatedString(),
            null
        )
    }

    /**
     * 최근검색어 데이터를 UI 데이터로 변환한다.
     *
     * @param data      최근검색어 데이터
     * @param highlight 현재 검색한 키워드
     * @return KeywordUiData
     */
    @JvmStatic
    fun getKeywordUiData(data: NoteQuery?, highlight: String?): KeywordUiData? {
        val query = data?.query
        if (data == null || query == null || query.isEmpty()) {
            return null
        }

        // keyword에 highlight 색상을 적용한다.
        val spannableKeyword = SpannableString.valueOf(query)
        // A null highlight is passed as an empty string.
        spannableKeyword.applyColor(Color.parseColor("#ff5b59"), highlight ?: "")

        // The stored date uses yyyyMMddHHmmss and is shown as MM.dd.
        return KeywordUiData(
            spannableKeyword.toAnnotatedString(),
            DateUtil.getFormattedDate(
                data.date,
                "yyyyMMddHHmmss",
                "MM.dd"
            )
        )
    }
}
