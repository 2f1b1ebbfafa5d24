/*
 * Launch screen that sets no layout, starts MainActivity and finishes at once, so it leaves the
 * back stack.
 */
package com.tormerio.btsfakevideocall.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormerio.btsfakevideocall.ui.main.MainActivity
import com.tormerio.btsfakevideocall.util.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var uiHelper: UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(Intent(this, MainActivity::class.java))
        // Without finish, back from MainActivity would return to this empty screen.
        finish()
    }
}
