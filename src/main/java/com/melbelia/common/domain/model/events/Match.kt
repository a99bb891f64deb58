/*
 * A match between two Teams in a Tournament, with optional scores, made Parcelable. writeToParcel
 * writes both Teams inline, then the date, both scores behind 0/1 presence flags, the image, the
 * finished flag and the tournament name, and CREATOR reads them back in the same order. The
 * home-named getters and the companion invoke expose home/away names over the local/away fields.
 */
package com.melbelia.common.domain.model.events

import android.os.Parcel
import android.os.Parcelable

data class Match(
    val local: Team,
    val away: Team,
    val date: String,
    val localScore: Int?,
    val awayScore: Int?,
    val image: String?,
    val finished: Boolean,
    val tournament: Tournament
) : Parcelable {
    val homeTeam: Team get() = local
    val awayTeam: Team get() = away
    val homeScore: Int? get() = localScore

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Teams are written with no length or flag, so reading depends on each Team consuming
            // exactly the two strings it wrote.
            local.writeToParcel(dest, flags)
            away.writeToParcel(dest, flags)
            writeString(date)
            // For example, localScore 2 with awayScore null writes 1, 2, 0.
            if (localScore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(localScore)
            }
            if (awayScore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(awayScore)
            }
            writeString(image)
            writeInt(if (finished) 1 else 0)
            // The tournament is written by name, and Tournament.valueOf throws if that name is not
            // a current constant.
            writeString(tournament.name)
        }
    }

    companion object {
        /**
         * The home-named parameters let callers pass homeTeam, homeScore and the rest as named
         * arguments, which are then forwarded positionally to the constructor.
         */
        operator fun invoke(
            homeTeam: Team,
            awayTeam: Team,
            date: String,
            homeScore: Int?,
            awayScore: Int?,
            image: String?,
            finished: Boolean,
            tournament: Tournament
        ): Match = Match(homeTeam, awayTeam, date, homeScore, awayScore, image, finished, tournament)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Match> {
            override fun createFromParcel(parcel: Parcel): Match {
                return Match(
                    local = Team.CREATOR.createFromParcel(parcel),
                    away = Team.CREATOR.createFromParcel(parcel),
                    date = parcel.readString()!!,
                    localScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                    awayScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                    image = parcel.readString(),
                    finished = parcel.readInt() != 0,
                    tournament = Tournament.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
        }
    }
}
