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
import org.junit.Assert.assertEquals
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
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

    /**
     * Koin's module check, as koin-test (not served for this Koin) does it: every definition of every module resolves.
     * A definition that takes parameters from its caller is left to the screens that pass them; those that read the
     * session user are resolved once a user has logged in.
     */
    @Test
    @OptIn(KoinInternalApi::class)
    fun everyKoinDefinitionResolves() {
        AppRun.backend.makePaid("user-ana")
        AppRun.logIn("ana@example.com")
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        assertTrue(definitions.size > 100)
        val failures = definitions.mapNotNull { definition ->
            val error = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
            val causes = generateSequence(error) { it.cause }
            if (error == null || causes.any { it is NoParameterFoundException || it is DefinitionParameterException }) null
            else "$definition: ${causes.last()}"
        }
        assertEquals(emptyList<String>(), failures)
    }
}
