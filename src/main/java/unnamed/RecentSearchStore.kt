/*
 * Keeps recent search queries per key in one JSON map in default shared preferences. Every public
 * call with a non-empty key goes through editQueries. It loads the whole map, drops invalid
 * entries for that key, lets an action edit the key's list and writes the whole map back. Adding
 * moves a query to the front with a timestamp and keeps ten entries. Removing drops entries with
 * equal query text. getQueryJsonArray exposes the list as keyword/date objects.
 */
package unnamed

import androidx.preference.PreferenceManager
import com.environs.SsgApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.melvetix.data.DisplayMall
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import okhttp3.internal.toImmutableList

object RecentSearchStore {
    fun getQueries(displayMall: DisplayMall): List<NoteQuery> {
        return getQueries(displayMall.siteNo)
    }

    fun getQueryJsonArray(displayMall: DisplayMall): JsonArray {
        return getQueryJsonArray(displayMall.siteNo)
    }

    fun addQuery(key: String?, query: String?) {
        // A null or empty key makes the call do nothing, so nothing is loaded or saved.
        if (key != null && key.isNotEmpty()) {
            editQueries(key) { list -> addRecent(key, query, list) }
        }
    }

    fun removeQuery(key: String?, query: String?) {
        if (key != null && key.isNotEmpty()) {
            editQueries(key) { list -> removeMatching(query, list) }
        }
    }

    fun clearQuery(key: String?) {
        if (key != null && key.isNotEmpty()) {
            editQueries(key) { list -> clearList(list) }
        }
    }

    fun getQueries(key: String?): List<NoteQuery> {
        var result: List<NoteQuery> = emptyList<NoteQuery>()
        if (key != null && key.isNotEmpty()) {
            // Reading also runs the save step, so it writes back the cleaned list and stores an
            // empty list for a new key.
            editQueries(key) { list -> result = list.toImmutableList() }
        }
        return result
    }

    fun getQueryJsonArray(key: String?): JsonArray {
        val array = JsonArray()
        for (recentQuery in getQueries(key)) {
            val jsonObject = JsonObject()
            val query = recentQuery.query
            // A null query or date is written as an empty string, so each object always carries
            // both properties.
            val text = query?.takeIf { true } ?: ""
            jsonObject.addProperty("keyword", text)
            val date = recentQuery.date
            val dateValue = date?.takeIf { true } ?: ""
            jsonObject.addProperty("date", dateValue)
            array.add(jsonObject)
        }
        return array
    }

    // Loads the stored map, drops invalid entries from the list for the key,
    // lets the action edit that list and saves the map back.
    fun editQueries(key: String, action: (ArrayList<NoteQuery>) -> Unit) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(SsgApplication.sActivityContext)
        // A missing stored value gives an empty string, which leads to a fresh empty map.
        val jsonString = sharedPref?.getString("KEY_RECENT_SEARCH_WORD", null) ?: ""
        val map: HashMap<String, ArrayList<NoteQuery>> = if (jsonString.length > 0) {
            // setLenient lets Gson accept loosely formed stored JSON.
            val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()
            gson.fromJson(jsonString, RecentQueryMapType().getType())
        } else {
            HashMap()
        }
        val existingList = map[key]
        // A key seen for the first time gets an empty list, so the lookup below finds it.
        if (existingList == null) {
            val newList: ArrayList<NoteQuery> = arrayListOf()
            map[key] = newList
        }
        val list = map[key] ?: return
        val iterator = list.iterator()
        // Invalid entries are removed in place before the action runs, so each action sees only
        // entries whose isValid is true.
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (isInvalidQuery(item)) {
                iterator.remove()
            }
        }
        action(list)
        // The whole map, other keys' lists included, is written back; apply stores it without
        // blocking the caller.
        val preferences = PreferenceManager.getDefaultSharedPreferences(SsgApplication.sActivityContext) ?: return
        val editor = preferences.edit() ?: return
        val serialized = if (!map.isEmpty()) Gson().toJson(map, RecentQueryMapWriteType().getType()) else null
        editor.putString("KEY_RECENT_SEARCH_WORD", serialized)?.apply()
    }

    fun removeQuery(data: NoteQuery) {
        // Removal uses the item's key and query text, so every entry under that key with equal
        // text is dropped, not only this instance.
        val key = data.key
        val query = data.query
        removeQuery(key, query)
    }

    private fun removeMatching(query: String?, dataList: ArrayList<NoteQuery>) {
        dataList.removeAll { item -> matchesQueryText(query, item) }
    }

    private fun matchesQueryText(query: String?, it: NoteQuery): Boolean {
        val itemQuery = it.query
        return itemQuery == query
    }

    private fun clearList(dataList: ArrayList<NoteQuery>) {
        dataList.clear()
    }

    // Moves the query to the front and keeps at most 10 entries.
    private fun addRecent(key: String, query: String?, dataList: ArrayList<NoteQuery>) {
        // Removing equal queries first moves a repeated search to the front instead of duplicating
        // it; a null query matches stored null queries.
        dataList.removeAll { item -> matchesQuery(query, item) }
        // Timestamps use yyyyMMddHHmmss, so a search at 14:05:09 ends its date string with 140509.
        dataList.add(0, NoteQuery(key, query, SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date())))
        // A list of ten plus the new front entry holds eleven, so the last, oldest entry is
        // removed.
        if (dataList.size > 10) {
            dataList.removeAt(dataList.lastIndex)
        }
    }

    private fun matchesQuery(query: String?, it: NoteQuery): Boolean {
        val itemQuery = it.query
        return itemQuery == query
    }

    private fun isInvalidQuery(it: NoteQuery): Boolean {
        val valid = it.isValid
        return !valid
    }
}
