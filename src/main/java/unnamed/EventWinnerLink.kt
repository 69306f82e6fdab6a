package unnamed

/**
 * Page listing the event winners, opened from the event titles that show the winner link.
 */
val winnerLink: String
    get() = "https://" + AppConfig.getInstance().sub + "m.shop.example/event/winner/list.page"
