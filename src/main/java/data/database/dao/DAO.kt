/*
 * Base for DAOs: subclasses name columns in projection and build objects from them, and readMany
 * maps every row, then closes the cursor.
 */
package data.database.dao

import android.database.Cursor

abstract class DAO<Type> {
    abstract fun projection(): Array<String>
    abstract fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): Type

    private fun columnIndexes(cursor: Cursor) = projection().map { cursor.getColumnIndexOrThrow(it) }.toMutableList()

    /**
     * Throws NoSuchElementException on an empty cursor.
     */
    fun readOne(cursor: Cursor) = readMany(cursor).first()

    fun readMany(cursor: Cursor): MutableList<Type> {
        val cursorData = mutableListOf<Type>()

        while (cursor.moveToNext()) {
            cursorData.add(cursorToObject(cursor, columnIndexes(cursor)))
        }
        cursor.close()

        return cursorData
    }
}
