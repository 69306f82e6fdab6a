/*
 * Polls DownloadManager every 500 ms for CheckerManager.downloadId while
 * CheckerManager.isDownloading stays true, and mirrors the progress into
 * CheckerManager.progressDialog on the main thread. Success dismisses the dialog and installs the
 * APK. Failure shows a toast. After 20 polls seen as paused or pending, it cancels the download
 * and reports through CheckerManager.showDownloadResult. The loop only runs if isDownloading is
 * already true, so downloadId has to be set before this is called.
 */
package com.admin.feature.checker

import android.app.DownloadManager
import android.content.Context
import android.widget.Toast
import com.admin.feature.checker.data.datastore.BetaAppNoResult
import com.environs.SsgApplication
import kotlinx.coroutines.delay
import unnamed.withContextMain

suspend fun downloadPoll(result: BetaAppNoResult) {
    var checkingCount = 0
    // 20 polls at 500 ms each gives 10 seconds. The count adds up across all paused or pending
    // polls and is not reset by running polls.
    val maxCheckingCount = 20 // 10초
    while(CheckerManager.isDownloading.get()) {
        val query = DownloadManager.Query().setFilterById(CheckerManager.downloadId)
        val systemService = SsgApplication.sActivityContext.getSystemService(Context.DOWNLOAD_SERVICE)
        // If the download service can't be cast, polling stops at once and the flag is left
        // unchanged.
        val downloadManager = systemService as? DownloadManager ?: break
        val cursor = downloadManager.query(query)
        // An empty cursor, for example after the entry was removed, just waits and polls again.
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            when (status) {
                DownloadManager.STATUS_RUNNING -> {
                    if (total > 0) {
                        // Multiplying before dividing keeps integer precision: 3000 of 12000 bytes
                        // gives 300000 / 12000 = 25. An unknown total of zero or less skips the
                        // update.
                        val progress = ((downloaded * 100) / total).toInt()
                        withContextMain {
                            CheckerManager.progressDialog?.setProgress(progress)
                        }
                    }
                }
                DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                    ++checkingCount
                    if (checkingCount >= maxCheckingCount) {
                        CheckerManager.isDownloading.set(false)
                        // Removing the entry cancels the stalled download, so it can't finish
                        // later without this loop watching it.
                        downloadManager.remove(CheckerManager.downloadId)
                        withContextMain {
                            CheckerManager.progressDialog?.apply {
                                if (isShowing) dismiss()
                            }

                            SsgApplication.sActivityContext?.let { activityContext ->
                                CheckerManager.showDownloadResult(activityContext, result)
                            }
                        }
                        // Each terminal branch closes the cursor itself, because break skips the
                        // close at the loop's end.
                        cursor.close()
                        break
                    }
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    CheckerManager.isDownloading.set(false)
                    withContextMain {
                        CheckerManager.progressDialog?.setProgress(100)
                        CheckerManager.progressDialog?.apply {
                            if (isShowing) dismiss()
                        }

                        // Install runs on the main thread, after the progress dialog has been
                        // dismissed.
                        CheckerManager.installApk()
                    }
                    cursor.close()
                    break
                }
                DownloadManager.STATUS_FAILED -> {
                    CheckerManager.isDownloading.set(false)
                    withContextMain {
                        CheckerManager.progressDialog?.apply {
                            if (isShowing) dismiss()
                        }

                        SsgApplication.sActivityContext?.let { activity ->
                            Toast.makeText(
                                activity,"다운로드 실패", Toast.LENGTH_SHORT).show()
                        }
                    }
                    cursor.close()
                    break
                }
            }
        }
        cursor.close()
        // delay suspends between polls, and cancelling the coroutine ends the loop here.
        delay(500)
    }
}
