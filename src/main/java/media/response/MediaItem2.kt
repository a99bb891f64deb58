package media.response

/**
 * An element of a media list: an EPG item (VodItemHolder) or a VOD item (MediaItemContainer).
 */
sealed class MediaItem2
