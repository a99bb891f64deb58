/*
 * Wraps a VodItemSummary so it can sit in lists typed as MediaItem2.
 */
package media.response

class MediaItemContainer(val item: VodItemSummary) : MediaItem2()
