/*
 * Downloads the URL in uriStr into destFile on an AsyncTask background thread, then on the main
 * thread hands the file to the callback only if the full declared body arrived. doInBackground
 * passes only its String arguments to download, which ignores them and returns true, false, or
 * null when CrashGuard reports this object as crashing or a Throwable escapes. onPostExecute casts
 * that result to Boolean, and deliverResult calls onFileReady only for true. Every method checks
 * CrashGuard.isObjectCrashing first and sends escaping Throwables to CrashGuard.handleThrowable.
 */
package app.download

import android.os.AsyncTask
import crashguard.CrashGuard
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class FileDownloadTask(private val uriStr: String, private val destFile: File, private val onSuccess: FileDownloadTask.DownloadCallback) : AsyncTask<Any, Any, Any>() {
    // Streams the response body, up to its declared length, into destFile
    private fun download(vararg args: String): Boolean? {
        if (CrashGuard.isObjectCrashing(this)) return null
        try {
            try {
                if (CrashGuard.isObjectCrashing(this)) return null
                if (CrashGuard.isObjectCrashing(this)) return null
                try {
                    val u = URL(uriStr)
                    // This connection is used to read the length and then the body.
                    val c = u.openConnection()
                    // contentLength is -1 when the server declares no length, so such responses
                    // are rejected before destFile is opened or created.
                    val l = c.contentLength
                    if (l < 0) {
                        (c as? HttpURLConnection)?.disconnect()
                        return false
                    }
                    // Counts down the bytes still owed. For example, l = 20000 gives reads of
                    // 8192, 8192 and then 3616.
                    var remaining = l.toLong()
                    val buffer = ByteArray(8192)
                    DataInputStream(c.getInputStream()).use { iS ->
                        DataOutputStream(FileOutputStream(destFile)).use { os ->
                            while (remaining > 0) {
                                // Capping each read at remaining stops the loop from reading past
                                // the declared length, even if the server sends extra bytes.
                                val n = iS.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                                // The stream ended before l bytes arrived. The use blocks still
                                // close both streams, but destFile keeps the bytes written so far.
                                if (n < 0) return false
                                os.write(buffer, 0, n)
                                remaining -= n
                            }
                            os.flush()
                        }
                    }
                    return true
                } catch (e: Exception) {
                    return false
                }
            } catch (error: Throwable) {
                CrashGuard.handleThrowable(error, this)
                return null
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(error, this)
            return null
        }
    }

    private fun deliverResult(success: Boolean) {
        if (CrashGuard.isObjectCrashing(this)) return
        try {
            try {
                if (CrashGuard.isObjectCrashing(this)) return
                // A false result ends here without any callback, so callers get no notice of
                // failure.
                if (CrashGuard.isObjectCrashing(this) || !success) {
                } else {
                    onSuccess.onFileReady(destFile)
                }
            } catch (error: Throwable) {
                CrashGuard.handleThrowable(error, this)
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(error, this)
        }
    }

    override fun doInBackground(vararg strings: Any): Any? {
        if (CrashGuard.isObjectCrashing(this)) return null
        try {
            try {
                if (CrashGuard.isObjectCrashing(this)) return null
                return if (CrashGuard.isObjectCrashing(this)) null else download(*strings.filterIsInstance<String>().toTypedArray())
            } catch (error: Throwable) {
                CrashGuard.handleThrowable(error, this)
                return null
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(error, this)
            return null
        }
    }

    override fun onPostExecute(result: Any?) {
        if (CrashGuard.isObjectCrashing(this)) return
        try {
            try {
                if (CrashGuard.isObjectCrashing(this)) return
                if (CrashGuard.isObjectCrashing(this)) {
                } else {
                    this.deliverResult(result as Boolean)
                }
            } catch (error: Throwable) {
                CrashGuard.handleThrowable(error, this)
            }
        } catch (error: Throwable) {
            CrashGuard.handleThrowable(error, this)
        }
    }

    /**
     * Called from onPostExecute on the main thread, and only after a complete download.
     */
    interface DownloadCallback {
        fun onFileReady(file: File)
    }
}
