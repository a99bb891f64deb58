/*
 * Tracks paged loading: the current page, the total once it is known, the count of items received
 * and whether a page load is running. isLoading reads and writes loadingPage.
 */
package app.livechannel

data class MediaListPagination(
        var currentPage: Int = 1,
        var total: Int? = null,
        var loadingPage: Boolean = false,
        var received: Int = 0
) {

    var isLoading: Boolean
        get() = loadingPage
        set(value) {
            loadingPage = value
        }

    fun isComplete(): Boolean {
        // An unknown total counts as incomplete; a total of 40 with 40 received counts as
        // complete.
        return total != null && received >= total!!
    }

}
