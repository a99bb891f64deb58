/*
 * Helpers for hand-written Room DAOs. Writes run through CoroutinesRoom.execute, compile one
 * statement and wrap it in an explicit transaction. Reads build a SimpleSQLiteQuery and turn each
 * cursor row into a value with the caller's read function, either once (queryList) or again on
 * each change to the listed tables (observeList). The Cursor readers find their columns by name.
 */
package com.melbelia.common.data.common.local.impl.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The statements the hand-written DAOs run: values always travel as bound parameters.
 */

/** Runs [sql] once per item, binding each with [bind], all in one transaction. */
internal suspend fun <T> RoomDatabase.insertAll(sql: String, items: Iterable<T>, bind: (SupportSQLiteStatement, T) -> Unit) {
    CoroutinesRoom.execute(this, true, Callable {
        // One compiled statement serves all the items. clearBindings before each bind stops a
        // value from the previous item from carrying over when bind sets fewer parameters.
        val statement = compileStatement(sql)
        beginTransaction()
        try {
            items.forEach { item ->
                statement.clearBindings()
                bind(statement, item)
                statement.executeInsert()
            }
            // Reached only when every insert succeeded. An exception skips this call, so
            // endTransaction rolls back all rows of the call.
            setTransactionSuccessful()
        } finally {
            statement.close()
            endTransaction()
        }
    })
}

/** Runs an UPDATE or DELETE [sql] with [args] bound in order. */
internal suspend fun RoomDatabase.update(sql: String, vararg args: Any?) {
    CoroutinesRoom.execute(this, true, Callable {
        val statement = compileStatement(sql)
        beginTransaction()
        try {
            // Binds the args in order to placeholders 1, 2 and onward, and a null arg binds NULL.
            SimpleSQLiteQuery.bind(statement, args)
            statement.executeUpdateDelete()
            setTransactionSuccessful()
        } finally {
            statement.close()
            endTransaction()
        }
    })
}

/** Reads every row of [sql] through [read]. */
internal fun <T> RoomDatabase.readList(sql: String, args: Array<out Any?>, read: (Cursor) -> T): List<T> {
    // readList runs on the calling thread, while queryList and observeList call it inside Room's
    // coroutine helpers.
    val cursor = query(SimpleSQLiteQuery(sql, args))
    try {
        val result = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(read(cursor))
        }
        return result
    } finally {
        // The cursor closes even when read throws.
        cursor.close()
    }
}

internal suspend fun <T> RoomDatabase.queryList(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
    CoroutinesRoom.execute(this, false, Callable { readList(sql, args, read) })

/** Emits the result of [sql] again each time one of [tables] changes. */
internal fun <T> RoomDatabase.observeList(tables: Array<String>, sql: String, vararg args: Any?, read: (Cursor) -> T): Flow<List<T>> =
    CoroutinesRoom.createFlow(this, false, tables, Callable { readList(sql, args, read) })

/**
 * Parameter indexes start at 1, as in SQLite.
 */
internal fun SupportSQLiteStatement.bindNullable(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

internal fun SupportSQLiteStatement.bindNullable(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the result has no column by that
 * name.
 */
internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.longOrNull(column: String): Long? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

/**
 * The value is stored as an integer: 0 reads as false and any other value reads as true.
 */
internal fun Cursor.boolean(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0
