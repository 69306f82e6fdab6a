package unnamed

/**
 * 코루틴 지원 기능을 모아둔 클래스입니다.
 */
public open class CoroutineIntrinsics : ContinuationWrapper2() {
    public companion object {
        /**
         * [SUSPENDED][CoroutineMarker.COROUTINE_SUSPENDED]의 래퍼로, 이 마커가 코드에 표시될 수 있을 때 Java에서 사용됩니다.
         */
        @JvmStatic
        public final val COROUTINE_SUSPENDED: Any
            get() = CoroutineMarker.COROUTINE_SUSPENDED
    }
}
