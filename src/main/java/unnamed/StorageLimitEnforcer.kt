/*
 * Keeps session replay storage under its byte limit by deleting whole sessions. It first sums file
 * sizes under the storage directory. If the total is over the limit, it groups top-level file
 * names by session id and deletes sessions in listing order until the total fits or only one
 * session remains.
 */
package unnamed

import com.amplitude.android.sessionreplay.SessionReplayManager as a
import java.io.File
import java.util.LinkedList

internal class StorageLimitEnforcer(
    private val sessionReplay: a,
) {
    internal fun enforce() {
        var totalSize = calculateTotalSize(sessionReplay.storage.storageDir)

        // No cleanup when the total equals the limit; only a strictly larger total triggers
        // deletion.
        if (totalSize <= sessionReplay.storageLimitBytes) return

        val sessionIdQueue = ArrayDeque<String>()
        val sessionToFileList = mutableMapOf<String, MutableList<String>>()

        (sessionReplay.storage.storageDir.listFiles()?.map { it.name } ?: emptyList())
            .forEach { filename ->
                val sessionId = filename.substring(0, filename.lastIndexOf('-'))
                // The first file seen for a session adds its id to the queue, so sessions are
                // removed in the order File.listFiles returned them; for example, names a-1, a-2
                // and b-1 queue a and then b.
                sessionToFileList
                    .getOrPut(
                        key = sessionId,
                        defaultValue = {
                            sessionIdQueue.add(sessionId)
                            mutableListOf()
                        },
                    ).add(filename)
            }

        // Always keep at least one session
        while (sessionIdQueue.size > 1 && totalSize > sessionReplay.storageLimitBytes) {
            val sessionId = sessionIdQueue.removeFirst()

            sessionReplay.sessionReplayLogger.warn("Storage limit reached, removing storage of $sessionId")

            sessionToFileList[sessionId]?.forEach { filename ->
                try {
                    val storage = sessionReplay.storage
                    val file = File(storage.storageDir, filename)
                    // A missing file is logged and given size -1 so it doesn't reduce the total,
                    // but deleteFile is still called for it.
                    val fileSize = if (file.exists().not()) {
                        storage.logger.log(MissingFileEvent(filename))
                        -1L
                    } else {
                        file.length()
                    }

                    if (fileSize > 0) {
                        totalSize -= fileSize
                    }

                    sessionReplay.storage.deleteFile(filename)
                } catch (t: Throwable) {
                    // A failure on one file is logged and the loop moves on to the next file.
                    sessionReplay.sessionReplayLogger.log(ExceptionEvent(t))
                }
            }
        }
    }

    /**
     * Breadth-first walk that sums the lengths of all regular files below root; directories for
     * which listFiles returns null or nothing are skipped.
     */
    private fun calculateTotalSize(root: File): Long {
        if (root.exists().not()) return 0L
        if (root.isDirectory.not()) return root.length()

        var total = 0L
        val dirs = LinkedList<File>()
        dirs += root

        while (dirs.isNotEmpty()) {
            val dir = dirs.removeAt(0)

            if (dir.exists().not()) continue

            val files = dir.listFiles()

            if (files.isNullOrEmpty()) continue

            for (file in files) {
                if (file.isDirectory) {
                    dirs += file
                } else {
                    total += file.length()
                }
            }
        }
        return total
    }
}
