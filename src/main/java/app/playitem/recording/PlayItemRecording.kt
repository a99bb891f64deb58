/*
 * Exposes PlayItem's isRecorded property as an extension function that returns the same value.
 */
package app.playitem.recording

import com.melbelia.common.ui.model.PlayItem

fun PlayItem.isRecorded(): Boolean = isRecorded
