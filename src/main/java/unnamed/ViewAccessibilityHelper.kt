package unnamed

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewpager2.widget.ViewPager2
import com.tool.ad.AdIconView

/**
 * 접근성 관련 유틸리티
 */
object ViewAccessibilityHelper {
    /**
     * 광고 아이콘이 보이는 경우 접근성 대체 텍스트를 반환한다.
     */
    fun AdIconView.getAdIconReplaceText(): String {
        // A hidden icon yields an empty string, so nothing about it is read out.
        return when (visibility == View.VISIBLE) { // 광고 인디게이터 텍스트를 읽어줌
            true -> contentDescription.toString()
            else -> ""
        }
    }

    /** ViewPager2 내부 RecyclerView의 컬렉션 접근성 정보를 제거한다 */
    fun removeViewPagerAccessibility(viewPager: ViewPager2) {
        ViewPagerHelper.getRecyclerView(viewPager)?.apply {
            // This replaces any accessibility delegate already set on the inner RecyclerView.
            ViewCompat.setAccessibilityDelegate(this, NoCollectionAccessibilityDelegate())
        }
    }

    class NoCollectionAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View,
                                                       info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Clearing must follow super, which fills these in. Without it, screen readers
            // announce list and item position for each page.
            info.setCollectionInfo(null)
            info.setCollectionItemInfo(null)
        }
    }

    /**
     * 접근성 라벨링 처리
     * @param targetTexts 합쳐줄 텍스트들
     */
    fun View.setViewPagerPageAccessibility(vararg targetTexts: String) {
        // The texts are joined with a single space into one description.
        AccessibilityUtils.setContentDescription(this, StringUtils2.concatString(*targetTexts, delimeter = " "))
    }
}
