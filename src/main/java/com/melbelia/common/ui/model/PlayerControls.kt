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
