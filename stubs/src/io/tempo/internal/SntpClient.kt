// Stand-in for Tempo's (io.tempo) SNTP client; no Maven registry serves the library. The app only
// names its result type.
package io.tempo.internal

object SntpClient {
    class Result
}
