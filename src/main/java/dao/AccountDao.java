package dao;

/**
 * Access to account_table of mobi.lannevel.data.db.room.AppDatabase (one row per account: id,
 * name, alias, the notification and virtual-device auth tokens, the notification count). No code
 * of the app queries the table yet, so it declares no query.
 */
public interface AccountDao {
}
