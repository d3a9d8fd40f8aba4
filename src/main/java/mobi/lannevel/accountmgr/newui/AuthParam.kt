/*
 * Carries one named key/value pair with a display name and a flag for an empty value. It is
 * parcelled by hand and mapped to JSON through Moshi; the read and write orders must match.
 */
package mobi.lannevel.accountmgr.newui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthParam(
    val key: String,
    val value: String,
    val displayName: String,
    val valueEmpty: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; !! throws if a string slot holds null,
     * and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(displayName)
        parcel.writeInt(if (valueEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthParam> = object : Parcelable.Creator<AuthParam> {
            override fun createFromParcel(parcel: Parcel): AuthParam {
                return AuthParam(parcel)
            }

            override fun newArray(size: Int): Array<AuthParam?> {
                return arrayOfNulls(size)
            }

        }
    }
}
