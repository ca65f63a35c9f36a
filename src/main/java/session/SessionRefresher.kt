/*
 * Refreshes a shared session repository on demand, looking it up from the default instance's
 * component container on first use and swallowing any exception. The class also exposes two shared
 * instances; b casts its argument and wraps it in zzibx, and zza_4 returns an Int read from
 * zzags.c.
 */
package session

import com.google.android.gms.internal.ads.zzhes
import com.google.android.gms.internal.ads.zzhoj
import com.google.android.gms.internal.ads.zzhpq
import com.google.android.gms.internal.ads.zzibx
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.measurement.internal.t_2
import com.google.android.gms.measurement.internal.zzfy
import firebase.getDefaultInstance
import sessions.SessionRepository
import sessions.SessionsComponent
import java.security.GeneralSecurityException

class SessionRefresher : zzhoj, t_2 {
  companion object {
    lateinit var sharedSessionRepository: SessionRepository

    /**
     * Call to initialize and refresh the shared session state, on demand.
     */
    @JvmStatic
    fun refreshSharedSession() {
      try {
        // If the lookup throws, the field stays uninitialized and the next call retries the
        // lookup.
        if (!this::sharedSessionRepository.isInitialized) {
          sharedSessionRepository =
            getDefaultInstance()
              .get(SessionsComponent::class.java)
              .getSessionRepository()
        }
        // Only refresh when the repository reports that it is needed.
        if (sharedSessionRepository.needsRefresh()) {
          sharedSessionRepository.refresh()
        }
      } catch (e: Exception) {
        // Capture exception and ignore.
      }
    }

    @JvmField
    val defaultInstance = SessionRefresher()

    @JvmField
    val alternateInstance = SessionRefresher()
  }

  @Throws(GeneralSecurityException::class)
  override fun b(zzhes: zzhes?): Any {
    // A null argument passes through as null; a non-null argument of any other type throws
    // ClassCastException.
    val zzhpq = zzhes as zzhpq?
    return zzibx(zzhpq)
  }

  override fun zza_4(): Any {
    val list = zzfy.a
    return zzags.c.get().zzv().toInt()
  }
}
