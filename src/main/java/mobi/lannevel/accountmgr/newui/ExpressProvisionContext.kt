/*
 * Holds the six text values of an express provisioning request and passes them between Android
 * components as a Parcelable. Port is kept as a string, and no value is checked.
 */
package mobi.lannevel.accountmgr.newui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpressProvisionContext(
    val accountType: String,
    val server: String,
    val port: String,
    val acctName: String,
    val userName: String,
    val otp: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<ExpressProvisionContext> {
        override fun createFromParcel(parcel: Parcel): ExpressProvisionContext {
            // Reads in the same order that writeToParcel writes. Each value must be non-null,
            // because a null string from the parcel throws at its !! assertion.
            return ExpressProvisionContext(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExpressProvisionContext?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountType)
        dest.writeString(server)
        dest.writeString(port)
        dest.writeString(acctName)
        dest.writeString(userName)
        dest.writeString(otp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressProvisionContext> = ParcelCreator()
    }
}
