/*
 * An artist's name and image URL, Parcelable so it can travel between screens as the "artist"
 * intent extra.
 */
package com.tormerio.btsfakevideocall.model

import android.os.Parcel
import android.os.Parcelable

data class ArtistApi(val name: String?, val imageUrl: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ArtistApi> {
        /**
         * Reads back in writeToParcel's order: name, then imageUrl.
         */
        override fun createFromParcel(source: Parcel) = ArtistApi(source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ArtistApi>(size)
    }
}
