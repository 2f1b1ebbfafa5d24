/*
 * Shows a biography screen for the artist passed in the intent. It fills a data-bound
 * ArtistProfile from string-array resources chosen by the artist's name, and its buttons open the
 * chat or ringing screens with the same artist. A BillingProcessor started in onCreate reports
 * back through onBillingInitialized, which reads the premium subscription and loads interstitial
 * and native ads only when none is valid. Every back route goes through onBackPressed, which for
 * non-subscribers shows a loaded interstitial and finishes the activity once it closes. When
 * connectivity is available, a coroutine also fetches a remote configuration and keeps artist
 * names and an image URL from its first entry.
 */
package com.tormerio.btsfakevideocall.ui.biography

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.tormerio.btsfakevideocall.R
import com.tormerio.btsfakevideocall.databinding.ActivityBiographyBinding
import com.tormerio.btsfakevideocall.model.ArtistApi
import com.tormerio.btsfakevideocall.model.ArtistProfile
import com.tormerio.btsfakevideocall.ui.chat.ChatActivity
import com.tormerio.btsfakevideocall.ui.ringing.RingingActivity
import com.tormerio.btsfakevideocall.util.RetrofitBuilder
import com.tormerio.btsfakevideocall.util.SubscriptionDialog
import com.tormerio.btsfakevideocall.util.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_BiographyActivity as the base class. The activity passes itself as the
 * billing handler, so the BillingProcessor callbacks below arrive on this class.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class BiographyActivity : Hilt_BiographyActivity(), BillingProcessor.IBillingHandler {
    /**
     * Assigned only in onBillingInitialized, so it stays null until billing is ready and
     * hasSubscription returns false before then.
     */
    private var purchaseTransactionDetails: TransactionDetails? = null
    private var isSubscriptionUpdateSupported = false
    private lateinit var bp: BillingProcessor
    private lateinit var binding: ActivityBiographyBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Built in onBillingInitialized from the premium listing details and the processor.
     */
    private var subscriptionDialog: SubscriptionDialog? = null
    /**
     * Set by the load callback, reset to null on load failure or once the ad has shown; initIntAds
     * shows it only while it is non-null.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Taken from the first configuration entry by initConfigurations; stays null if the fetch
     * fails or the entry is missing.
     */
    private var imageAllUrl: String? = null
    private var names: List<String?>? = null

    /**
     * Injected by Hilt during super.onCreate, which is why it is first read after that call.
     */
    @Inject
    lateinit var uiHelper:UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_biography)

        // Use the toolbar as the action bar
        setSupportActionBar(binding.toolbar)

        // Without connectivity only a toast is shown and the configuration fetch is skipped; the
        // rest of the screen setup still runs.
        if (!uiHelper.connectivityStatus) {
            uiHelper.showToastNoInternet(this)
        } else {
            // The launch is tied to the activity's lifecycle, so the fetch is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                initConfigurations()
            }
        }

        //region for check subscription and hide admob if available

        bp = BillingProcessor.newBillingProcessor(this, resources.getString(R.string.play_console_license), this)

        // The connection result comes back later through onBillingInitialized or onBillingError,
        // not from this call.
        bp.initialize()

        //endregion

        //region intent data

        val artist = intent.getParcelableExtra<ArtistApi>("artist")

        //endregion

        // Init bottom sheet behaviour
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Starts collapsed, and the callback below does nothing on state changes or slides.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // animation fade in for image profile
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)

        // start animation
        binding.cardView.startAnimation(animation)

        //region button listeners

        // button back
        binding.buttonBack.setOnClickListener {
            // Calls the overridden onBackPressed, so this button also gives non-subscribers the
            // interstitial before the screen closes.
            onBackPressed()
        }

        // button chat
        binding.buttonChat.setOnClickListener {
            // startActivity returns at once, so the trace covers only building and launching the
            // intent, not the chat screen loading.
            val myTrace = Firebase.performance.newTrace("btnMessage")
            myTrace.start()

            // Forwards the same parcelable artist, which is null if the incoming intent did not
            // carry one.
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("artist", artist)
            startActivity(intent)

            myTrace.stop()
        }

        // button video
        binding.buttonVideo.setOnClickListener {
            val myTrace = Firebase.performance.newTrace("btnVideo")
            myTrace.start()

            val intent = Intent(this, RingingActivity::class.java)
            intent.putExtra("artist", artist)
            startActivity(intent)

            myTrace.stop()
        }

        //endregion

        when (artist?.name) {
            "Suga" -> {
                // Each branch picks its profile and facts arrays by an exact name match. Any other
                // name, or a null artist, leaves binding.artist unset.
                val profile = resources.getStringArray(R.array.suga).toList()
                val facts = resources.getStringArray(R.array.suga_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
            "J-Hope" -> {
                val profile = resources.getStringArray(R.array.jhope).toList()
                val facts = resources.getStringArray(R.array.jhope_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
            "Kim Namjoon" -> {
                val profile = resources.getStringArray(R.array.kimnamjoon).toList()
                val facts = resources.getStringArray(R.array.kimnamjoon_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
            "Kim Seok-jin" -> {
                val profile = resources.getStringArray(R.array.jin).toList()
                val facts = resources.getStringArray(R.array.jin_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
            "Park Jimin" -> {
                val profile = resources.getStringArray(R.array.jimin).toList()
                val facts = resources.getStringArray(R.array.jimin_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
            "Jeon Jungkook" -> {
                val profile = resources.getStringArray(R.array.jungkook).toList()
                val facts = resources.getStringArray(R.array.jungkook_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
            "Kim Taehyung" -> {
                val profile = resources.getStringArray(R.array.taehyung).toList()
                val facts = resources.getStringArray(R.array.taehyung_facts).toList()
                initArtistProfile(profile, facts, artist.imageUrl)
            }
        }
    }

    /**
     * The profile list must have at least 11 entries in this fixed order, for example index 3 is
     * the birthday and index 10 the group. A shorter array throws IndexOutOfBoundsException.
     */
    private fun initArtistProfile(profile: List<String>, facts: List<String>, imageUrl: String?) {

        val artistProfile = ArtistProfile(
                imageUrl = imageUrl,
                realName = profile[0],
                stageName = profile[1],
                position = profile[2],
                bday = profile[3],
                age = profile[4],
                height = profile[5],
                hometown = profile[6],
                bloodType = profile[7],
                zodiacSign = profile[8],
                debut = profile[9],
                supergroup = profile[10],
                facts = facts
        )

        // Assigning the binding variable makes the layout expressions show the new profile.
        binding.artist = artistProfile
    }

    private fun hasSubscription(): Boolean {
        // True only when subscription details exist, carry a purchase signature and pass the
        // processor's validation.
        val details = purchaseTransactionDetails ?: return false
        return details.purchaseInfo?.signature != null && bp.isValidTransactionDetails(details)
    }

    override fun onBillingInitialized() {

        Log.d(javaClass.simpleName, "onBillingInitialized: ")

        // Read here because the processor is connected at this point.
        isSubscriptionUpdateSupported = bp.isSubscriptionUpdateSupported

        // Refreshes the owned purchases before the subscription lookup below, so that lookup
        // reflects the store's current state.
        bp.loadOwnedPurchasesFromGoogle()

        // Looked up by the premium product id held in resources.
        purchaseTransactionDetails = bp.getSubscriptionTransactionDetails(resources.getString(R.string.premium))

        subscriptionDialog = SubscriptionDialog(this, bp.getSubscriptionListingDetails(resources.getString(R.string.premium)), isSubscriptionUpdateSupported, bp)

        if (!hasSubscription()) {

            // Ads are loaded only when no valid subscription is found.
            val adRequest = AdRequest.Builder().build()

            // interstitial ads
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                }
            })

            MobileAds.initialize(this) {}


            val adLoader = AdLoader.Builder(this, resources.getString(R.string.native_ads)).forNativeAd {

                // Sets the template's main background from a ColorDrawable built with the value
                // given here.
                val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(0xFFFFFF)).build()

                val template: TemplateView = binding.myTemplate
                template.setStyles(styles)
                template.setNativeAd(it)

            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Hides the template when no native ad arrives, so no empty placeholder is
                    // left on screen.
                    binding.myTemplate.visibility = View.GONE
                }

            }).build()

            // The result arrives in forNativeAd on success or in the listener's onAdFailedToLoad.
            adLoader.loadAd(AdRequest.Builder().build())

            adLoader.loadAd(AdRequest.Builder().build())

        } else {
            // Subscribers never see the native ad template.
            binding.myTemplate.visibility = View.GONE
        }

    }

    /**
     * Logs the event and does nothing else.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        Log.d(javaClass.simpleName, "onProductPurchased: ")
    }

    /**
     * Logs the event and does nothing else.
     */
    override fun onPurchaseHistoryRestored() {
        Log.d(javaClass.simpleName, "onPurchaseHistoryRestored: ")
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // The error code and throwable are not used; only a fixed message is logged.
        Log.d(javaClass.simpleName, "onBillingError: ")
    }

    override fun onBackPressed() {
        // Non-subscribers go through the interstitial path, which finishes the activity itself;
        // subscribers get the normal back behaviour.
        if (!hasSubscription()) {
            initIntAds()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow follows the same back path as the system and on-screen back
            // buttons.
            android.R.id.home -> {

                onBackPressed()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initIntAds() {
        if (mInterstitialAd != null) {

            mInterstitialAd?.show(this)
            // Each of the three outcomes finishes the activity. When the ad shows, the reference
            // is also cleared so the same ad is not shown again.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    finish()
                }

                override fun onAdShowedFullScreenContent() {
                    mInterstitialAd = null
                    finish()
                }
            }
        } else {
            // Reached when the ad is still loading or failed to load; the activity closes at once
            // without an ad.
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
            finish()
        }
    }

    override fun onDestroy() {

        // Releases the billing connection before the activity's own teardown.
        bp.release()

        super.onDestroy()
    }

    // region for get artist info

    suspend fun initConfigurations() {

        // Builds the client against a fixed base address.
        val retrofit = RetrofitBuilder("http://config-server.example:8102/api/")

        val api = retrofit.buildRetrofit()

        // A network IOException shows a toast and returns, leaving names and imageAllUrl
        // unchanged. Other exception types are not caught here.
        val call = try {
            api.getConfiguration()
        } catch (e: IOException) {
            uiHelper.showToastShortFailedToRetrieveData(this)
            return
        }

        // A non-successful HTTP response shows the same toast and changes nothing.
        if (call.isSuccessful) {

            val configuration = call.body()

            try {

                // Only the first configuration entry is used. For example, videos with artistName
                // "A" plus a null entry give ["A", null], and an empty or null body leaves both
                // fields null through the safe calls.
                names = configuration?.firstOrNull()?.videos?.map { it?.artistName }?.toList()
                imageAllUrl = configuration?.firstOrNull()?.imageAllUrl

            } catch (e: Exception) {
                uiHelper.showToastShortFailedToRetrieveData(this)
            }
        } else {
            uiHelper.showToastShortFailedToRetrieveData(this)
        }
    }
}
