/*
 * Supplies the coroutine IO dispatcher to code that takes a DispatcherProvider.
 */
package dispatchers

import com.melbelia.common.util.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImpl : DispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
}
