package unnamed

/**
 * [message]로 예외를 발생시킬 때 사용
 */
class MessageException(message: String) : AppException(message)
