/*
 * Fetches the remote configuration when online, in a coroutine tied to the activity's lifecycle.
 * It gives the artist list an adapter built from the first entry plus the user's subscription
 * state. Offline, or when no usable configuration arrives, a toast is shown instead.
 */
package com.tormerio.btsfakevideocall.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.anjlab.android.iab.v3.BillingProcessor
import com.tormerio.btsfakevideocall.R
import com.tormerio.btsfakevideocall.ui.artist.lobby.ArtistLobbyAdapter
import com.tormerio.btsfakevideocall.util.RetrofitBuilder
import com.tormerio.btsfakevideocall.util.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var uiHelper: UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Checked once at creation; a connection that returns later brings no fetch until the
        // activity is recreated.
        if (!uiHelper.connectivityStatus) {
            uiHelper.showToastNoInternet(this)
        } else {
            lifecycleScope.launch {
                initConfigurations()
            }
        }
    }

    // region for get the artists

    suspend fun initConfigurations() {
        // Only IOException, such as a refused connection, becomes null; other exceptions propagate
        // from the coroutine.
        val call = try {
            RetrofitBuilder("http://config-server.example:8102/api/").buildRetrofit().getConfiguration()
        } catch (e: IOException) {
            null
        }
        // A missing body or an empty list gives null, which leads to the failure toast below.
        val configuration = call?.body()?.firstOrNull()

        if (call?.isSuccessful == true && configuration != null) {
            // the billing library's own record of purchases, without binding to the store
            val bp = BillingProcessor.newBillingProcessor(this, getString(R.string.play_console_license), null)
            // Read once, so a later purchase does not reach the adapter until the list is rebuilt.
            val hasSubscription = bp.isSubscribed(getString(R.string.premium))

            findViewById<RecyclerView>(R.id.recycler_view).adapter = ArtistLobbyAdapter(
                    ArrayList(configuration.artists), hasSubscription,
                    configuration.isShowRewardedAdsBeforeArtist, configuration.chatTrialAttemptThreshold)
        } else {
            uiHelper.showToastShortFailedToRetrieveData(this)
        }
    }
}
