/*
 * Implements SimpleSource over a MediaRepository and declares no members of its own.
 */
package app.data.melbelia

import ixrifen.SimpleSource
import repository2.MediaRepository

class SimpleAdapter(
    private val melbeliaRepository: MediaRepository
) : SimpleSource
