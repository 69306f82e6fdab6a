package unnamed

/**
 * 결과 전달을 위한 콜백 인터페이스
 */
interface ResultCallback4<T> {
    fun onSuccess(result: T)
    /**
     * onError takes an error code, while onFailure takes an HTTP status.
     */
    fun onError(errorCode: Int, message: String)
    fun onFailure(httpStatus: Int, message: String)
}
