/*
 * Holds fixed sample sports content in a singleton: one match built right away, plus three private
 * lists built lazily. Two of the lists repeat three entries four times each, with random progress
 * values. The third repeats three interview entries five times, converts each one to a MediaItem
 * and shuffles the result. Each lazy list is built on its first read and then kept, so its random
 * values and shuffled order stay fixed for the life of the process.
 */
package com.melbelia.common.util.sport

import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.events.Team
import kotlin.random.Random
import kotlin.random.nextInt
import match.Match
import match.TeamStats
import event.model2.EventItem
import event.model2.SportItem

object FakeData {

    /**
     * Built when the object is first initialised, unlike the lazy lists below. The first arguments
     * of the two TeamStats, 44.8 and 55.2, add up to 100.
     */
    val fixture = Match(
        localTeam = Team(
            name = "Villareal",
            image = "https://4.bp.blogspot.com/-ZhB553822us/WVQSs7Y3_UI/AAAAAAABKRo/_Ccfw17Qtrs6P10rRDrPDRn4ae7c70JhwCLcBGAs/s1600/Villarreal%2BCF128x.png"
        ),
        awayTeam = Team(
            name = "Barcelona",
            image = "https://1.bp.blogspot.com/-1uewC_RvCHg/XeRfqbpLXOI/AAAAAAABWzE/yx5ibu00TmMzg6g5FJOYv2anME-3Z4K9QCLcBGAsYHQ/s1600/FC%2BBarcelona128x.png"
        ),
        homeTeamStats = TeamStats(44.8, 5, 1, 2, 3, 48, 23, 1, 186),
        awayTeamStats = TeamStats(55.2, 3, 2, 3, 6, 28, 19, 3, 209)
    )

    /**
     * Yields 12 items, because each of the four passes adds the three entries below, so titles
     * cycle A, B, C, A, B, C and so on. After the first read, every read returns this same mutable
     * instance.
     */
    private val EVENTS by lazy {
        mutableListOf<EventItem>().apply {
            repeat(4) {
                // A range passed to Random.nextInt includes both ends, so progress can be anything
                // from 0 to 100; each add draws again, so repeated titles get different values.
                add(
                    EventItem(
                        title = "Visita al Metropolitano",
                        image = "https://as01.epimg.net/futbol/imagenes/2021/09/09/primera/1631218055_837227_1631218340_noticia_normal_recorte1.jpg",
                        image2 = "https://cdn.example/artwork/poster_landscape.png?fm=jpg&auto=format,compress&fit=fill&w=256&h=256",
                        progress = Random.nextInt(0..100)
                    )
                )
                add(
                    EventItem(
                        title = "Rueda de prensa Betis",
                        image = "https://e00-marca.uecdn.es/assets/multimedia/imagenes/2020/07/13/15946399900375.png",
                        image2 = "https://1.bp.blogspot.com/-7gTO5OFxWRA/WVQQRLv34KI/AAAAAAABKQU/csiVa31UzOQQrPTmQvCMJCg5f6rZKLiWwCLcBGAs/s1600/Real%2BBetis128x.png",
                        progress = Random.nextInt(0..100)
                    )
                )
                add(
                    EventItem(
                        title = "José Ángel renueva con el Sevilla",
                        image = "https://fotos00.estadiodeportivo.com/2021/07/20/690x278/-sevillafc.jpg",
                        image2 = "https://marcetfootball.com/wp-content/uploads/2021/02/Sevilla-FC.png",
                        progress = Random.nextInt(0..100)
                    )
                )
            }
        }
    }

    /**
     * Same shape as EVENTS, twelve entries in a repeating three-title cycle, but with SportItem
     * elements and a different first title.
     */
    private val LIVE by lazy {
        mutableListOf<SportItem>().apply {
            repeat(4) {
                add(
                    SportItem(
                        title = "El futuro Santiago Bernabéu",
                        image = "https://as01.epimg.net/futbol/imagenes/2021/09/09/primera/1631218055_837227_1631218340_noticia_normal_recorte1.jpg",
                        image2 = "https://cdn.example/artwork/poster_landscape.png?fm=jpg&auto=format,compress&fit=fill&w=256&h=256",
                        progress = Random.nextInt(0..100)
                    )
                )
                add(
                    SportItem(
                        title = "Rueda de prensa Betis",
                        image = "https://e00-marca.uecdn.es/assets/multimedia/imagenes/2020/07/13/15946399900375.png",
                        image2 = "https://1.bp.blogspot.com/-7gTO5OFxWRA/WVQQRLv34KI/AAAAAAABKQU/csiVa31UzOQQrPTmQvCMJCg5f6rZKLiWwCLcBGAs/s1600/Real%2BBetis128x.png",
                        progress = Random.nextInt(0..100)
                    )
                )
                add(
                    SportItem(
                        title = "José Ángel renueva con el Sevilla",
                        image = "https://fotos00.estadiodeportivo.com/2021/07/20/690x278/-sevillafc.jpg",
                        image2 = "https://marcetfootball.com/wp-content/uploads/2021/02/Sevilla-FC.png",
                        progress = Random.nextInt(0..100)
                    )
                )
            }
        }
    }

    /**
     * Runs once, after fixture is built, and forces none of the lazy lists.
     */
    init {
        // The drawn value is discarded.
        Random.nextInt(0..100)
    }

    /**
     * Five passes of three adds give 15 entries with progress fixed at 0. The list is then mapped
     * and shuffled, so its order is random but set once, on first read.
     */
    private val INTERVIEWS by lazy {
        mutableListOf<SportItem>().apply {
            repeat(5) {
                // Each title puts a second line after a br tag and wraps it in small tags, so the
                // string carries inline markup rather than plain text.
                add(
                    SportItem(
                        title = "Entrevista con Quinteros<br>" +
                                "<small>6 de Mayo de 2021</small>",
                        image = "https://www.elportaldeportivo.com/u/fotografias/m/2021/9/28/f608x342-4091_33814_0.jpeg",
                        image2 = "https://1.bp.blogspot.com/-7gTO5OFxWRA/WVQQRLv34KI/AAAAAAABKQU/csiVa31UzOQQrPTmQvCMJCg5f6rZKLiWwCLcBGAs/s1600/Real%2BBetis128x.png",
                        progress = 0
                    )
                )
                add(
                    SportItem(
                        title = "Entrevista con Diego Simeone<br>" +
                                "<small>22 de Abril de 2021</small>",
                        image = "https://cope-cdnmed.agilecontent.com/resources/jpg/0/6/1601116489260.jpg",
                        image2 = "https://cdn.example/artwork/poster_landscape.png?fm=jpg&auto=format,compress&fit=fill&w=256&h=256",
                        progress = 0
                    )
                )
                add(
                    SportItem(
                        title = "Entrevista con Zinedine Zidane<br>" +
                                "<small>21 de Abril de 2021</small>",
                        image = "https://e00-marca.uecdn.es/assets/multimedia/imagenes/2020/07/15/15948072339787.jpg",
                        image2 = "https://cdn.example/artwork/poster_landscape.png?fm=jpg&auto=format,compress&fit=fill&w=256&h=256",
                        progress = 0
                    )
                )
            }
        }.map {
            // Only the title and image are carried over, as the third and eighth arguments. image2
            // and progress are dropped, every other argument is a fixed null, empty, zero or false
            // value, and the type is always MediaType.FILM.
            MediaItem(
                null,
                "",
                it.title,
                null,
                0L,
                0L,
                null,
                it.image,
                emptyList(),
                null,
                null,
                "",
                MediaType.FILM,
                null,
                null,
                false
            )
        }.shuffled()
    }

}
