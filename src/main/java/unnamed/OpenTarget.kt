/*
 * Enumerates the two open targets, NAVER_APP and CUSTOM_TABS.
 */
package unnamed

enum class OpenTarget {
    NAVER_APP, CUSTOM_TABS
}
