package unnamed

import unnamed.FlowInteractor.AutoLoginParams

/**
 * Takes AutoLoginParams and returns an ObservableResult with any payload type.
 */
interface ApiResultMapper: RequestInvoker<AutoLoginParams, ObservableResult<out Any>>
