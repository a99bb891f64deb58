/*
 * Implements ContentRepository on one SharedPreferences instance, keeping string lists as a single
 * joined string, a set of ids, a sync timestamp and a day count, the last three under fixed keys
 * in the companion. Appends go through getItemsByGroup and then saveItems, rewriting the whole
 * joined string each time. Most writes use apply; updateItem with immediate set and getCurrentUser
 * use commit instead.
 */
package com.melbelia.common.data.common.local.impl.sharedpreferences.impl

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.repository2.ContentRepository

internal class LocalSharedPreferencesImp(
    private val preferences: SharedPreferences
) : ContentRepository {

    // Lists are stored as a single string joined with this separator
    override suspend fun saveItems(key: String, list: List<String>) = preferences.edit().putString(key, list.joinToString(separator = "/:/:/:/")).apply()

    /**
     * An absent key or null value gives an empty list; otherwise the string is split on the
     * separator saveItems joins with, so "a/:/:/:/b" becomes [a, b].
     */
    override suspend fun getItemsByGroup(key: String): List<String> = if (preferences.contains(key)) preferences.getString(key, null)
        ?.split("/:/:/:/") ?: listOf() else listOf()

    /**
     * Reads the list, adds value and rewrites it under key; with unique set, an equal existing
     * entry makes the call a no-op.
     */
    override suspend fun fetchPage(key: String, value: String, unique: Boolean) {
        val list = getItemsByGroup(key).toMutableList()
        if (unique && list.contains(value)) {
            return
        }
        list.add(value)
        saveItems(key, list)
    }

    override fun setFlag(key: String, flag: Boolean) {
        preferences.edit().also {
            it.putBoolean(key, flag)
            it.apply()
        }
    }

    /**
     * Reads the boolean written by setFlag, false when the key is missing.
     */
    override fun hasItem(key: String): Boolean = preferences.getBoolean(key, false)

    @SuppressLint("ApplySharedPref")
    override fun updateItem(key: String, value: String, immediate: Boolean) {
        preferences.edit().putString(key, value).run {
            // commit writes synchronously and returns a result that is discarded here; apply
            // queues the write in the background.
            if (immediate) {
                commit()
            } else {
                apply()
            }
        }
    }

    /**
     * Stores ids as the string set that getFavorites reads back.
     */
    override suspend fun getItemsByIds(ids: Set<String>) {
        preferences.edit().also {
            it.putStringSet(LAST_RECEIVED_CHANNELS_IDS, ids)
            it.apply()
        }
    }

    override fun getFavorites(): Set<String> = preferences.getStringSet(LAST_RECEIVED_CHANNELS_IDS, emptySet()) ?: emptySet()

    override fun setLastSyncTime(lastSyncTime: Long) = preferences.edit().putLong(RATE_LIMIT_RESET_TIME, lastSyncTime).apply()
    /**
     * 0 means no time has been stored, or remove has cleared it.
     */
    override fun getLastSyncTime(): Long = preferences.getLong(RATE_LIMIT_RESET_TIME, 0)

    /**
     * Reads the day count written by getItemById, 0 if none is stored.
     */
    override suspend fun getPageCount(): Int = preferences.getInt(EPG_RETENTION_DAYS, 0)

    override suspend fun getItemById(days: Int) {
        preferences.edit().also {
            it.putInt(EPG_RETENTION_DAYS, days)
            it.apply()
        }
    }

    override fun resolveUrl(key: String): String? = preferences.getString(key, null)

    override fun remove() = preferences.edit().remove(RATE_LIMIT_RESET_TIME).apply()

    /**
     * Clears every key in this preferences file, including the joined lists and flags, and commits
     * synchronously.
     */
    override suspend fun getCurrentUser() {
        preferences.edit().also {
            it.clear()
            it.commit()
        }
    }

    companion object {
        private const val RATE_LIMIT_RESET_TIME = "rate_limit_reset_time"
        private const val EPG_RETENTION_DAYS = "epg_retention_days"
        private const val LAST_RECEIVED_CHANNELS_IDS = "last_received_channel_ids"
    }
}
