/*
 * Subclass of MediaItem2 that carries one VodItem in item.
 */
package media.response

class VodItemHolder(
    val item: VodItem
) : MediaItem2()
