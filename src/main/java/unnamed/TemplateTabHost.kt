package unnamed

/**
 * A template screen shown as a tab of its host: selecting the tab reloads the menu's landing page,
 * and the sticky tab row is placed again when the host's header changes.
 */
interface TemplateTabHost {
    fun selectTab()

    fun initStickyPosition()
}
