package com.braze.managers

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference to the log method of [BrazeLogManager]. Formats the log line, splits it by line
 * into entries of limited length and adds them to the log manager.
 */
internal class LoggerLogAdapter(
    logManager: BrazeLogManager
) : FunctionReferenceImpl(
    4,
    logManager,
    BrazeLogManager::class.java,
    "log",
    "log\$android_sdk_base_release(Ljava/lang/String;Lcom/braze/support/BrazeLogger\$Priority;Ljava/lang/String;Ljava/lang/Throwable;)V",
    0
), (String, BrazeLogger.Priority, String, Throwable?) -> Unit {
    override fun invoke(tag: String, priority: BrazeLogger.Priority, message: String, throwable: Throwable?) {
        val logManager = this.receiver as BrazeLogManager
        if (logManager.logConfig.isEnabled && !message.contains("Braze v40.0.0 .")) {
            val fullMessage = "$priority $tag: $message ${throwable ?: ""}"
            // The first line is appended after a newline, so the first entry starts with one; a
            // single line longer than the maximum still becomes one whole entry.
            var chunk = ""
            for (line in fullMessage.split("\n")) {
                // Start a new entry once the current one would grow past the maximum length
                if (line.length + chunk.length > logManager.logConfig.maxEntryLength) {
                    // Only entries cut off here get the priority prefix; the final remainder is
                    // added without it.
                    if (chunk.isNotEmpty()) {
                        logManager.addLogEntry("$priority: $chunk")
                    }
                    chunk = line
                    continue
                }
                chunk = chunk + "\n" + line
            }
            if (chunk.isNotEmpty()) {
                logManager.addLogEntry(chunk)
            }
            // The flush runs in a coroutine, so this call returns before the logs are flushed.
            BrazeCoroutineScope.launch {
                logManager.flushLogs()
            }
        }
    }
}
