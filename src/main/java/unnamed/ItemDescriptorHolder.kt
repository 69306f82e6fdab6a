package unnamed

/**
 * Declares one shared DescriptorBase instance bound to the CalendarType Java class.
 */
object ItemDescriptorHolder : DescriptorBase<CalendarType>(entity = CalendarType::class.java)
