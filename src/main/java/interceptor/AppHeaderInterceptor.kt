/*
 * Subclasses HeaderVersionInterceptor, overriding both header hooks with empty bodies.
 */
package interceptor

import com.melbelia.common.data.common.network.api.interceptor.HeaderVersionInterceptor

class AppHeaderInterceptor : HeaderVersionInterceptor() {
    override fun addVersionHeaders() {}
    override fun addClientHeaders() {}
}
