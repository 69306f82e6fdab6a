package unnamed

/**
 * The same contract as [TaskCanceller], under the name some view models and repositories use.
 */
typealias TaskController = TaskCanceller
