/*
 * Runs a zero-argument action by caseId. Case 1 sets a Boolean state to false, and the default
 * case builds a new download info and copies the task's download into it.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import downloader.DownloadTask
import app.download2.DownloadInfoMapper
import yads.bx2

class DownloadInfoTask(val target: Any?, val caseId: Int) : () -> Any? {

  override fun invoke(): Any? {
    return when (caseId) {
      0 -> bx2.L0(target as bx2)
      1 -> {
        (target as MutableState<Boolean>).value = false
        Unit
      }
      2 -> ServiceProvider.A0(target as ServicesRegistry)
      else -> {
        val task = target as DownloadTask
        val download = task.download
        // infoSource must be set, because a null source throws here.
        val downloadInfo = task.infoSource!!.newDownloadInfo()
        DownloadInfoMapper.copyToDownloadInfo(download, downloadInfo)
        downloadInfo
      }
    }
  }
}
