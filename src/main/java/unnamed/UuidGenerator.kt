package unnamed

import java.util.UUID

/**uuid 생성*/
fun generateUuid(): String = UUID.randomUUID().toString()
