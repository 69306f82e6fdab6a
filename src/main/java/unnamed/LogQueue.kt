/*
 * Contract for queuing nullable display-area log data and resuming the queue.
 */
package unnamed

interface LogQueue {

    fun enqueue(logData: BaseDisplayArea?)

    fun resume()
}
