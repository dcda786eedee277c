package util

import android.content.Context

import data.repository.Database

import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

object TibiaFiles {

    fun copyBundledDBFile(context: Context) {
        Timber.d("[DATABASE] Trying to copy the DB")
        // Presence of this file name is the only version check, so a new copy is made only
        // under a new name.
        if(isDatabaseAlreadyCopied(context, Database.DATABASE_NAME)){
            Timber.d("[DATABASE] Already There")
            return
        }
        // This removes every database the context lists, not only older bundled ones, before the
        // new file is written.
        deleteOldDatabases(context)
        copyDatabase(context)
    }

    private fun copyDatabase(context: Context) {
        Timber.d("[DATABASE] Copying new DB from assets")
        val outputFile = context.getDatabasePath(Database.DATABASE_NAME)
        outputFile.parentFile?.mkdirs() // this will create the parent directory if needed
        outputFile.createNewFile()
        // Both streams are closed, and a failed copy leaves no file that would pass for a copied DB.
        try {
            context.assets.open(Database.ASSETS_PATH).use { inputStream ->
                FileOutputStream(outputFile).use { outputStream -> inputStream.copyTo(outputStream) }
            }
        } catch (e: IOException) {
            outputFile.delete()
            throw e
        }
        Timber.d("[DATABASE] Copy finished")
    }

    private fun isDatabaseAlreadyCopied(context: Context, databaseName: String): Boolean {
        return context.getDatabasePath(databaseName).exists()
    }

    private fun deleteOldDatabases(context: Context) {
        Timber.d("[DATABASE] Deleting old DBs")
        val files = context.databaseList()
            .map { context.getDatabasePath(it) }

        for(file in files){
            file.delete()
        }
    }
}
