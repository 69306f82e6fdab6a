package unnamed

/**
 * The event groups of the event main screen: the section each group fills, the holder of its
 * items, its title, whether the title shows the winner link, the log area code and the size of its
 * item image (used as width / height ratio).
 */
enum class EventGroupType(
    val eventSection: EventSection,
    val holder: Class<out BaseUnitViewHolder>,
    val titleRes: Int,
    val needWinner: Boolean,
    val tareaCd: String,
    val width: Float,
    val height: Float,
) {
    CARD(EventSection.EVENT_CARD, BannerUnitViewHolder::class.java, StringResourceIds.event_title_card, false, "CARD", 1f, 1f),
    ONGOING(EventSection.EVENT_ONGOING, EventViewHolder2::class.java, StringResourceIds.event_title_ongoing, true, "ONGOING", 1f, 1f),
    EXPERIENCE(EventSection.EVENT_EXPERIENCE, TesterZoneViewHolder::class.java, StringResourceIds.event_title_experience, true, "EXPERIENCE", 1f, 1f),
    EXPERIENCE_EM(EventSection.EVENT_EXPERIENCE, PromoItemViewHolder::class.java, StringResourceIds.event_title_experience, true, "EXPERIENCE_EM", 1f, 1f),
}
