package unnamed

/**
 * [EventSubscriber] under the name its implementers use.
 */
interface AdminHost : EventSubscriber
