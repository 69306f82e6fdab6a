package unnamed

// msg 기본값: reason 상수에 붙은 [Tag] 어노테이션 값, 없으면 기본 메시지
data class ClientError(val reason: ErrorCode2, override val msg: String = reason.javaClass.getField(reason.name).getAnnotation(Tag::class.java)?.value ?: "Client-side error") :
    KakaoSdkError(msg)
