/*
 * Chat screen whose title is the name from the "artist" extra; a missing extra or name leaves the
 * title null.
 */
package com.tormerio.btsfakevideocall.ui.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormerio.btsfakevideocall.model.ArtistApi

class ChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the artist to chat with
        title = intent.getParcelableExtra<ArtistApi>("artist")?.name
    }
}
