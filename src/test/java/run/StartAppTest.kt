package run

import com.melbelia.mobile.MobileApp
import com.melbelia.mobile.ui.section.authorization.login.LoginActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The README's start command: the app starts against the stand-ins and its launcher screen is written to target/run. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() = AppRun.startServers()
        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun appStartsOnTheLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is MobileApp)
        assertNotNull(GlobalContext.getOrNull())
        val activity = AppRun.launch()
        assertTrue(activity is LoginActivity)
        AppRun.settle()
        val texts = Screen.capture(activity, "start")
        assertTrue(texts.toString(), texts.isNotEmpty())
    }
}
