/*
 * Holds the display state for one program's detail screen. It fills the title, cropped image,
 * subtitle metadata, a relative time range, the started flag and progress from the EPGItem once,
 * during construction. The channel logo arrives later, after an asynchronous channel lookup
 * matches the program's epgSync. The description is cut at 800 characters when expanded is true
 * and at 300 otherwise, and descriptionCut tracks which form is showing. Playback starts with a
 * second channel lookup, and its result is delivered once through playEvent.
 */
package com.melbelia.mobile.ui.section.home.epg.detail

import android.text.format.DateUtils

import androidx.lifecycle.MutableLiveData

import api.model.Result2 as ApiResponse

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.ui.section.base.executeRequest
import com.melbelia.mobile.cablecolor.R

import androidx.diffing.ResourceResolver
import androidx.diffing.SingleEventLiveData
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import androidx.diffing.buildSubtitle

import app.livechannel.ItemDescription

import channels.GetTVChannelsUseCase

import viewutil.ImageUrlUtils
import viewutil.ViewUtils.progressPercent

class ProgramDetailViewModel(
    private val expanded: Boolean,
    private val epgItem: EPGItem,
    formatter: TimeFormatter,
    resourceResolver: ResourceResolver,
    private val timeProvider: TimeProvider,
    private val getTVChannelsUseCase: GetTVChannelsUseCase
) : BaseViewModel() {

    val title = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val time = MutableLiveData<String>()
    val channelImageUrl = MutableLiveData<String>()
    val description = MutableLiveData<ItemDescription>()
    val metadata = MutableLiveData<String>()
    val isLiveNow = MutableLiveData<Boolean>()
    private val progress = MutableLiveData<Int>()
    val playEvent = SingleEventLiveData<Pair<String, PlayEPGItem?>>()
    /**
     * Starts true only when the description is longer than the limit, which matches the form init
     * posts first. For example, with expanded false, a 500-character description starts cut.
     */
    private var descriptionCut = (epgItem.description?.length ?: 0) > (if (expanded) 800 else 300)

    init {
        with(epgItem) {
            this@ProgramDetailViewModel.title.postValue(this.title)
            imageUrl.postValue(
                ImageUrlUtils.withCropParams(
                    url = icon,
                    ar = 1.0
                )
            )
            description?.let {
                updateDescription(
                    description = it,
                    updateTruncationOnly = it.length > (if (expanded) 800 else 300)
                )
            }

            // Only the first entry of directors is used, and actor is always passed null.
            val subtitle = formatter.buildSubtitle(
                season = season,
                episode = episode,
                rating = rating,
                actor = null,
                country = country,
                director = directors.firstOrNull(),
                genres = categories,
                separator = ", "
            )
            metadata.postValue(subtitle)

            val startString = formatter.formatTimestamp(
                timeStamp = start
            )
            val endString = formatter.formatTimestamp(
                timeStamp = end
            )

            // The label is chosen by shifting start by one day. If start minus a day is today, the
            // program is tomorrow. If start plus a day is today, it was yesterday. Any other day
            // gets a weekday and day-of-month prefix from the "EEEd" pattern.
            time.postValue(
                when {
                    DateUtils.isToday(start) -> resourceResolver.getString(
                        R.string.epg_item_time_today,
                        startString,
                        endString
                    )
                    DateUtils.isToday(start - DateUtils.DAY_IN_MILLIS) -> {
                        resourceResolver.getString(
                            R.string.epg_item_time_tomorrow,
                            startString,
                            endString
                        )
                    }
                    DateUtils.isToday(start + DateUtils.DAY_IN_MILLIS) -> {
                        resourceResolver.getString(
                            R.string.epg_item_time_yesterday,
                            startString,
                            endString
                        )
                    }
                    else -> {
                        resourceResolver.getString(
                            R.string.epg_item_time_other,
                            formatter.formatWithPattern(
                                timeStamp = start,
                                pattern = "EEEd"
                            ),
                            startString,
                            endString
                        )
                    }
                }
            )

            isLiveNow.postValue(start < timeProvider.now())
            progress.postValue(epgItem.progressPercent(timeProvider.now()))
        }

        // Uses cached channels because forceUpdate is false. A non-success response leaves
        // channelImageUrl unset, and a matched channel without an imageUrl posts nothing.
        executeRequest(
            block = { getTVChannelsUseCase.execute(forceUpdate = false) },
            success = { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val channel = response.value.find { it.epgSync == epgItem.epgSync }
                        channel?.imageUrl?.let { channelImageUrl.postValue(it) }
                    }
                    else -> {}
                }
            }
        )
    }

    // Emits the program's epgSync with a playable item once the program has ended and its channel is known.
    fun onPlayClicked() {
        executeRequest(
            block = { getTVChannelsUseCase.execute(forceUpdate = false) },
            success = { channelsResponse ->
                when (channelsResponse) {
                    is ApiResponse.Success -> {
                        val channels = channelsResponse.value
                        val index = channels.indexOfFirst { it.epgSync == epgItem.epgSync }
                        // A play item needs two things: the program's end is before now, and a
                        // channel with the same epgSync exists. indexOfFirst gives -1 when nothing
                        // matches, which fails the indices check. In any other case the event
                        // still fires, but with a null item.
                        val playItem: PlayEPGItem? = if (epgItem.end < timeProvider.now() && index in channels.indices) {
                            PlayEPGItem(
                                epgItem = epgItem,
                                channelId = channels[index].id
                            )
                        } else null
                        playEvent.postValue(Pair(epgItem.epgSync ?: "", playItem))
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Flips descriptionCut before re-posting, so the new state picks the form. True shows the
     * truncated text and false shows the longer form.
     */
    fun onExpandCollapseDescriptionClicked() {
        descriptionCut = !descriptionCut
        epgItem.description?.let { updateDescription(description = it, updateTruncationOnly = descriptionCut) }
    }

    /**
     * Posts one of two forms. The first is cut to the limit, with "... " appended and expand
     * offered. The second is the longer form built in the else branch.
     */
    fun updateDescription(
        description: String,
        updateTruncationOnly: Boolean
    ) {
        this@ProgramDetailViewModel.description.postValue(
            if (updateTruncationOnly) {
                ItemDescription(
                    text = description.take(if (expanded) 800 else 300) + "... ",
                    showExpand = true,
                    false
                )
            } else {
                // The longer form strips every "(n)" and still caps the text at three times the
                // limit. With limit 300, a 500-character text keeps all 500 characters and ends
                // with a space, while a 1000-character text keeps 900 and ends with "... ".
                val rawText = description.replace("(n)", "")
                val shortText = rawText.take((if (expanded) 800 else 300) * 3)
                val endText = if (shortText.length == rawText.length) " " else "... "
                // showExpand compares the original description length, taken before "(n)" removal,
                // against the single limit, not the tripled one.
                ItemDescription(
                    text = shortText + endText,
                    showExpand = description.length > (if (expanded) 800 else 300),
                    expanded = true
                )
            }
        )
    }
}
