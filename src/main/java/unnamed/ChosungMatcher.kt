package unnamed

/**
 * Korean initial-consonant (초성) search: a query character that is a lone consonant (ㄱ..ㅎ)
 * matches any syllable starting with that consonant; every other character must match itself,
 * ignoring case. The query matches when it lines up with some run of consecutive characters of
 * the target, so "ㅅㅂ" matches "서버 설정" and "서버" matches it too.
 */
object ChosungMatcher {
    private const val HANGUL_BASE = 0xAC00
    private const val HANGUL_LAST = 0xD7A3
    private const val SYLLABLES_PER_CHOSUNG = 21 * 28

    /** The 19 initial consonants in Unicode syllable order, as compatibility jamo. */
    private val CHOSUNG = charArrayOf(
        'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
        'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    )

    /**
     * The initial consonant of a Hangul syllable, or the character itself when it is not one.
     */
    private fun getChosung(c: Char): Char =
        if (c.code in HANGUL_BASE..HANGUL_LAST) CHOSUNG[(c.code - HANGUL_BASE) / SYLLABLES_PER_CHOSUNG] else c

    private fun isChosung(c: Char): Boolean = CHOSUNG.contains(c)

    private fun matches(q: Char, t: Char): Boolean =
        if (isChosung(q)) getChosung(t) == q || t == q else q.equals(t, ignoreCase = true)

    fun isMatchChosung(query: String, target: String?): Boolean {
        if (target == null) return false
        if (query.isEmpty()) return true
        if (query.length > target.length) return false
        for (start in 0..target.length - query.length) {
            var i = 0
            while (i < query.length && matches(query[i], target[start + i])) i++
            if (i == query.length) return true
        }
        return false
    }
}
