package unnamed

import android.content.Context

object SsgAppPackages {
    const val SSG = "kr.co.minolio"
    const val EMALL = "kr.co.emart.emartmall"
    const val SMALL = "com.shinsegae.mobile.froyo"
    const val EMORNING = "kr.co.minolio.earlymorning"
    const val OUTLET = "kr.co.minolio.premiumoutlets"
    const val TRADERS = "kr.co.emart.traders"
    const val MOLLYS = "com.minolio.mollys"
    const val SAMPLE = "com.minolio.login.sample"

    var ssgAppPkgList = ArrayList<String>()
    fun getSsgAppPkgList(): List<String> {
        // Filled on the first call only; once non-empty, the list is returned as it stands.
        if (ssgAppPkgList.isEmpty()) {
            ssgAppPkgList.add(SSG)
            ssgAppPkgList.add(EMALL)
            ssgAppPkgList.add(SMALL)
            ssgAppPkgList.add(EMORNING)
            ssgAppPkgList.add(OUTLET)
            ssgAppPkgList.add(TRADERS)
            ssgAppPkgList.add(MOLLYS)
            ssgAppPkgList.add(SAMPLE)
        }
        return ssgAppPkgList
    }

    // 현재 앱(".qa" 접미사 제외) 이외의 다른 SSG 계열 App Package 리스트만 반환.
    fun getSsgOtherAppPkgList(context: Context): List<String> {
        // Copied so the removal below leaves the shared list untouched.
        val pakageList: MutableList<String> = ArrayList(getSsgAppPkgList())
        val packageName = context.packageName
        // Every ".qa" is stripped, e.g. "kr.co.minolio.qa" becomes "kr.co.minolio" and is removed; an
        // unlisted package removes nothing.
        pakageList.remove(packageName.replace(".qa", ""))
        return pakageList
    }
}
