/*
 * Starts the local servers with the backend data's mobile minimum version raised to 99.0.0,
 * launches the app, and checks that the launcher goes on to the update screen, whose capture must
 * equal its title, message and button strings in that order.
 */
package run

import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.update.UpdateNeededActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The backend asks for a newer app than this one: the update screen shows from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateNeededTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers(AppRun.backendServing {
                // The pattern allows any whitespace, so the minVersion right inside "mobile" is
                // replaced whatever the data file's spacing.
                it.replace(Regex("\"mobile\":\\s*\\{\\s*\"minVersion\":\\s*\"[^\"]*\""), "\"mobile\": {\"minVersion\": \"99.0.0\"")
            })
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun versionBelowTheMinimumOpensTheUpdateScreen() {
        val login = AppRun.launch()
        val next = AppRun.awaitStart(login, 5000)
        // If nothing starts within 5000 ms, next is null and this assertion fails.
        assertEquals(UpdateNeededActivity::class.java.name, next?.component?.className)
        val update = AppRun.next(login)
        val texts = listOf(R.string.update_needed_title, R.string.update_needed_message, R.string.update_needed_button).map(update::getString)
        assertEquals(texts, Screen.capture(update, "update_needed"))
    }
}
