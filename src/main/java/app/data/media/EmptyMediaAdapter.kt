package app.data.media

import ixrifen.EpgFilter
import repository2.MediaRepository

class EmptyMediaAdapter(
    private val repository: MediaRepository
) : EpgFilter
