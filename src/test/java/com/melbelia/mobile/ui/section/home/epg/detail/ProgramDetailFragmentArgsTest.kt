/*
 * Checks that the programme detail screen's navigation arguments give back an equal EPGItem after
 * it is put in a Bundle, written to a Parcel and read back. It also checks that a Bundle without
 * the item is refused.
 */
package com.melbelia.mobile.ui.section.home.epg.detail

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import com.melbelia.common.domain.model.EPGItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramDetailFragmentArgsTest {

    private val item = EPGItem(
        "News", "Today's news", 1_000L, 2_000L, false, "http://stream/1", null, null, null,
        "ch1", "2024", "ES", "TP", listOf("news"), emptyList(), listOf("Ana")
    )

    @Test
    fun programmeTravelsThroughAParcelledBundle() {
        // The item is stored under the "epg_item" key, the one fromBundle is expected to read.
        val bundle = Bundle().apply { putParcelable("epg_item", item) }
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        // Rewinds the parcel so readBundle starts where writeBundle began; otherwise the read
        // would start past the written data.
        parcel.setDataPosition(0)
        val read = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        assertEquals(item, ProgramDetailFragmentArgs.fromBundle(read).epgItem)
    }

    @Test
    fun missingProgrammeIsRefused() {
        // An empty Bundle has no "epg_item" entry, and the test expects fromBundle to throw
        // IllegalArgumentException instead of returning arguments.
        assertThrows(IllegalArgumentException::class.java) { ProgramDetailFragmentArgs.fromBundle(Bundle()) }
    }
}
