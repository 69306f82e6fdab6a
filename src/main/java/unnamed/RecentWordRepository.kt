package unnamed

import android.content.Context
import com.minolio.feature.search_old.data.entity.SearchKeywordItems

/**
 * Recent search words of the legacy search screens. They live in [RecentSearchStore], the store of
 * the current search screens, under a site number, mall origin or search module id, so both kinds
 * of screens show the same words. The store keeps its own preferences, so [Context] is not read.
 */
object RecentWordRepository {

    /** Puts [word] first under [key]; a null or empty key saves nothing. */
    @JvmStatic
    fun addWord(context: Context?, key: String?, word: String?) {
        RecentSearchStore.addQuery(key, word)
    }

    /** The words stored under [key], newest first; none for a null or empty key. */
    @JvmStatic
    fun getWords(context: Context?, key: String?): List<SearchKeywordItems> =
        RecentSearchStore.getQueries(key).map { SearchKeywordItems(it.key, it.query) }

    /** Removes [item] from the key it was read under; a word without a key is not stored. */
    @JvmStatic
    fun removeWord(context: Context?, item: SearchKeywordItems?) {
        if (item == null) return
        RecentSearchStore.removeQuery(item.key, item.srchwdDtlc)
    }
}
