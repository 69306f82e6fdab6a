package unnamed

import unnamed.FlowInteractor.AutoLoginParams
import unnamed.ObservableResult as ApiResponse2

/**
 * Takes AutoLoginParams and returns an ApiResponse2 with any payload type.
 */
interface ApiResultMapper: RequestInvoker<AutoLoginParams, ApiResponse2<out Any>>
