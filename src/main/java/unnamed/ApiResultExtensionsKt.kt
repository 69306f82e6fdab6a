package unnamed

import kotlinx.coroutines.channels.SendChannel

fun <T> SendChannel<Resource<T>>.offerSsg(apiResult: Resource<T>) {
    // Sends first, then closes after SUCCESS or ERROR, so later offers fail without throwing.
    trySend(apiResult)
    when (apiResult.status) {
        ResourceStatus.SUCCESS,
        ResourceStatus.ERROR -> close()
        else -> {
            //이외 나머지 Status 로 들어오면 처리 안된다.
        }
    }
}
