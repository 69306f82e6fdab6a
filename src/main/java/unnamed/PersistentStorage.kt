package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.android.sessionreplay.Diagnostics
import java.io.File

/**
 * Base class for persistent storage implementations
 * Implements EventsStorage interface to provide file-based storage functionality
 */
internal abstract class PersistentStorage(
    context: Context,
    private val logProvider: EventLogger,
) : EventsStorage {
    /**
     * This one preferences file holds both the sequence counter saved under storageKey and the
     * current file URI.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("amplitude-session-replay-replay-sequence", Context.MODE_PRIVATE)
    private val storageDir = context.getDir("amplitude-session-replay", Context.MODE_PRIVATE)

    /**
     * Store a string value in SharedPreferences
     * @param key The key to store the value under
     * @param value The string value to store
     */
    protected fun putPreference(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Read records from a file URI
     * @param fileUri The URI of the file to read from
     * @return List of strings representing records, or null if the file does not exist
     */
    private fun readRecords(fileUri: String): List<String>? {
        val file = File(storageDir, fileUri)
        val fileContents = if (!file.exists()) {
            logProvider.logError(FileMissingMessage(fileUri))
            null
        } else {
            file.readText()
        }

        // If file is missing, return null
        if (fileContents == null) {
            return null
        }

        // Split records by null byte delimiter and filter out empty strings
        val records = fileContents.split("\u0000")
            .filter { it.isNotEmpty() }

        // A file holding only delimiters gives an empty list, and createFileUri treats that the
        // same as a missing file.
        return records
    }

    /**
     * Delete a file from the storage directory
     * @param fileUri The URI of the file to delete
     * @return true if file was deleted successfully, false otherwise
     */
    private fun deleteFile(fileUri: String): Boolean {
        val file = File(storageDir, fileUri)
        if (file.exists()) {
            // Returns false both when the file is missing and when the delete fails.
            return file.delete()
        } else {
            logProvider.logError(FileMissingMessage2(fileUri))
        }
        return false
    }

    /**
     * Write a data object to persistent storage
     * @param data Data object to store
     */
    override fun write(data: EventEnvelope) {
        val list = listOf(data)
        val fileKey = "persistent-storage-current-file-uri"
        val lastFileUri = prefs.getString(fileKey, null)
        // On the first write no URI is stored yet, so createFileUri both makes one and saves it as
        // the current URI.
        val currentFileUri = lastFileUri ?: createFileUri()


        logProvider.log(WriteDataTask(currentFileUri, lastFileUri, list))

        try {
            var dataSize = 0L
            // Both this block and createFileUri require this to be a ReplaySequenceStorage.
            val serializedEvents = list.map { event ->
                val eventPayloadString = (this as ReplaySequenceStorage).config.packFn(event)

                if (eventPayloadString == null) {
                    // serialization failed, the event is skipped
                    logProvider.logProvider?.error("Failed to serialize data")
                    null
                } else if (eventPayloadString.contains("\u0000")) {
                    logProvider.logProvider?.error("Data contains delimiter, rejecting data")

                    Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                    null
                } else {
                    // contains single serialized event string
                    val eventSize = eventPayloadString.byteCount
                    // Only accepted events are counted. Delimiters are left out of the size used
                    // for the rollover check.
                    dataSize += eventSize

                    logProvider.logWarning(ByteCountMessage(eventSize))
                    eventPayloadString
                }
            }.filterNotNull()

            val jsonString =
                serializedEvents.joinToString("\u0000", postfix = "\u0000")

            var currentFile = File(storageDir, currentFileUri)
            // roll over to a new file above 9 MiB
            if (currentFile.length() + dataSize > 9437184L) {
                val newFileUri = createFileUri()
                currentFile = File(storageDir, newFileUri)
                logProvider.logWarning(FileRolloverMessage(currentFileUri, newFileUri))
            }
            if (!currentFile.exists()) {
                currentFile.parentFile?.mkdirs()
                currentFile.createNewFile()
            }

            // Write failures are also reported to Diagnostics. Failures outside this block are
            // only logged.
            try {
                writeToFile(currentFile, jsonString)
                logProvider.log(FileWrittenMessage(currentFile))
            } catch (e: Throwable) {
                Diagnostics.trackError(e, "PersistentStorage")
                logProvider.logError(FileWriteErrorMessage(e))
            }
        } catch (e: Throwable) {
            logProvider.logError(FileWriteErrorMessage2(e))
        }
    }


    /**
     * Create a new file URI and delete the previous file if it is missing or empty
     * @return The new file URI
     */
    private fun createFileUri(): String {
        // Get last file URI
        val lastFileUri: String? = prefs.getString("persistent-storage-current-file-uri", null)

        // Increment sequence number and store it
        val storage = this as ReplaySequenceStorage
        // The name uses the number before the increment. For example, with sequenceNumber 3 the
        // file ends in "-3" and "4" is stored.
        val fileUri = "replay-sequence-${storage.config.sessionId}-${storage.sequenceNumber}"
        storage.sequenceNumber += 1
        putPreference(storage.storageKey, storage.sequenceNumber.toString())

        // Store new file URI
        prefs.edit().putString("persistent-storage-current-file-uri", fileUri).apply()
        // The previous file is deleted only if it is missing or has no records. A full file left
        // behind after rollover is kept.
        if (lastFileUri != null) {
            val records = readRecords(lastFileUri)
            if (records == null || records.isEmpty()) {
                // If last file is missing or empty, delete it
                deleteFile(lastFileUri)
            }
        }
        return fileUri
    }
}
