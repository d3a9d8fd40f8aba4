/*
 * Holds eight optional strings that are parsed from JSON with Moshi and passed between Android
 * components as a Parcelable. JSON uses the Moshi-generated adapter, while the Parcel code is
 * written by hand.
 */
package mobi.lannevel.accountmgr.newui.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class CsrTemplate(
    val email: String?,
    val cn: String?,
    val uid: String?,
    val csrCipherSuite: String?,
    val csrCipherSuiteOTPSuffix: String?,
    val challengePassword: String?,
    val responseType: String?,
    val message: String?,
) : Parcelable {

    /**
     * createFromParcel reads the fields back by position, so any added, removed or reordered field
     * must change in both places. Nulls round-trip through writeString and readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(cn)
        dest.writeString(uid)
        dest.writeString(csrCipherSuite)
        dest.writeString(csrCipherSuiteOTPSuffix)
        dest.writeString(challengePassword)
        dest.writeString(responseType)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Each call builds a new Moshi adapter. Malformed JSON, any other exception or a JSON null
         * all yield null.
         */
        fun fromJson(json: String): CsrTemplate? {
            val adapter = Moshi.Builder()
                .build()
                .adapter(CsrTemplate::class.java)
            return try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CsrTemplate> = object : Parcelable.Creator<CsrTemplate> {
            override fun createFromParcel(parcel: Parcel): CsrTemplate {
                return CsrTemplate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CsrTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
