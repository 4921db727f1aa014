/*
 * Holds one app record that kotlinx.serialization can decode and that Android can pass between
 * components as a Parcelable. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order through the positional
 * constructor, so the two lists must change together whenever a field is added, removed or
 * reordered. VersionCode, the only non-string field, carries an extra int flag so that null
 * survives the round trip.
 */
package com.quanotix.redstorev2.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Apps(
    var AppTitle: String? = null,
    var ID: String? = null,
    var Sort: String? = null,
    var Icon: String? = null,
    var Picture: String? = null,
    var CategoryTitle: String? = null,
    var Version: String? = null,
    var VersionCode: Int? = null,
    var Package: String? = null,
    var Apk: String? = null,
    var Description: String? = null,
    var FileSize: String? = null,
    var ScreenShot1: String? = null,
    var ScreenShot2: String? = null,
    var ScreenShot3: String? = null,
    var ScreenShot4: String? = null,
    var ScreenShot5: String? = null,
    var ScreenShot6: String? = null,
    var CreationTime: String? = null,
    var UpdateTime: String? = null
):Parcelable {
    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Recomputed on each access. Null slots are dropped but the order is kept, so with only
     * ScreenShot1 and ScreenShot3 set the list has two elements. Empty strings stay in.
     */
    val screenShots: List<String> get() =
        listOf(ScreenShot1,ScreenShot2,ScreenShot3,ScreenShot4,ScreenShot5,ScreenShot6).filterNotNull()

    companion object {
        // Android looks up a static CREATOR field to rebuild the object, and @JvmField makes this
        // property that static field.
        @JvmField
        val CREATOR: Parcelable.Creator<Apps> = Creator()
    }

    class Creator : Parcelable.Creator<Apps> {
        override fun createFromParcel(parcel: Parcel): Apps {
            // The arguments are positional. The VersionCode read takes one int when the flag is 0
            // and two when it is 1, for example 1 then 42.
            return Apps(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a zero flag marks a missing VersionCode
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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

        override fun newArray(size: Int): Array<Apps?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(AppTitle)
        out.writeString(ID)
        out.writeString(Sort)
        out.writeString(Icon)
        out.writeString(Picture)
        out.writeString(CategoryTitle)
        out.writeString(Version)
        // presence flag, then the value when VersionCode is set
        val versionCode = VersionCode
        if (versionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(versionCode)
        }
        out.writeString(Package)
        out.writeString(Apk)
        out.writeString(Description)
        out.writeString(FileSize)
        out.writeString(ScreenShot1)
        out.writeString(ScreenShot2)
        out.writeString(ScreenShot3)
        out.writeString(ScreenShot4)
        out.writeString(ScreenShot5)
        out.writeString(ScreenShot6)
        out.writeString(CreationTime)
        out.writeString(UpdateTime)
    }
}
