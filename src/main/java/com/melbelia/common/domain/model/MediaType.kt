/*
 * Fixed set of three media kinds; MediaItem parcels it by name.
 */
package com.melbelia.common.domain.model

enum class MediaType {
    FILM, SERIES, EPISODE
}
