package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.environs.SsgApplication
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Key/value storage the web pages reach through the app bridge. LOCAL items are kept in a private
 * preferences file and survive restarts; SESSION items live in memory until the process ends.
 * An item may carry an expiry time (yyyyMMddHHmmss); once it has passed, the item is dropped the
 * next time the storage is read.
 */
object ItemMapHolder {
    private const val PREF_NAME = "pref_web_app_storage"
    private const val PREF_KEY_ITEMS = "LOCAL_ITEMS"
    private const val EXPIRE_FORMAT = "yyyyMMddHHmmss"

    enum class StorageType { LOCAL, SESSION }

    /** Stored form of a value; Gson writes the LOCAL map in this shape. */
    data class ItemInfo(val value: String?, val expireDate: String?)

    /** One stored entry as the admin storage screen lists it. */
    data class Item(val storageType: StorageType, val key: String, val value: String?, val expireDate: String?)

    private val gson = Gson()
    private val sessionItems = LinkedHashMap<String, ItemInfo>()
    private var localItems: HashMap<String, ItemInfo>? = null

    private val pref: SharedPreferences
        get() = SsgApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun get(storage: StorageType, key: String?): String? {
        if (key == null) return null
        val items = itemsOf(storage)
        val info = items[key] ?: return null
        if (isExpired(info)) {
            items.remove(key)
            save(storage)
            return null
        }
        return info.value
    }

    @Synchronized
    fun set(storage: StorageType, key: String?, value: String?, expire: String?) {
        if (key == null) return
        itemsOf(storage)[key] = ItemInfo(value, expire?.takeIf { it.isNotEmpty() })
        save(storage)
    }

    @Synchronized
    fun remove(storage: StorageType, key: String?) {
        if (key == null) return
        if (itemsOf(storage).remove(key) != null) save(storage)
    }

    @Synchronized
    fun clear(storage: StorageType) {
        itemsOf(storage).clear()
        save(storage)
    }

    /** Every live item, LOCAL ones first; expired items are removed on the way. */
    @Synchronized
    fun getStoredData(): List<Item> {
        val result = ArrayList<Item>()
        for (storage in StorageType.values()) {
            val items = itemsOf(storage)
            val expiredKeys = items.filterValues { isExpired(it) }.keys
            if (expiredKeys.isNotEmpty()) {
                expiredKeys.forEach { items.remove(it) }
                save(storage)
            }
            items.forEach { (key, info) -> result.add(Item(storage, key, info.value, info.expireDate)) }
        }
        return result
    }

    private fun itemsOf(storage: StorageType): MutableMap<String, ItemInfo> = when (storage) {
        StorageType.SESSION -> sessionItems
        StorageType.LOCAL -> localItems ?: loadLocal().also { localItems = it }
    }

    private fun loadLocal(): HashMap<String, ItemInfo> {
        val json = pref.getString(PREF_KEY_ITEMS, null) ?: return HashMap()
        // A damaged entry starts the storage over instead of failing every later call.
        return try {
            gson.fromJson<HashMap<String, ItemInfo>>(json, ItemMapTypeToken().type) ?: HashMap()
        } catch (e: Exception) {
            HashMap()
        }
    }

    private fun save(storage: StorageType) {
        if (storage != StorageType.LOCAL) return
        pref.edit().putString(PREF_KEY_ITEMS, gson.toJson(itemsOf(StorageType.LOCAL))).apply()
    }

    /** Both sides are yyyyMMddHHmmss, so string order is time order; no expiry never expires. */
    private fun isExpired(info: ItemInfo): Boolean {
        val expire = info.expireDate?.takeIf { it.isNotEmpty() } ?: return false
        val now = SimpleDateFormat(EXPIRE_FORMAT, Locale.US).format(Date())
        return now > expire
    }
}
