/*
 * Implements EmptySource over a MediaRepository and declares no members of its own.
 */
package app.data.melbelia

import ixrifen.EmptySource
import repository2.MediaRepository

class EmptyRepositoryAdapter(
    private val melbeliaRepository: MediaRepository
) : EmptySource
