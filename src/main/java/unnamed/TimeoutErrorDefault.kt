package unnamed

import unnamed.ApiResult as BaseResult

/**
 * Always reports TIMEOUT status.
 */
class TimeoutErrorDefault : BaseResult(ResultStatus.TIMEOUT) {
}
