/*
 * Room database holding the ScanEntry table at version 1 and exposing its ScanDao through
 * scanDao().
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase
import scan.ScanDao
import scan.ScanEntry

@Database(entities = [ScanEntry::class], version = 1)
abstract class MyDatabase: RoomDatabase() {
    abstract fun scanDao(): ScanDao
}
