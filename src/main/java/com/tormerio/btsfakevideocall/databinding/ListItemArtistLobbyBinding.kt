/*
 * Row binding for the artist lobby: inflate creates the row and finds its image button and name
 * text, and assigning artist writes the name into that text.
 */
package com.tormerio.btsfakevideocall.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.tormerio.btsfakevideocall.R
import com.tormerio.btsfakevideocall.model.ArtistApi

// Binding for layout/list_item_artist_lobby.xml, in the shape of the data-binding compiler's output (not run by Maven).
class ListItemArtistLobbyBinding private constructor(root: View) : ViewDataBinding(root) {
    val buttonProfileImage: ImageButton = root.findViewById(R.id.button_profile_image)
    val textName: TextView = root.findViewById(R.id.text_name)

    var artist: ArtistApi? = null
        set(artist) {
            field = artist
            // A null artist or a null name leaves the name text empty.
            textName.text = artist?.name
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
                ListItemArtistLobbyBinding(inflater.inflate(R.layout.list_item_artist_lobby, parent, attachToParent))
    }
}
