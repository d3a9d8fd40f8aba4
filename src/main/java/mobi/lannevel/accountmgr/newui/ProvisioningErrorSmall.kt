/*
 * Carries a provisioning error code, its message and optional extra details between Android
 * components as a Parcelable.
 */
package mobi.lannevel.accountmgr.newui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProvisioningErrorSmall(val code: Int, val message: String, val extraDetails: String?) : Parcelable {
    /**
     * Returns message unchanged. writeToParcel writes it in the message slot, so a round trip
     * through a Parcel keeps message as it is.
     */
    val errorString: String get() = message

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<ProvisioningErrorSmall> {
        override fun createFromParcel(parcel: Parcel): ProvisioningErrorSmall {
            // message must be non-null in the parcel or the !! assertion throws; extraDetails may
            // be null.
            return ProvisioningErrorSmall(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProvisioningErrorSmall?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(errorString)
        dest.writeString(extraDetails)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvisioningErrorSmall> = ParcelCreator()
    }
}
