package util

import com.melbelia.mobile.cablecolor.R

/**
 * The build flavour is the last part of the app's package (com.melbelia.mobile.<flavour>).
 */
class FlavorsHelper {

    private val flavor: String = R::class.java.name.removeSuffix(".R").substringAfterLast('.')

    fun isMBC(): Boolean = flavor.equals("mbc", ignoreCase = true)

    fun showContent() {
        contentShown = true
    }

    companion object {
        var contentShown: Boolean = false
            private set
    }
}
