/*
 * Hilt entry point whose only member, uiHelper, Hilt fills in when the activity is created.
 */
package com.tormerio.btsfakevideocall.ui.news

import androidx.appcompat.app.AppCompatActivity
import com.tormerio.btsfakevideocall.util.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class NewsActivity : Hilt_NewsActivity() {

    @Inject
    lateinit var uiHelper: UiHelper
}
