/*
 * Drives each player screen through the running app. It logs in, opens the player and waits until
 * ExoPlayer reports a text track group. It then opens the track selector and compares both
 * adapters' labels, and the captured screen texts, with the expected lists. Next it taps one label
 * and waits until ExoPlayer's selected group of that type carries the expected language. Finally
 * it closes and reopens the selector, and only the pick may be marked selected. The servers start
 * once per class with makePaid applied, and the app stops after each test.
 */
package run

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.melbelia.mobile.cablecolor.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import run.Views.all
import run.Views.tap
import tracks.TrackAdapter
import android.widget.TextView

/** Both players: the subtitles button opens the selector listing the stream's audio languages and subtitles; a pick is played. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
class PlayerTracksTest {

    companion object {
        @BeforeClass @JvmStatic fun servers() {
            AppRun.startServers()
            AppRun.backend.makePaid("user-ana")
        }

        @AfterClass @JvmStatic fun stopServers() = AppRun.stopServers()
    }

    @After fun stopApp() = AppRun.stopApp()

    @Test
    fun tvPlayerListsAndPlaysTheTracks() {
        val player = AppRun.openTvPlayer(AppRun.logIn("ana@example.com"))
        // The TV test picks from the audio list, so the check is on a selected audio group whose
        // first format has language "en".
        pickTracks(player, "tv_player_tracks", listOf("Spanish", "English"), listOf(off(player), "Spanish", "English"), C.TRACK_TYPE_AUDIO, "English", "en")
    }

    @Test
    fun mediaPlayerListsAndPlaysTheTracks() {
        val player = AppRun.openFilm(AppRun.logIn("ana@example.com"), "puerto", "El puerto", "Un pescador vuelve a su pueblo.")
        // The film test picks from the subtitle list, whose third row is French rather than
        // English, so the check is on a selected text group with language "fr".
        pickTracks(player, "media_player_tracks", listOf("Spanish", "English"), listOf(off(player), "Spanish", "French"), C.TRACK_TYPE_TEXT, "French", "fr")
    }

    /**
     * The first subtitle row is the app's own string for subtitles off, read from resources so the
     * expectation follows the current locale.
     */
    private fun off(player: Activity) = player.getString(R.string.subtitles_deactivated)

    /** Opens the selector with the subtitles button, checks both lists, picks [pick] ([language]) in the list of [type]. */
    private fun pickTracks(player: Activity, png: String, audio: List<String>, subtitles: List<String>, type: Int, pick: String, language: String) {
        val exo = AppRun.exoPlayer(player)
        // The selector is opened only after ExoPlayer lists a text group, so its lists are built
        // from the stream's tracks.
        AppRun.settle(10000) { exo.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT } }
        // A tap on the picture shows the controls, among them the subtitles button
        player.requireViewById<View>(R.id.exo_player_view).performClick()
        val button = player.requireViewById<View>(R.id.subtitles_button)
        // The button can be hidden or disabled until the controls show, so the click waits for
        // both.
        AppRun.settle { button.isShown && button.isEnabled }
        button.performClick()
        AppRun.settle(500)
        val audioList = player.requireViewById<RecyclerView>(R.id.audio_recycler_view)
        val subtitleList = player.requireViewById<RecyclerView>(R.id.subtitles_recycler_view)
        assertEquals(audio, (audioList.adapter as TrackAdapter).items.map { it.text })
        assertEquals(subtitles, (subtitleList.adapter as TrackAdapter).items.map { it.text })
        // Beyond the adapters' data, every label must also appear among the rendered visible
        // texts.
        assertTrue(Screen.capture(player, png).containsAll(audio + subtitles))
        val list = if (type == C.TRACK_TYPE_AUDIO) audioList else subtitleList
        // The first TextView whose text equals the pick is tapped, so with a duplicate label the
        // earlier row would be hit.
        list.all().filterIsInstance<TextView>().first { it.text == pick }.tap()
        // The selection changes after the tap, so it is awaited. The single() below then fails if
        // none, or more than one, group of that type is selected.
        AppRun.settle(5000) { exo.currentTracks.groups.any { it.type == type && it.isSelected && it.getTrackFormat(0).language == language } }
        assertEquals(language, exo.currentTracks.groups.single { it.type == type && it.isSelected }.getTrackFormat(0).language)
        // Closed and opened again, the selector shows the pick as the selected track
        player.requireViewById<View>(R.id.close).tap()
        AppRun.settle(500)
        button.performClick()
        AppRun.settle(500)
        // The reopened adapter must mark exactly one item, the pick.
        assertEquals(listOf(pick), (list.adapter as TrackAdapter).items.filter { it.selected }.map { it.text })
    }
}
