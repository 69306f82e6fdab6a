/*
 * Exception that carries only a message string and extends AppException2 through an import alias.
 */
package unnamed

import unnamed.AppException2 as BaseChatException

class MessageException2 constructor(message: String) : BaseChatException(message)
