package unnamed

/**
 * What the legacy event main screen asks of its presenter: the loading of its list and the
 * switch of the ongoing-event tab.
 */
interface EventPresenter : ListPresenter<EventView> {
    /**
     * The tab row at data position tabIndex now shows dataUi: the event rows below it are replaced
     * with dataUi's selected events.
     */
    fun updateEventGroupItemList(tabIndex: Int, dataUi: EventTabGroupUiData)
}
