/*
 * Runs GetDynamicRowConfigUseCaseImp for the home rows over proxy fakes, through its
 * confirmAccessCode method. It checks ordering, grouping, the parental filter and the locale
 * check. The rows come from the fake UserRepository's fetchCategories, and every call to the fake
 * DetailsRepository increments deleted.
 */
package com.melbelia.common.domain.usecase.core.imp

import api.model.Result2
import app.core.contract.TokenProvider
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.util.DeviceInfo
import flags.FlagProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shell.ShellCommandExecutor
import androidx.diffing.MacAddressProvider
import repository2.UserRepository
import repository3.DetailsRepository
import rows.ChannelGroupRow
import rows.DynamicRow
import rows.MediaTypeRow
import rows.NestedRow
import java.lang.reflect.Proxy

/** The dashboard's rows: ordered by position, rows sharing one merged into a group; the parental mode keeps channel rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetDynamicRowConfigUseCaseImpTest {

    /**
     * Proxies interface T and answers every call by the method's name alone.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun channels(id: String, position: Int) = ChannelGroupRow("g", emptyList(), id, id, listOf("home"), true, position, "")
    private fun films(id: String, position: Int) = MediaTypeRow(emptyList(), emptyList(), MediaType.FILM, id, id, listOf("home"), true, position, "")

    /**
     * Counts calls to the DetailsRepository fake; JUnit builds a new instance for each test, so it
     * starts at 0 each time.
     */
    private var deleted = 0

    /**
     * The default locale is the device's own, so the fake TokenProvider's answer matches and the
     * rows are kept.
     */
    private fun rows(stored: List<DynamicRow>, locale: String = DeviceInfo.getLocaleString(), parental: Boolean = false): List<DynamicRow> =
        runBlocking {
            // The fifth dependency's type is inferred from the constructor, and any call on it
            // fails.
            val result = GetDynamicRowConfigUseCaseImp(
                fake<UserRepository> { if (it == "fetchCategories") Result2.Success(stored) else error(it) },
                fake<DetailsRepository> { deleted++; Result2.Success(Unit) },
                fake<TokenProvider> { locale },
                DeviceInfo(RuntimeEnvironment.getApplication(), ShellCommandExecutor(null), "", MacAddressProvider()),
                fake { error(it) },
                fake<FlagProvider> { false },
            ).confirmAccessCode("home", parental)
            (result as Result2.Success).value
        }

    @Test
    fun rowsAreOrderedAndRowsSharingAPositionAreGrouped() {
        // Positions a=1, b=2 and c=2 give a, then a group at 2 titled b that holds b and c.
        val result = rows(listOf(films("b", 2), channels("a", 1), films("c", 2)))
        assertEquals(listOf("a", "b"), result.map { it.title })
        assertEquals(listOf("b", "c"), (result[1] as NestedRow).childRows.map { it.title })
        // Parental mode keeps only the channel row a.
        assertEquals(listOf("a"), rows(listOf(films("b", 2), channels("a", 1)), parental = true).map { it.title })
    }

    @Test
    fun rowsStoredForAnotherLocaleAreDropped() {
        // With a locale of xx_XX no rows are returned, and the delete fake is called once.
        assertEquals(emptyList<DynamicRow>(), rows(listOf(channels("a", 1)), locale = "xx_XX"))
        assertEquals(1, deleted)
    }
}
