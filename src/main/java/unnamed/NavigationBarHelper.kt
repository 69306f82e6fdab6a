package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.environs.SsgApplication
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall

/**
 * 시스템 상단 바는 앱의 GNB 영역과 통일되어야 한다.
 */
object NavigationBarHelper {
    private val navigationBarColor: Int
    private val navigationBarLightMode: Boolean

    /**
     * Captured once, the first time this object is used, from the activity current then
     * (black with light icons when there is none); resetNavigationBarColor restores these values.
     */
    init {
        val activityContext = SsgApplication.sActivityContext
        navigationBarColor = activityContext?.window?.navigationBarColor ?: Color.BLACK
        navigationBarLightMode = activityContext?.window?.let { window -> WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars } ?: false
    }

    /** 시스템 상태바 색상(GNB 영역과 통일되어야 함), 액티비티가 없으면 -1 */
    @JvmStatic
    fun getSystemBarColor(): Int {
        val activityContext = SsgApplication.sActivityContext ?: return -1
        return activityContext.window.statusBarColor
    }

    /** 상태 아이콘 색상 변경(ex, 검정색. 흰색) */
    fun setStatusBarIcon(activity:Activity, isLightMode: Boolean = true) {
        setStatusBarLightIcons(activity.window, isLightMode)
    }

    /** 시스템 상태바 색상 변경(GNB 백그라운드 색상과 맞춰주기 위함) */
    fun setSystemBarColorAutoLightMode(@ColorInt color: Int = ResourceUtil.getColor(R.color.white)) {
        val activityContext = SsgApplication.sActivityContext ?: return
        val window = activityContext.window
        // Window.statusBarColor only takes effect while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color

        // 단말의 현재 테마모드에 관계 없이 백그라운드 색에 따라 상태 아이콘 색상을 변경한다.
        val isLightColor = ColorUtils.calculateLuminance(color) > 0.5
        setStatusBarLightIcons(window, isLightColor)
    }


    /**
     * GNB 의 테마 데이터를 기반으로 시스템 바 색상 변경
     * @param displayMall
     */
    @JvmStatic
    fun setSystemBarTheme(displayMall: DisplayMall) {
        /* 테마 색상이 지정된경우 */
        val themeData = displayMall.themeData
        if(themeData != null) {
            setSystemBarColorAutoLightMode(ResourceUtil.getColor(themeData.bgResId))
            return // Theme 색상이 무조건 우선되어야 함.
        }

        /* GNB Top Background Color */
        when(val gnbType = displayMall.gnbType) {
            is GnbType.Normal -> {
                setSystemBarColorAutoLightMode(gnbType.gnbUiData.bgColor)
            }
            is GnbType.Tab -> {
                // With no selected tab, the current status bar color is kept, but icon lightness
                // is still recalculated from it.
                val color = gnbType.gnbUiData.selectedTab?.bgColor ?: SsgApplication.sActivityContext.window.statusBarColor
                setSystemBarColorAutoLightMode(color)
            }
            is GnbType.Vertical -> {
                // Vertical GNB supplies its own icon mode instead of deriving it from luminance.
                setSystemBarColor(gnbType.gnbUiData.statusBarColor, gnbType.gnbUiData.statusBarLightMode)
            }
            // A mall without a navigation bar keeps the current system bar colors.
            is GnbType.None -> Unit
        }
    }

    /** 시스템 상단 바 상태바 아이콘 색상 변경 */
    fun setStatusBarLightIcons(window: Window, isLightMode: Boolean) {
        // 시스템 상단 바 상태바 아이콘 색상 변경 - true:어두운 색보다는 밝은 색을 주로 사용 = 아이콘을 검은색으로, false:밝은 색보다는 어두운 색을 주로 사용 = 아이콘을 흰색으로
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = isLightMode
    }

    /** 시스템 하단 바 높이 */
    fun getNavigationBarHeight(): Int {
        return SsgApplication.sActivityContext?.window?.let { window -> WindowInsetsCompat(ViewCompat.getRootWindowInsets(window.decorView)).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom } ?: 0
    }

    /** 시스템 상단 바 높이 */
    fun getStatusBarHeight(): Int
    {
        return SsgApplication.sActivityContext?.window?.let { window -> WindowInsetsCompat(ViewCompat.getRootWindowInsets(window.decorView)).getInsets(WindowInsetsCompat.Type.statusBars()).top } ?: 0
    }

    /**
     * Uses the same priority as setSystemBarTheme: theme color, then GNB type color, then the
     * current status bar color (-1 without an activity).
     */
    fun getSystemBarTheme(displayMall: DisplayMall): Int {
        /* 테마 색상이 지정된경우 */
        val themeData = displayMall.themeData
        if(themeData != null) {
            return ResourceUtil.getColor(themeData.bgResId)
        }

        return when(val gnbType = displayMall.gnbType) {
            is GnbType.Normal -> gnbType.gnbUiData.bgColor
            is GnbType.Tab -> gnbType.gnbUiData.selectedTab?.bgColor
            is GnbType.Vertical -> gnbType.gnbUiData.statusBarColor
            else -> null
        } ?: getSystemBarColor()
    }
    /** 상태바 아이콘이 어두운 색(밝은 배경용)으로 설정되어 있는지 여부 */
    fun isLightStatusBar(activity: Activity): Boolean {
        return isLightStatusBar(activity.window)
    }

    /**
     * Puts back the navigation bar color and icon mode captured in init.
     */
    fun resetNavigationBarColor() {
        setNavigationBarColor(navigationBarColor, navigationBarLightMode)
    }

    fun setNavigationBarColor(@ColorInt color: Int, isLightMode: Boolean)
    {
        val activityContext = SsgApplication.sActivityContext
        val window = activityContext.window

        // Needed for navigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color

        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightNavigationBars = isLightMode
    }

    /** 상태바 아이콘이 어두운 색(밝은 배경용)으로 설정되어 있는지 여부 */
    fun isLightStatusBar(window: Window): Boolean {
        return WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars
    }

    /**
     * 시스템 상태바 색상 변경
     *  - GNB 백그라운드 색상과 맞춰주기 위함.
     * @param color 변경할 백그라운드 색상
     * @param isLightMode true 면 상태바 아이콘을 어두운 색으로 표시
     * */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarColor(@ColorInt color: Int = ResourceUtil.getColor(R.color.white), isLightMode: Boolean = true) {
        // Does nothing when there is no current activity.
        val activityContext = SsgApplication.sActivityContext ?: return
        val window = activityContext.window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        setStatusBarLightIcons(window, isLightMode)
    }
}
