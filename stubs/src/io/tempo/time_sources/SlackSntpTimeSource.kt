// Stand-in for Tempo's (io.tempo) SNTP time source, which no Maven registry serves; the app only
// creates it and hands it to Tempo.initialize.
package io.tempo.time_sources

class SlackSntpTimeSource
