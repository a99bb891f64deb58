/*
 * Reads the cast item saved as JSON in the metadata of the current cast queue item, then opens the
 * matching player screen and closes itself. The cast helper is injected with this activity's
 * lifecycle, and only a MobileCastHelper can supply the queue item.
 */
package com.melbelia.mobile.ui.section.player

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cast.CastHelper
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.ui.section.player.media.MediaPlayerActivity
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivity
import com.melbelia.mobile.util.cast.MobileCastHelper
import com.google.gson.Gson as JsonConverter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CastRouterActivity : AppCompatActivity() {

    private val castHelper: CastHelper by inject { parametersOf(lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The metadata string under "cast_item" is decoded with Gson into a CastItem before it
        // picks the player.
        val castItem = (castHelper as? MobileCastHelper)
            ?.getCurrentQueueItem()
            ?.media
            ?.metadata
            ?.getString("cast_item")
            .let { JsonConverter().fromJson(it, CastItem::class.java) as CastItem }
        startActivity(
            Intent(
                this,
                if (castItem.isMediaItem) MediaPlayerActivity::class.java
                else TVPlayerActivity::class.java
            ).also { it.putExtra("cast_item", castItem) }
        )
        // Finishing here keeps this screen off the back stack, so Back from the player does not
        // land on it.
        finish()
    }
}
