package unnamed

/**
 * Carries only a message and adds no state of its own.
 */
class MessageException2 constructor(message: String) : BaseChatException(message)
