/*
 * Gives Room access to the scans table: an insert replaces the row with the same key, and reads
 * come back as LiveData that refreshes after each write.
 */
package scan

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScan(entry: ScanEntry)

    /** The stored access points, strongest first. */
    @Query("SELECT * FROM scans ORDER BY signalStrength DESC")
    fun getScans(): LiveData<List<ScanEntry>>
}
