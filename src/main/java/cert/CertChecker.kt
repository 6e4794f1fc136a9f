/*
 * Asks the package manager for the app's own package with GET_SIGNATURES. It answers true only
 * when the signatures array is non-null and non-empty; a missing package gives false.
 */
package cert

import android.content.Context
import android.content.pm.PackageManager

/** Checks the installed package carries a signing certificate. */
object CertChecker {
    @JvmStatic
    fun verify(context: Context): Boolean {
        return try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            !info.signatures.isNullOrEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
