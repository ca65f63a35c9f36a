/*
 * Finishes an install-referrer query. With id 0 it reads the referrer, keeps it in
 * SharedPreferences only if it contains "fb" or "facebook", and marks "is_referrer_updated" true.
 * Id 2 only sets that mark, and other ids do nothing. Whatever happens, the client connection is
 * ended and the latch is counted down, so a thread waiting on it is released even after a failure.
 */
package app.startup;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.concurrent.CountDownLatch;

import app.util.DebugLog;
import kotlin.text.StringsKt;

public final /* synthetic */ class ReferrerRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ InstallReferrerClient f$0;
    public final /* synthetic */ SharedPreferences f$1;
    public final /* synthetic */ CountDownLatch f$2;

    public /* synthetic */ ReferrerRunnable(int i, InstallReferrerClient installReferrerClient, SharedPreferences sharedPreferences, CountDownLatch countDownLatch) {
        this.$r8$classId = i;
        this.f$0 = installReferrerClient;
        this.f$1 = sharedPreferences;
        this.f$2 = countDownLatch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InstallReferrerClient installReferrerClient = this.f$0;
        SharedPreferences sharedPreferences = this.f$1;
        CountDownLatch countDownLatch = this.f$2;
        try {
            switch (this.$r8$classId) {
                case 0:
                    // This may throw; the catch below then logs it, and neither preference is
                    // written.
                    String installReferrer = installReferrerClient.getInstallReferrer().getInstallReferrer();
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    // Only Facebook-attributed referrers are stored
                    if (installReferrer != null && (StringsKt.contains(installReferrer, "fb", false) || StringsKt.contains(installReferrer, "facebook", false))) {
                        editorEdit.putString("install_referrer", installReferrer);
                    }
                    // Both edits go through one editor and one apply(), so the referrer and the
                    // flag are written together.
                    editorEdit.putBoolean("is_referrer_updated", true).apply();
                    break;
                case 2:
                    sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply();
                    break;
                default:
                    break;
            }
        } catch (Exception e2) {
            DebugLog.write("Initialize_FB_LOG", "Referrer prime failed: " + e2.getMessage());
        } finally {
            try {
                // An error here is swallowed so that countDown always runs next.
                installReferrerClient.endConnection();
            } catch (Exception unused) {
            }
            countDownLatch.countDown();
        }
    }
}
