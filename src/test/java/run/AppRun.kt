package run

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import run.Views.shown
import run.Views.tap
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import backend.StubBackend
import backend.StubSocketServer
import com.melbelia.mobile.cablecolor.R
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.google.android.exoplayer2.ExoPlayer
import com.melbelia.common.util.player.PlayerWrapper
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Runs the app as a user meets it: the backend and socket stand-ins on this machine, the app's hosts pointed at them by
 * their settings, then the launcher activity from the manifest and whatever each screen starts next.
 */
object AppRun {

    lateinit var backend: StubBackend
    lateinit var socket: StubSocketServer

    /** Call before the app is created (from @BeforeClass); [backend] may serve other data than the default. */
    fun startServers(backend: StubBackend = StubBackend()) {
        this.backend = backend.start()
        socket = StubSocketServer().start()
        System.setProperty("melbelia.api.v1", backend.v1Url)
        System.setProperty("melbelia.api.rest", backend.restApiUrl)
        System.setProperty("melbelia.socket", socket.url)
    }

    /** A backend stand-in serving the default data file as [edit] changes it, for tests that need other data. */
    fun backendServing(edit: (String) -> String): StubBackend = StubBackend(
        File.createTempFile("backend-data", ".json").apply { writeText(edit(File(StubBackend.DEFAULT_DATA_PATH).readText())); deleteOnExit() }
    )

    fun stopServers() {
        backend.stop()
        socket.stop()
    }

    /** Call after each test: the next test's app starts Koin again. */
    fun stopApp() {
        stopKoin()
    }

    /** Opens the activity the manifest names as the launcher, as the launcher does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // As the platform does when the app starts: the manifest's startup provider starts WorkManager (its instance
        // outlives one test's app, so only once a JVM)
        if (runCatching { WorkManager.getInstance(app) }.isFailure)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.melbelia.mobile.cablecolor.androidx-startup")
        val intent = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
        return open(intent)
    }

    /** Logs in from the launcher as a user does: the email, then the code the backend issued. Returns the next screen. */
    fun logIn(email: String): Activity {
        val login = launch()
        settle { login.requireViewById<View>(R.id.content).isShown }
        login.requireViewById<EditText>(R.id.email).setText(email)
        login.requireViewById<View>(R.id.login_button).performClick()
        settle(10000) { backend.issuedCode(email) != null && login.requireViewById<View>(R.id.code_input_layout).isShown }
        login.requireViewById<EditText>(R.id.code).setText(backend.issuedCode(email))
        login.requireViewById<View>(R.id.login_button).performClick()
        awaitStart(login, 10000)
        return next(login)
    }

    /** Waits up to [timeoutMs] for [from], or the app, to start an activity; returns its intent, or null. */
    fun awaitStart(from: Activity, timeoutMs: Long = 3000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        settle(timeoutMs) { shadowOf(from).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity() ?: app.peekNextStartedActivity()
    }

    /** Taps Home's TV tab as a user does and opens the player it starts. */
    fun openTvPlayer(home: Activity): Activity {
        val tvTab = home.requireViewById<View>(R.id.tv_player)
        settle { tvTab.isShown }
        assertTrue(tvTab.performClick())
        awaitStart(home)
        return next(home)
    }

    /** Searches [query] from Home as a user does, opens the detail of [title] (showing [plot]) and taps Play; opens the player. */
    fun openFilm(home: Activity, query: String, title: String, plot: String): Activity {
        settle(2000)
        home.shown(home.getString(R.string.title_search)).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        home.requireViewById<EditText>(R.id.search_edit_text).apply { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        settle(5000) { title in Screen.texts(home) }
        home.shown(title).tap()
        settle(5000) { plot in Screen.texts(home) }
        val detail = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager.fragments.last()
        val play = detail.requireView().requireViewById<View>(R.id.play)
        settle(5000) { play.isShown }
        play.tap()
        awaitStart(home)
        return next(home)
    }

    /** Opens the activity that [from] started last. */
    fun next(from: Activity): Activity {
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        requireNotNull(intent) { "${from.javaClass.simpleName} started nothing" }
        return open(intent)
    }

    /** Lets the main looper and the app's background work (network, database) settle, up to [timeoutMs]. */
    fun settle(timeoutMs: Long = 3000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
    }

    /** The ExoPlayer of a player screen (its base class's lazily made PlayerWrapper). */
    fun exoPlayer(player: Activity): ExoPlayer = generateSequence<Class<*>>(player.javaClass) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "playerWrapper\$delegate" } }
        .apply { isAccessible = true }.get(player).let { ((it as Lazy<*>).value as PlayerWrapper).player }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: android.content.Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: requireNotNull(intent.resolveActivity(app.packageManager)) { "nothing handles $intent" }
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
