/*
 * Implements two interfaces in one class that holds no fields. The override of a turns a zzhes key
 * into a zzhos result with the help of zzhyz, and zza_4 returns an int read through zzags.
 */
package app.crypto

import com.google.android.gms.internal.ads.zzhes
import com.google.android.gms.internal.ads.zzhfl
import com.google.android.gms.internal.ads.zzhfm
import com.google.android.gms.internal.ads.zzhfr
import com.google.android.gms.internal.ads.zzhmz
import com.google.android.gms.internal.ads.zzhos
import com.google.android.gms.internal.ads.zzhwb
import com.google.android.gms.internal.ads.zzhyz
import com.google.android.gms.internal.ads.zziei
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.measurement.internal.t_2
import com.google.android.gms.measurement.internal.zzfy

import java.security.GeneralSecurityException

class EcdsaPublicKeyManager : zzhmz, t_2 {
    @Throws(GeneralSecurityException::class)
    override fun a(
        key: zzhes?,
        access: zzhfr?
    ): zzhos? {
        // The key must be a zzhwb; any other zzhes subtype makes this cast throw
        // ClassCastException, while null passes the cast.
        val iKeyData = key as zzhwb?
        val serializedKey: zziei = zzhyz.f(iKeyData).d()
        val encoding: zzhfm = zzhyz.a(iKeyData!!.a.d)
        val publicKeyValue = iKeyData.d
        // The result combines a fixed EcdsaPublicKey type identifier and the constant zzhfl.e with
        // the three values read above.
        return zzhos.a(
            "type.googleapis.com/google.crypto.tink.EcdsaPublicKey",
            serializedKey,
            zzhfl.e,
            encoding,
            publicKeyValue
        )
    }

    override fun zza_4(): Any {
        val version = zzfy.a
        return zzags.c.get().q().toInt()
    }

    companion object {
        /**
         * These are two distinct instances, but with no fields in the class they behave
         * identically.
         */
        val defaultInstance: EcdsaPublicKeyManager = EcdsaPublicKeyManager()
        val alternateInstance: EcdsaPublicKeyManager = EcdsaPublicKeyManager()
    }
}
