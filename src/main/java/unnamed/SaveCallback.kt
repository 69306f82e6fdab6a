/*
 * Callback with one method for a finished save and one for a failed save.
 */
package unnamed

interface SaveCallback {
    fun saveComplete()
    fun saveFail()
}
