/*
 * Incoming-call screen titled with the name from the "artist" extra; Hilt injects uiHelper during
 * super.onCreate, before the title is set.
 */
package com.tormerio.btsfakevideocall.ui.ringing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormerio.btsfakevideocall.model.ArtistApi
import com.tormerio.btsfakevideocall.util.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class RingingActivity : Hilt_RingingActivity() {

    @Inject
    lateinit var uiHelper: UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the artist who is calling
        title = intent.getParcelableExtra<ArtistApi>("artist")?.name
    }
}
