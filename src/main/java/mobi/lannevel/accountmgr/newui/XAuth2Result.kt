/*
 * Holds a header name, a realm name and a list of AuthParam entries, parcelled by hand and parsed
 * from JSON. fromJson returns a result only when parsing succeeds and the realm name is exactly
 * "OIDC_Realm"; every other case returns null.
 */
package mobi.lannevel.accountmgr.newui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException

@JsonClass(generateAdapter = true)
data class XAuth2Result(
    val headerName: String,
    val realmName: String,
    val authAttrs: List<AuthParam>
) : Parcelable {
    /**
     * The list is read as a count followed by that many entries, which mirrors writeToParcel; a
     * count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { AuthParam.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerName)
        parcel.writeString(realmName)
        parcel.writeInt(authAttrs.size)
        // Entries are written one after another with no size of their own, so each must read back
        // exactly what it wrote.
        authAttrs.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XAuth2Result> = object : Parcelable.Creator<XAuth2Result> {
            override fun createFromParcel(parcel: Parcel): XAuth2Result {
                return XAuth2Result(parcel)
            }

            override fun newArray(size: Int): Array<XAuth2Result?> {
                return arrayOfNulls(size)
            }

        }


        /**
         * Builds a new Moshi for each call and asks it for the XAuth2Result adapter.
         */
        fun fromJson(json: String) : XAuth2Result? {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(XAuth2Result::class.java)
            try {
                val result = adapter.fromJson(json)
                // Case-sensitive exact match; a JSON null parses to null and also fails this test.
                if (result?.realmName == "OIDC_Realm") {
                    return result
                }
            } catch (e: IOException) {
                // IOException, which covers malformed JSON, is printed; other exceptions, such as
                // a missing field, are caught silently. Both return null.
                e.printStackTrace()
            } catch (e: Exception) {
                // Other parse failures are ignored and yield null.
            }
            return null
        }
    }

}
