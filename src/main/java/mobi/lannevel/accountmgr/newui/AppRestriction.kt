/*
 * Carries one managed-configuration entry for an account (account name, host, port, OTP and
 * certificate alias) and moves it between a Bundle, a Parcel and JSON. fromBundle builds an
 * instance from restriction keys, and the Parcel methods copy the five fields in a fixed order.
 * toSha1 hashes the JSON text made through Moshi, so two entries with equal fields give the same
 * digest.
 */
package mobi.lannevel.accountmgr.newui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.diag.DebugLog
import hashing.HashAlgorithm
import hashing.Hasher

@JsonClass(generateAdapter = true)
@Keep
data class AppRestriction(
    val accountName: String?,
    val host: String?,
    val port: Int,
    val otp: String?,
    val alias: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // SHA-1 digest of this restriction's JSON form
    fun toSha1(): String {
        // A new Moshi instance is built on each call. The digest covers the exact JSON text, so
        // changing field names or field order in the JSON form changes every digest.
        return Hasher.hash(Moshi.Builder().build().adapter(AppRestriction::class.java).toJson(this), HashAlgorithm.SHA_1)
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountName)
        dest.writeString(host)
        dest.writeInt(port)
        dest.writeString(otp)
        dest.writeString(alias)
    }

    class ParcelCreator : Parcelable.Creator<AppRestriction> {
        override fun createFromParcel(parcel: Parcel): AppRestriction {
            return AppRestriction(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppRestriction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are the bundle keys that fromBundle reads; the first three must all be present for
         * a restriction to be built.
         */
        private const val APP_RESTRICTIONS_ACCOUNT_NAME: String = "accountName"
        private const val APP_RESTRICTIONS_HOST: String = "host"
        private const val APP_RESTRICTIONS_PORT: String = "port"
        private const val APP_RESTRICTIONS_OTP: String = "otp"
        private const val APP_RESTRICTIONS_ALIAS: String = "alias"
        private const val TAG: String = "AppRestriction"

        @JvmField
        val CREATOR: Parcelable.Creator<AppRestriction> = ParcelCreator()

        // A certificate alias takes precedence over an OTP; the one not used is left empty.
        fun fromBundle(bundle: Bundle?): AppRestriction? {
            // Stays null for a null bundle, for an empty bundle (which is logged), or for a bundle
            // that lacks any of the account name, host and port keys.
            var restriction: AppRestriction? = null
            if (bundle != null) {
                if (!bundle.isEmpty) {
                    if (bundle.containsKey(APP_RESTRICTIONS_ACCOUNT_NAME) && bundle.containsKey(
                            APP_RESTRICTIONS_HOST
                        ) && bundle.containsKey(APP_RESTRICTIONS_PORT)
                    ) {
                        // Null strings for account name and host become empty, and getInt gives 0
                        // when the port value is not stored as an int. For example, a bundle
                        // holding accountName, host, port, otp and alias gives otp "" and the
                        // alias value; drop alias and it gives the otp value and alias "".
                        restriction = AppRestriction(
                            bundle.getString(APP_RESTRICTIONS_ACCOUNT_NAME) ?: "",
                            bundle.getString(APP_RESTRICTIONS_HOST) ?: "",
                            bundle.getInt(APP_RESTRICTIONS_PORT),
                            if (bundle.containsKey(APP_RESTRICTIONS_ALIAS)) "" else if (bundle.containsKey(
                                    APP_RESTRICTIONS_OTP
                                )
                            ) bundle.getString(APP_RESTRICTIONS_OTP) ?: "" else "",
                            if (bundle.containsKey(APP_RESTRICTIONS_ALIAS)) {
                                DebugLog.debug(TAG, "app restrictions for certificate alias found!")
                                bundle.getString(APP_RESTRICTIONS_ALIAS) ?: ""
                            } else {
                                ""
                            }
                        )
                    }
                } else {
                    DebugLog.debug(TAG, "No app restrictions to apply!")
                }
            }
            return restriction
        }
    }
}
