/*
 * Robolectric tests that drive the app's screens against a local HTTP server on port 8102 and a
 * billing service that sells nothing. Each test instance serves stubs/configuration.json and stops
 * the server afterwards. The start helper idles the main looper until an activity's lifecycle
 * coroutines finish, so assertions see fetched data. The cases cover splash, injection, the lobby,
 * the biography, and offline, failed and unanswered fetches.
 */
package com.tormerio.btsfakevideocall

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tormerio.btsfakevideocall.model.ArtistApi
import com.tormerio.btsfakevideocall.ui.biography.BiographyActivity
import com.tormerio.btsfakevideocall.ui.chat.ChatActivity
import com.tormerio.btsfakevideocall.ui.main.MainActivity
import com.tormerio.btsfakevideocall.ui.news.NewsActivity
import com.tormerio.btsfakevideocall.ui.ringing.RingingActivity
import com.tormerio.btsfakevideocall.ui.splash.SplashActivity
import configserver.ConfigServer
import java.net.ServerSocket
import java.nio.file.Path
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import playstore.PlayStoreBilling

/**
 * RecyclerView has children only for laid-out rows, and the lobby test reads all seven names from
 * children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test binds a fresh server; a server left
     * running would make the bind fail.
     */
    private var server = ConfigServer.start(Path.of("stubs/configuration.json"))

    init {
        // Registered before any activity starts, so the billing library finds a service to bind
        // to.
        PlayStoreBilling.install(app)
    }

    @After
    fun stopServer() = server.stop(0)

    private fun <T : AppCompatActivity> start(screen: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Idles at least once, then again while any coroutine is running; a fetch that never ends
        // would loop here forever.
        do ShadowLooper.idleMainLooper() while (fetching(activity))
        return activity
    }

    // the configuration is fetched off the main thread, then handled on it
    private fun fetching(activity: AppCompatActivity) = activity.lifecycleScope.coroutineContext.job.children.any()

    /**
     * Suga with no image URL; the profile assertions compare against R.array.suga.
     */
    private fun biography() = start(BiographyActivity::class.java, Intent().putExtra("artist", ArtistApi("Suga", null)))

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun lines(array: Int) = app.resources.getStringArray(array).joinToString("\n")

    @Test
    fun launcherSplashOpensMain() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = start(SplashActivity::class.java, launch)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun hiltInjectsUiHelper() {
        assertNotNull(start(SplashActivity::class.java).uiHelper)
        assertNotNull(start(NewsActivity::class.java).uiHelper)
        assertNotNull(start(RingingActivity::class.java).uiHelper)
    }

    @Test
    fun lobbyListsTheArtistsAndATapOpensTheirBiography() {
        val list = start(MainActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_name).text }
        assertEquals(listOf("Suga", "J-Hope", "Kim Namjoon", "Kim Seok-jin", "Park Jimin", "Jeon Jungkook", "Kim Taehyung"), names)
        // Row 1 is J-Hope, so the biography intent must carry that artist.
        list.getChildAt(1).findViewById<View>(R.id.button_profile_image).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BiographyActivity::class.java.name, intent.component?.className)
        assertEquals("J-Hope", intent.getParcelableExtra<ArtistApi>("artist")?.name)
    }

    @Test
    fun biographyShowsTheProfileAndFacts() {
        val activity = biography()
        // The profile must equal R.array.suga joined by newlines; the offline test shows this text
        // does not depend on the fetch.
        assertEquals(lines(R.array.suga), text(activity, R.id.text_profile))
        assertEquals(lines(R.array.suga_facts), text(activity, R.id.text_facts))
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet)).state)
        assertTrue(shadowOf(activity.findViewById<View>(R.id.card_view)).animations.single() is AlphaAnimation)
    }

    @Test
    fun offlineScreensShowTheNoInternetToast() {
        // With no active network, connectivityStatus is false on every screen.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(null)
        assertNull(start(MainActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view).adapter)
        assertEquals(lines(R.array.suga), text(biography(), R.id.text_profile))
        // One toast from MainActivity and one from the biography screen.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedFetchShowsTheFailedToRetrieveToastAndASilentServerBlocksNoScreen() {
        // absent.json does not exist, so the server answers 404 and the biography shows the
        // failure toast.
        server.stop(0)
        server = ConfigServer.start(Path.of("stubs/absent.json"))
        biography()
        // With no server, both following fetches fail to connect, adding two toasts for three in
        // all.
        server.stop(0)
        start(MainActivity::class.java)
        biography()
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.failed_to_retrieve_data), ShadowToast.getTextOfLatestToast())
        // The socket accepts connections but never replies, so the fetch stays pending; use closes
        // it afterwards.
        ServerSocket(8102).use {
            // Built directly, because start's idling loop would wait on that pending fetch; setup
            // returning shows the screen is not blocked, and destroy cancels the coroutine.
            val screen = Robolectric.buildActivity(BiographyActivity::class.java).setup()
            assertTrue(fetching(screen.get()))
            screen.destroy()
        }
    }

    @Test
    fun chatAndVideoOpenTheirScreensWithTheArtistsName() {
        // Each pass opens a fresh Suga biography, clicks one button and starts the recorded
        // intent, which must title its screen Suga.
        for ((button, screen) in listOf(R.id.button_chat to ChatActivity::class.java, R.id.button_video to RingingActivity::class.java)) {
            val activity = biography()
            activity.findViewById<View>(button).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            assertEquals("Suga", start(screen, intent).title)
        }
    }

    @Test
    fun backButtonAndHomeCloseTheBiography() {
        val activity = biography()
        activity.findViewById<View>(R.id.button_back).performClick()
        assertTrue(activity.isFinishing)
        val other = biography()
        assertTrue(other.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(other.isFinishing)
    }

    @Test
    fun unpaidBiographyHidesTheNativeTemplateOnNoFill() {
        // Billing sells nothing and native ads never load in these tests, so the unpaid screen
        // hides the template.
        assertEquals(View.GONE, biography().findViewById<View>(R.id.my_template).visibility)
    }
}
