package unnamed

import unnamed.FlowInteractor.AutoLoginParams
import unnamed.ObservableResult as ApiResponse2

/**
 * Takes AutoLoginParams and returns an ApiResponse2 with any (or no) payload type.
 */
interface ApiResultMapper: RequestInvoker<AutoLoginParams, ApiResponse2<*>>
