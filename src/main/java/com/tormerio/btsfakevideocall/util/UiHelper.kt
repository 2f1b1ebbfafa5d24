/*
 * Injectable helper that reads connectivity through the application context and shows the app's
 * two short toasts.
 */
package com.tormerio.btsfakevideocall.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.tormerio.btsfakevideocall.R
import javax.inject.Inject

class UiHelper @Inject constructor(private val application: Application) {

    // True when the active network is connected
    val connectivityStatus: Boolean
        get() {
            val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Recomputed on every read; no active network gives null, hence false.
            return manager.activeNetworkInfo?.isConnected == true
        }

    fun showToastNoInternet(context: Context) {
        // Shown with the caller's context rather than the application.
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show()
    }

    fun showToastShortFailedToRetrieveData(context: Context) {
        Toast.makeText(context, R.string.failed_to_retrieve_data, Toast.LENGTH_SHORT).show()
    }
}
