package sntp.results

import io.tempo.internal.SntpClient
import mapping.Mapper
import java.util.TreeSet

/**
 * Shared instance that creates empty result sets and turns zipped SNTP responses into a list.
 */
internal object SntpResultsCollector : ObjectFactory<Any>, Mapper<Array<Any>, List<SntpClient.Result>> {
    override fun create(): Any = TreeSet<Any>()

    /**
     * The cast is unchecked, so a non-Result element only fails when a caller reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(results: Array<Any>) = results.toList() as List<SntpClient.Result>
}
