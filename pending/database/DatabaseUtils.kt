package database

import core.model.SdkInstance
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object DatabaseUtils {

    @JvmStatic
    fun isFieldExists(
        sdkInstance: SdkInstance,
        database: SQLiteDatabase,
        tableName: String,
        columnName: String
    ): Boolean {
        sdkInstance.logger.log {
            "Core_DatabaseUtils isFieldExists() : TableName: $tableName, Field Name: $columnName"
        }
        val cursor: Cursor? = database.rawQuery("PRAGMA table_info($tableName)", null)
        val fields = mutableListOf<String>()
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                sdkInstance.logger.log { "Core_DatabaseUtils isFieldExists() : No info found for table." }
                return false
            }
            do {
                // Looked up on every row; if the result had no name column, no field would be
                // collected and the answer would be false.
                val nameIndex = cursor.getColumnIndex("name")

                if (nameIndex != -1) {
                    val field = cursor.getString(nameIndex)
                    fields.add(field)
                }
            } while (cursor.moveToNext())
        } catch (e: Throwable) {
            // Errors while reading the cursor are logged and not rethrown; an error from rawQuery
            // itself happens before the try and still propagates.
            sdkInstance.logger.log(1, e) { "Core_DatabaseUtils isFieldExists() : " }
        } finally {
            cursor?.close()
        }
        // On a read error the columns collected so far still decide the result
        return fields.contains(columnName)
    }

    @JvmStatic
    fun isTableExists(database: SQLiteDatabase, tableName: String): Boolean {
        var cursor: Cursor? = null
        try {
            // The name is bound as a parameter. Index and trigger rows also carry their table's
            // tbl_name, and DISTINCT folds them, so any count above zero means true.
            cursor = database.rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                arrayOf(tableName)
            )
            if (cursor != null) {
                return cursor.count > 0
            }
            // Unlike isFieldExists, this function catches nothing, so a query error reaches the
            // caller.
            return false
        } finally {
            cursor?.close()
        }
    }
}
