/*
 * Extension helpers for Bundles. They dump a bundle as pretty-printed JSON, turn it into a map,
 * and read Parcelable and Serializable values in a way that depends on the API level. They also
 * read a string once and clear it, and give access to the landing URL and the display mall by
 * their string keys. On TIRAMISU and above, the typed getters call the overloads that take a
 * Class, and below it they call the deprecated untyped ones with an unchecked cast.
 */
@file:JvmName("BundleUtilsKt")

package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.BundleTypeAdapterFactory
import com.melvetix.data.DisplayMall
import java.io.Serializable

/**
 * A null receiver returns null; otherwise the bundle is first turned into a JSON tree through the
 * registered bundle adapter factory, and that tree is printed.
 */
fun Bundle?.toJson(): String? {
    return this?.let {
        val gson =
            GsonBuilder()
                .registerTypeAdapterFactory(BundleTypeAdapterFactory())
                .setPrettyPrinting()
                .create()
        val json = gson.toJson(gson.toJsonTree(this))
        json
    }
}

fun Bundle.toMap(): Map<String, Any?> {
    // Each key maps to its stored value, and a key stored with null maps to null.
    return keySet().associateWith { get(it) }
}

fun <T> Bundle?.getParcelableOrNull(key: String?, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST") this?.getParcelable<Parcelable>(key) as T?
    }
}

fun <T : Parcelable> Bundle?.getParcelableArrayListOrNull(
    key: String?,
    clazz: Class<T>,
): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableArrayList(key, clazz)
    } else {
        @Suppress("DEPRECATION") this?.getParcelableArrayList(key)
    }
}

fun Bundle?.getStringAndDrop(key: String?): String? {
    // The value is read first and the key is then overwritten with null, so a second call returns
    // null, but the key stays in the key set.
    return this?.getString(key, null).also { this?.putString(key, null) }
}

fun <T : Serializable> Bundle?.getSerializableOrNull(key: String?, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        this?.getSerializable(key) as T?
    }
}

fun Bundle.getLandingUrl(): String? {
    return getString("landingUrl")
}

fun Bundle.ismGnbYn(): Boolean {
    // A missing landing URL is passed on as an empty string.
    return isMGnbYn(getLandingUrl() ?: "")
}

fun Bundle.existmGnbYn(): Boolean {
    return getMGnbYn(getLandingUrl() ?: "") != null
}

/**
 * JvmOverloads gives Java callers a form with no arguments that uses the default key.
 */
@JvmOverloads
fun Bundle.getDisplayMall(key: String = "displayMall"): DisplayMall {
    return DisplayMall.toDisplayMall(getString(key))
}

fun Bundle.putDisplayMall(key: String = "displayMall", displayMall: DisplayMall?) {
    putString(key, DisplayMall.toJson(displayMall))
}

/** Puts [displayMall] under the default key. */
fun Bundle.putDisplayMall(displayMall: DisplayMall?) = putDisplayMall("displayMall", displayMall)
