/*
 * Turns one Match into observable fields for a match detail screen, filling each field once inside
 * the constructor. Every field is set with postValue, so the values reach observers on the main
 * thread after construction rather than at once. An observer attached later still gets the latest
 * value. Nothing in the class reads the fields back; the screen observes them. The match's
 * finished flag decides both whether a title is shown and whether the related-matches list holds a
 * fixed sample set or nothing.
 */
package com.melbelia.mobile.ui.section.home.events.match

import androidx.lifecycle.MutableLiveData
import com.melbelia.common.domain.model.events.Match
import com.melbelia.common.domain.model.events.Team
import com.melbelia.common.domain.model.events.Tournament
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.util.sport.FakeData
import androidx.diffing.TimeFormatter
import repository3.DisplayNameProvider

/**
 * The constructor arguments are used only inside init and none is kept as a property, so an
 * instance cannot be pointed at another match after creation.
 */
class MatchDetailViewModel(
    match: Match,
    getLogoUseCase: DisplayNameProvider,
    formatter: TimeFormatter
) : BaseViewModel() {

    /**
     * Holds the header image address; after init it is not null, because a fixed fallback replaces
     * a missing match image.
     */
    val imageUrl = MutableLiveData<String>()
    val isLive = MutableLiveData<Boolean>()
    val matchTitle = MutableLiveData<String>()
    val homeTeam = MutableLiveData<Team>()
    val awayTeam = MutableLiveData<Team>()
    val homeScore = MutableLiveData<Int>()
    val awayScore = MutableLiveData<Int>()
    val dateLabel = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Matches shown alongside the detail; after init it holds either the repeated sample list or
     * an empty list, never null.
     */
    val matches = MutableLiveData<List<Match>>()

    /**
     * Runs once per instance. Each field is a separate LiveData, so the order of these posts is
     * not seen by observers. If one field is posted twice before the main thread runs, postValue
     * delivers only the last value.
     */
    init {
        val title = MutableLiveData<String>()

        // The elvis operator replaces only a null image; an empty string coming from the match is
        // passed through unchanged.
        imageUrl.postValue(
            match.image ?:
            "https://e00-expansion.uecdn.es/assets/multimedia/imagenes/2018/10/10/15391992975820.jpg"
        )

        title.postValue(getLogoUseCase.getDisplayName())

        isLive.postValue(match.finished)

        // Teams are posted as whole Team objects, which leaves showing names and logos to the code
        // that observes them.
        homeTeam.postValue(match.homeTeam)
        awayTeam.postValue(match.awayTeam)

        // Scores are copied from the match as given, also for a match that is not finished, so
        // observers decide whether to show them.
        homeScore.postValue(match.homeScore)

        awayScore.postValue(match.awayScore)

        isLive.postValue(match.finished)

        // For a finished match the title joins the two team names with a middle dot, so names A
        // and B give "A · B". Otherwise null is posted. postValue comes from a Java class, so
        // Kotlin does not reject the null here, and observers must handle a missing title.
        matchTitle.postValue(when {
            match.finished -> "${match.homeTeam.name} · ${match.awayTeam.name}"
            else -> null
        })

        // The label is the match's date text followed by a fixed suffix, so a date "X" becomes "X
        // | Masculino". The date is not parsed or reformatted here.
        dateLabel.postValue(
            "${match.date} | Masculino"
        )

        // Finished matches show a fixed set of sample results
        matches.postValue(when {
            (match.finished) -> {
                val games = FakeData.fixture
                // The list is built as a mutable list and then handed on as the branch value, so
                // observers see it through the read-only List type.
                val list = mutableListOf<Match>()
                // Each of the four passes appends the same twelve matches in the same order. The
                // posted list therefore has 4 × 12 = 48 entries, and entry 12 repeats entry 0.
                repeat(4) {
                    // Every sample match is built with finished = true and its own score, date
                    // text, image and tournament. The first three entries of each pass use
                    // Tournament.LIGA.
                    list += Match(
                        homeTeam = Team("Betis", "http://assets.stickpng.com/thumbs/584ad396b519ea740933a8d9.png"),
                        awayTeam = Team("Rayo", "https://3.bp.blogspot.com/-MNPPK5btOC0/WVP6PWIL7DI/AAAAAAABKLQ/PkaD1OoJexk3OPw0CaOupcXlXBKRT4aNgCLcBGAs/s1600/Rayo%2BVallecano128x.png"),
                        date = "22 OCTUBRE - 21H",
                        homeScore = 3,
                        awayScore = 2,
                        image = "https://www.rfef.es/sites/default/files/betis-rayo-0902.jpg",
                        finished = true,
                        tournament = Tournament.LIGA
                    )
                    list += Match(
                        homeTeam = Team("Getafe", "https://4.bp.blogspot.com/-GiNu-qKxhrs/WVQL9zbni8I/AAAAAAABKPI/aflIT1stsIMPvJ5gFl8zYdYDbeDSWk8fgCLcBGAs/s1600/Getafe%2BCF128x.png"),
                        awayTeam = Team("Mallorca", "https://1.bp.blogspot.com/-IvpN4ub6Odc/X4emZJvMmgI/AAAAAAABg3E/XMf00b4z8CYKdaVgHxf8JOb_Y6TWY-JIACLcBGAsYHQ/s128/RCD%2BMallorca128x.png"),
                        date = "25 OCTUBRE - 20:30h",
                        homeScore = 1,
                        awayScore = 0,
                        image = "https://img.asmedia.epimg.net/resizer/1zYo6plDKKWnqMx0HAIijOeYmFw=/736x414/cloudfront-eu-central-1.images.arcpublishing.com/diarioas/FRSPL3X7LZOS3KQZMMUI2RTOYI.jpg",
                        finished = true,
                        tournament = Tournament.LIGA
                    )
                    list += Match(
                        homeTeam = Team("Levante", "https://2.bp.blogspot.com/--hYOvPO4t0s/WVQM4ZUAsBI/AAAAAAABKPg/yhzyVRDXTeQdmJg6h6QVlnbQB0Yeu0XYgCLcBGAs/s1600/Levante%2BUD128x.png"),
                        awayTeam = Team("Valencia", "https://1.bp.blogspot.com/-NvBMmFoARJQ/XsMEa0D3noI/AAAAAAABa5Y/nccEeEXI_WMIJsQNn8W7idmI7RmMbknEQCK4BGAsYHg/Valencia%2BCF128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 2,
                        awayScore = 2,
                        image = "https://static.emisorasunidas.com/uploads/2020/06/Valencia-Levante-LaLiga-Resultado.jpg",
                        finished = true,
                        tournament = Tournament.LIGA
                    )
                    // The tournament switches to CHAMPIONS for the next three entries, then
                    // EUROPA_LEAGUE and COPA_DEL_REY follow with three each. Each pass thus holds
                    // three matches of every tournament, and the full list holds twelve of each.
                    list += Match(
                        homeTeam = Team("Leipzig", "https://1.bp.blogspot.com/-tFNSP94uWM8/XwO5WZ8BAsI/AAAAAAABelI/B2HioLlcwc4RTZuVJYBVy57qvV1x3-KfgCK4BGAsYHg/RB%2BLeipzig128x.png"),
                        awayTeam = Team("Ajax", "https://2.bp.blogspot.com/-ROzih-qrZV8/WVeT5P0MY3I/AAAAAAABK9M/rbfGc_eLXu8-s8-Oexh4zkKQCCSGGPXVgCLcBGAs/s1600/AFC%2BAjax128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 2,
                        awayScore = 2,
                        image = "https://spanish.ajax.nl/media/sqsphh1l/martinez.jpg?quality=85&rnd=132722206152570000",
                        finished = true,
                        tournament = Tournament.CHAMPIONS
                    )
                    list += Match(
                        homeTeam = Team("Oporto", "https://4.bp.blogspot.com/-Se2_RRJ8puI/WVUUF4Lx34I/AAAAAAABKdk/3nDqjOMf3gsdReDfr4ZypN1TmK8FenOsQCLcBGAs/s1600/FC%2BPorto128x.png"),
                        awayTeam = Team("Dortmund", "https://4.bp.blogspot.com/-PH2Czgtbzr4/WVUFAUz3QtI/AAAAAAABKZY/IeCKA0AbSuAzV6DxmB8NSplOFYmOiqFogCLcBGAs/s1600/Borussia%2BDortmund128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 1,
                        awayScore = 0,
                        image = "https://www.mundodeportivo.com/files/image_449_220/uploads/2016/02/18/60e72dd2caddd.jpeg",
                        finished = true,
                        tournament = Tournament.CHAMPIONS
                    )
                    list += Match(
                        homeTeam = Team("Milan", "https://1.bp.blogspot.com/-0U8qg4Z1dUw/WVd1x3quS8I/AAAAAAABK3g/x_OF2-TIDp8nDlvegCf4bDQhilCJ6feagCLcBGAs/s1600/AC%2BMilan128x.png"),
                        awayTeam = Team("Leverkusen", "https://2.bp.blogspot.com/-EJJ0ztzkWTU/WVUEcUefGzI/AAAAAAABKZM/qOc2yBTm1asGGzdzIyNQI1LW-y9tHRZEQCLcBGAs/s1600/Bayer%2B04%2BLeverkusen128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 2,
                        awayScore = 1,
                        image = "https://e.rpp-noticias.io/normal/2020/08/10/524152_981533.jpg",
                        finished = true,
                        tournament = Tournament.CHAMPIONS
                    )
                    list += Match(
                        homeTeam = Team("Roma", "https://1.bp.blogspot.com/-3oG1e3jndPY/XX2g-4H3u0I/AAAAAAABV_o/DrBiJqONjNkhF5jPrk-r5wIoIfrq_yMjQCLcBGAsYHQ/s1600/AS%2BRoma128x.png"),
                        awayTeam = Team("Tottenham", "https://1.bp.blogspot.com/-wBhKnWo3WGI/WVLu37zMXRI/AAAAAAABKAM/wcc2FuJfpQMIdYgaBSgbreF908Pcnf_MACLcBGAs/s1600/Tottenham%2BHotspur%2BFC128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 0,
                        awayScore = 0,
                        image = "https://i2-prod.football.london/incoming/article14953451.ece/ALTERNATES/s615b/0_GettyImages-1005413168.jpg",
                        finished = true,
                        tournament = Tournament.EUROPA_LEAGUE
                    )
                    // Away wins such as 1 to 3 are stored the same way as home wins; nothing here
                    // works out a winner from the two scores.
                    list += Match(
                        homeTeam = Team("Celtic", "https://2.bp.blogspot.com/-XSo85XiOECQ/WVgc8yaLumI/AAAAAAABLE0/U3z5AEOB8GAKh4IVIfKMafj5gfFKLk1uwCLcBGAs/s1600/Celtic%2BFC128x.png"),
                        awayTeam = Team("Besiktas", "https://1.bp.blogspot.com/-hipY3MTyORA/WVlRt-_A0wI/AAAAAAABLPg/9YgAEsx1WP0KGRQcWeFuAhI6FUdDHKutACLcBGAs/s1600/Besiktas%2BJK128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 1,
                        awayScore = 3,
                        image = "https://www.ceroacero.es/img/galerias/033/840033_med_champions_league_sporting_cp_v_besiktas.jpg.jpg",
                        finished = true,
                        tournament = Tournament.EUROPA_LEAGUE
                    )
                    list += Match(
                        homeTeam = Team("Atalanta", "https://3.bp.blogspot.com/-4tAAnDjVTmY/WVd2elMTrbI/AAAAAAABK34/Qu1eoI4YvPcnnAMfvM06C_ETQJXNq36NQCLcBGAs/s1600/Atalanta%2BBergamasca%2BCalcio128x.png"),
                        awayTeam = Team("West Ham", "https://1.bp.blogspot.com/-F1a9BrAACgQ/XredBEec6JI/AAAAAAABaHo/vc8K7XdR5Tgn6pgxqzC2cp1C_ah1t8mRwCLcBGAsYHQ/s1600/West%2BHam%2BUnited%2BFC128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 1,
                        awayScore = 3,
                        image = "https://as01.epimg.net/colombia/imagenes/2021/08/07/futbol/1628351614_935026_1628352083_noticia_normal.jpg",
                        finished = true,
                        tournament = Tournament.EUROPA_LEAGUE
                    )
                    list += Match(
                        homeTeam = Team("Cartagena", "https://1.bp.blogspot.com/-g_UTFWTtCkU/YAYWpR9g6xI/AAAAAAABiU8/FGvBWenOEgETRITB7ybgXSNNTZh4-UYNQCLcBGAsYHQ/s0/FC%2BCartagena128x.png"),
                        awayTeam = Team("Girona", "https://1.bp.blogspot.com/-gqCvRDzYEoM/YR8V-v4lz4I/AAAAAAABlKk/wVELKe_tr-gMqb00cpD6ua3Hu67nXKt1QCLcBGAsYHQ/s0/Girona%2BFC128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 0,
                        awayScore = 2,
                        image = "https://static2.laverdad.es/www/multimedia/202111/14/media/GALERIA-girona-cartagena/Girona%20FC%20-FC%20Cartagena%20194.jpg",
                        finished = true,
                        tournament = Tournament.COPA_DEL_REY
                    )
                    list += Match(
                        homeTeam = Team("Valladolid", "https://1.bp.blogspot.com/-PkksIK4T7sA/X4y-67POfzI/AAAAAAABg_Y/fag6f6VaGhEV0-EwMPwr-VLM5IzvrpLkgCLcBGAsYHQ/s0/Real%2BValladolid128x.png"),
                        awayTeam = Team("Tenerife", "https://2.bp.blogspot.com/-6B6xZBF63q0/WVP1yTrC6VI/AAAAAAABKJs/x2XG9Yz_-6gMVCl-VSg8dtICcxQSwv8mgCLcBGAs/s1600/CD%2BTenerife128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 0,
                        awayScore = 0,
                        image = "https://static3.elnortedecastilla.es/www/multimedia/202001/14/media/cortadas/pucela-kdKI-U901223555248hIB-1248x770@El%20Norte.jpg",
                        finished = true,
                        tournament = Tournament.COPA_DEL_REY
                    )
                    list += Match(
                        homeTeam = Team("Málaga", "https://1.bp.blogspot.com/-gKdYBAl-aFs/WVQPFauJ4KI/AAAAAAABKP4/HnV9G4LBnjsVqf-g1kb_aR9OKMqbtcx5ACLcBGAs/s1600/Malaga%2BCF128x.png"),
                        awayTeam = Team("Las Palmas", "https://4.bp.blogspot.com/-Yc5GXeAJGNE/WVQSFgtzNNI/AAAAAAABKRQ/fGTebn-AAjAAe6ACN_GNmFnya3yUzLWpwCLcBGAs/s1600/UD%2BLas%2BPalmas128x.png"),
                        date = "26 OCTUBRE - 21:30h",
                        homeScore = 2,
                        awayScore = 3,
                        image = "https://e00-marca.uecdn.es/assets/multimedia/imagenes/2016/05/14/14632500312618.jpg",
                        finished = true,
                        tournament = Tournament.COPA_DEL_REY
                    )
                }
                // The finished list of 48 entries is the value of this when branch and is posted
                // in a single call, so observers receive it at once rather than item by item.
                list
            }
            else -> emptyList()
        })
    }

}
