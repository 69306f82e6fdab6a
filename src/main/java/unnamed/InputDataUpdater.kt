/*
 * Declares a single callback that takes review custom info input data.
 */
package unnamed

interface InputDataUpdater {
    fun updateInputData(inputData: ReviewCustomInfoInputUiData)
}
