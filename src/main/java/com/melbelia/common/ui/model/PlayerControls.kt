package com.melbelia.common.ui.model

data class PlayerControls(
    val visible: Boolean,
    val channelNumber: String?,
    val channelImage: String?,
    val channelName: String?,
    val liveStatus: LiveStatusIcon?,
    val programName: String?,
    val programProgress: Int?,
    val maxProgress: Int?,
    val nextProgramName: String?,
    val startTime: String?,
    val endTime: String?,
    val playPauseEnabled: Boolean,
    val restartEnabled: Boolean,
    val backwardEnabled: Boolean,
    val forwardEnabled: Boolean,
    val goToLiveVisible: Boolean,
    val tag: String?,
    val updateProgress: Boolean,
    val seekBarEnabled: Boolean
) {
    /**
     * The builder's form: the image and title are the channel's, the description is the programme
     * on air, duration is the end label, the rewind flags drive back/forward, timeshift shows
     * go-to-live, the bar can be dragged when no duration is known, and encrypted (the recording
     * time) tags the progress.
     */
    constructor(
        isPlayerControlsVisible: Boolean,
        channelNumber: String?,
        imageUrl: String?,
        title: String?,
        liveStatusImage: LiveStatusIcon?,
        description: String?,
        progress: Int?,
        maxProgress: Int?,
        descriptionLong: String?,
        duration: String?,
        startTime: String?,
        isPlayReminderVisible: Boolean,
        isTimeshiftVisible: Boolean,
        isRestartVisible: Boolean,
        isRewindEnabled: Boolean,
        isRewindVisible: Boolean,
        isDragged: Boolean,
        isAutoHidden: Boolean,
        encrypted: String?,
    ) : this(
        isPlayerControlsVisible, channelNumber, imageUrl, title, liveStatusImage, description, progress, maxProgress,
        null, startTime, duration, true, isRestartVisible, isRewindEnabled, isRewindVisible, isTimeshiftVisible,
        encrypted, true, isDragged,
    )

    /**
     * Has the same constants as LiveStatusIcon. The liveStatus property uses LiveStatusIcon, not
     * this type.
     */
    enum class LiveStatus {
        LIVE, RECORDED;
    }

    enum class LiveStatusIcon {
        LIVE, RECORDED;
    }
}
