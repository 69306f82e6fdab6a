package unnamed

import com.api.abcmm.GetCommonData

/**
 * The answer of a request as an [ApiResponse]: its data as a success when the answer succeeded
 * and carries data, else a failure with the answer's message ("" when there is no answer).
 */
fun <T : Any> GetCommonData<out T?>?.toDataResult(): ApiResponse<T> {
    val data = this?.data
    return if (this != null && isSuccess() && data != null) {
        ApiResponse.success(data)
    } else {
        ApiResponse.failure(this?.msg ?: "")
    }
}
