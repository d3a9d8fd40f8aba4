/*
 * Room database whose generated subclass supplies the AccountDao through dao.
 */
package mobi.lannevel.data.db.room

import androidx.room.RoomDatabase
import dao.AccountDao

abstract class AppDatabase: RoomDatabase() {
    abstract val dao: AccountDao
}
