/*
 * Gives one SDK instance a database with row-level insert, query, count, update, delete and reset.
 * Each call is passed on unchanged to a DatabaseDao. The DatabaseHelper is built once from the
 * instance's DatabaseConfig and shared by that dao, so every call on one manager goes through the
 * same helper.
 */
package database

import core.model.SdkInstance
import core.model.database.QueryParams
import core.model.database.WhereClause
import core.storage.DatabaseConfig
import android.content.ContentValues
import android.content.Context
import android.database.Cursor

internal class DatabaseManager(private val context: Context, private val sdkInstance: SdkInstance) {

    /**
     * Built when the manager is constructed, so DatabaseConfig.getConfig is read once per manager,
     * not once per call.
     */
    private val helper = DatabaseHelper(
        context,
        DatabaseConfig.getConfig(sdkInstance),
        sdkInstance
    )
    private val dao = DatabaseDao(helper)

    fun insertAll(tableName: String, contentValues: List<ContentValues>) =
        dao.insertAll(tableName, contentValues)

    fun resetDatabase() = dao.resetDatabase()

    fun deleteRows(tableName: String, whereClause: WhereClause?): Int =
        dao.deleteRows(tableName, whereClause)

    fun insertRow(tableName: String, contentValue: ContentValues): Long =
        dao.insertRow(tableName, contentValue)

    /**
     * The cursor is handed back open, and nothing in this class closes it.
     */
    fun queryRows(tableName: String, queryParams: QueryParams): Cursor =
        dao.queryRows(tableName, queryParams)

    fun countRows(tableName: String): Long = dao.countRows(tableName)

    fun updateRows(tableName: String, contentValue: ContentValues, whereClause: WhereClause?): Int =
        dao.updateRows(tableName, contentValue, whereClause)
}
