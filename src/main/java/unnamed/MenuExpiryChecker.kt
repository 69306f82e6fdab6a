package unnamed

import com.api.launch.setup.data.MenuListDiData
import com.minolio.base.data.entity.MenuList

/**
 * A menu has expired once its end time (endDts) lies in the past; the time test is
 * DateUtil.diffOfTimeAtThisTime, as in SiteMenuManager.
 */
object MenuExpiryChecker {

    fun isExpiredMenu(menu: MenuListDiData?): Boolean {
        return DateUtil.diffOfTimeAtThisTime(menu?.endDts) < 0
    }

    fun isExpiredMenu(menu: MenuList?): Boolean {
        return DateUtil.diffOfTimeAtThisTime(menu?.endDts) < 0
    }
}
