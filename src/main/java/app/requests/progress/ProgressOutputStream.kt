/*
 * Counts bytes instead of storing them, crediting each write to the GraphRequest last announced
 * through onRequestChanged. A RequestProgress is created lazily per request and kept in
 * progressByRequest, so switching back to an earlier request resumes its count. Writes made while
 * no request is current are dropped.
 */
package app.requests.progress

import android.os.Handler
import com.facebook.GraphRequest
import com.facebook.RequestProgress
import java.io.OutputStream

class ProgressOutputStream(
    private val handler: Handler?,
  ) : OutputStream(), RequestChangeListener {

  private var currentRequest: GraphRequest? = null
  private var currentProgress: RequestProgress? = null
  private var totalBytes = 0
  private val progressByRequest: MutableMap<GraphRequest, RequestProgress> = HashMap()

  override fun onRequestChanged(request: GraphRequest?) {
    currentRequest = request
    currentProgress =
      if (request != null) {
        progressByRequest[request]
      } else {
        null
      }
  }

  fun addBytes(bytes: Long) {
    val request = currentRequest ?: return

    if (currentProgress == null) {
      currentProgress = RequestProgress(handler, request)
      progressByRequest[request] = currentProgress!!
    }
    currentProgress?.f += bytes
    // The running total is an Int, so each call's Long count is truncated with toInt before being
    // added.
    totalBytes += bytes.toInt()
  }

  override fun write(buffer: ByteArray) {
    addBytes(buffer.size.toLong())
  }

  /**
   * Only len is counted; the buffer contents and off are ignored.
   */
  override fun write(buffer: ByteArray, off: Int, len: Int) {
    addBytes(len.toLong())
  }

  override fun write(oneByte: Int) {
    addBytes(1)
  }
}
