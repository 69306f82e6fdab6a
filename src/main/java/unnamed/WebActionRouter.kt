package unnamed

import com.environs.SsgApplication
import com.google.gson.Gson
import com.minolio.configstatic.data.entity.StaticDiData
import com.web.infrastructure.linkmgr.dao.UrlInfoDiData
import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Finds the link functions registered for a URL in the web URL list (the "web/webUrlList.json"
 * asset) and runs them. URLs in the skip list from the static data must stay in the web view.
 */
object WebActionRouter {

    private const val TAG = "WebActionRouter"
    private const val WEB_URL_LIST_ASSET = "web/webUrlList.json"
    private const val DEFAULT_LINK_CLASS = "com.minolio.base.presentation.web.LinkInterface"
    private const val LOAD_WEB_VIEW = "loadWebView"
    private const val SERVER_TYPE_TOKEN = "{server_type}"
    private const val SERVER_TYPE_PATTERN = "[a-z0-9-]*"

    @Volatile
    private var urlList: List<UrlInfoItemDiData>? = null

    private val skipUrlList = ArrayList<StaticDiData.OnlyWebViewUrl>()

    private val patternCache = HashMap<String, Regex?>()

    /**
     * The matched entry for a URL. isSkipWebViewMapping is true when the URL is in the skip list;
     * it must then be loaded in the web view and no function runs.
     */
    class UrlAction(
        val item: UrlInfoItemDiData?,
        val isSkipWebViewMapping: Boolean
    ) {
        /**
         * Runs the entry's functions in order with the landing URL and the params (null values
         * dropped) and returns true at the first that handles it. False when none does. The site
         * menu whose web URL the landing URL holds goes along as "runnerData".
         */
        fun runFunction(url: String, params: Map<String, Any?>?): Boolean {
            if (isSkipWebViewMapping) return false
            val args = HashMap<String, Any>()
            StackMenuCache.getStackMenu(url)?.let { args["runnerData"] = it.menu }
            params?.forEach { (key, value) -> if (value != null) args[key] = value }
            item?.funNames?.forEach { funName ->
                if (!funName.isNullOrBlank() && invoke(funName.trim(), url, args)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * The web URL list, read from the asset on first use. Empty when the asset is missing or
     * cannot be parsed.
     */
    val webUrlList: List<UrlInfoItemDiData>
        @JvmName("webUrlList") get() = getWebUrlList()

    @JvmStatic
    fun getWebUrlList(): List<UrlInfoItemDiData> {
        urlList?.let { return it }
        synchronized(this) {
            return urlList ?: loadWebUrlList().also { urlList = it }
        }
    }

    /**
     * Replaces the skip list; null clears it.
     */
    @JvmStatic
    fun setSkipUrlData(list: List<StaticDiData.OnlyWebViewUrl?>?) {
        synchronized(skipUrlList) {
            skipUrlList.clear()
            list?.filterNotNullTo(skipUrlList)
        }
    }

    /**
     * The action for url at the given stage: a skip action when the URL is in the skip list, else
     * the first entry of that stage whose pattern matches, else null.
     */
    @JvmStatic
    fun checkUrl(type: WebActionType, url: String?): UrlAction? {
        if (url.isNullOrBlank()) return null
        if (isSkipUrl(url)) {
            return UrlAction(null, true)
        }
        val item = getWebUrlList().firstOrNull { entry ->
            actionTypeOf(entry) == type && matches(entry.url, url)
        } ?: return null
        return UrlAction(item, false)
    }

    /**
     * Lands url in the web view through LinkInterface.loadWebView, for URLs no function took.
     */
    @JvmStatic
    fun loadWebView(url: String, params: Map<String, Any?>?): Boolean {
        val args = HashMap<String, Any>()
        params?.forEach { (key, value) -> if (value != null) args[key] = value }
        return invoke("$DEFAULT_LINK_CLASS.$LOAD_WEB_VIEW", url, args)
    }

    private fun actionTypeOf(item: UrlInfoItemDiData): WebActionType {
        val name = item.actionType?.trim()
        if (name.isNullOrEmpty()) return WebActionType.PRE_ACTION
        return WebActionType.values().firstOrNull {
            it.name.equals(name, true) || it.name.removeSuffix("_ACTION").equals(name, true)
        } ?: WebActionType.PRE_ACTION
    }

    private fun isSkipUrl(url: String): Boolean {
        val buildNo = currentBuildNo()
        val list = synchronized(skipUrlList) { ArrayList(skipUrlList) }
        return list.any { skip ->
            matches(skip.url, url) && isInBuildRange(buildNo, skip.minAppBuildNo, skip.maxAppBuildNo)
        }
    }

    /**
     * Bounds are build numbers as text; an empty or unreadable bound, or an unknown app build,
     * does not limit the range.
     */
    private fun isInBuildRange(buildNo: Long?, min: String?, max: String?): Boolean {
        buildNo ?: return true
        val minNo = min?.trim()?.toLongOrNull()
        val maxNo = max?.trim()?.toLongOrNull()
        if (minNo != null && buildNo < minNo) return false
        if (maxNo != null && buildNo > maxNo) return false
        return true
    }

    private fun currentBuildNo(): Long? {
        return try {
            (SsgApplication.getContext() as? SsgApplication)?.buildNo?.trim()?.toLongOrNull()
        } catch (e: Exception) {
            null
        }
    }

    private fun matches(pattern: String?, url: String): Boolean {
        if (pattern.isNullOrBlank()) return false
        val regex = synchronized(patternCache) {
            patternCache.getOrPut(pattern) {
                try {
                    Regex(pattern.split(SERVER_TYPE_TOKEN).joinToString(SERVER_TYPE_PATTERN))
                } catch (e: Exception) {
                    null
                }
            }
        }
        return regex?.containsMatchIn(url) ?: url.contains(pattern)
    }

    private fun loadWebUrlList(): List<UrlInfoItemDiData> {
        return try {
            val context = SsgApplication.getContext() ?: return emptyList()
            context.assets.open(WEB_URL_LIST_ASSET).use { stream ->
                InputStreamReader(stream, Charsets.UTF_8).use { reader ->
                    Gson().fromJson(reader, UrlInfoDiData::class.java)?.webUrlList?.filterNotNull() ?: emptyList()
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "web url list not loaded: ${e.message}")
            emptyList()
        }
    }

    /**
     * Calls "Class.function" (or a function of LinkInterface) with (url, params). A Boolean result
     * is returned as is; a function without one counts as handled.
     */
    private fun invoke(funName: String, url: String, params: Map<String, Any>): Boolean {
        val className = funName.substringBeforeLast('.', "")
        val methodName = funName.substringAfterLast('.')
        val clazz = resolveClass(className) ?: return false
        val method = findMethod(clazz, methodName) ?: run {
            LogUtil.e(TAG, "link function not found: $funName")
            return false
        }
        return try {
            val receiver = if (Modifier.isStatic(method.modifiers)) null else instanceOf(clazz)
            when (val result = method.invoke(receiver, url, params)) {
                is Boolean -> result
                else -> true
            }
        } catch (e: InvocationTargetException) {
            LogUtil.e(TAG, "link function failed: $funName ${e.targetException}")
            false
        } catch (e: Exception) {
            LogUtil.e(TAG, "link function not callable: $funName $e")
            false
        }
    }

    private fun resolveClass(className: String): Class<*>? {
        val candidates = when {
            className.isEmpty() -> listOf(DEFAULT_LINK_CLASS)
            className.contains('.') -> listOf(className)
            else -> listOf(DEFAULT_LINK_CLASS.substringBeforeLast('.') + "." + className, "unnamed.$className")
        }
        candidates.forEach { name ->
            try {
                return Class.forName(name)
            } catch (ignored: ClassNotFoundException) {
            }
        }
        LogUtil.e(TAG, "link class not found: $className")
        return null
    }

    private fun findMethod(clazz: Class<*>, name: String): Method? {
        return clazz.methods.firstOrNull { m ->
            m.name == name && m.parameterTypes.size == 2 &&
                m.parameterTypes[0] == String::class.java &&
                m.parameterTypes[1].isAssignableFrom(HashMap::class.java)
        }
    }

    private fun instanceOf(clazz: Class<*>): Any? {
        return try {
            clazz.getField("INSTANCE").get(null)
        } catch (e: NoSuchFieldException) {
            clazz.getDeclaredConstructor().newInstance()
        }
    }
}
