/*
 * A UI state that carries one EventMainContentUiData as its exception data.
 */
package unnamed

class ExceptionUiState(val exceptionUiData: EventMainContentUiData) : UiStateException2()
