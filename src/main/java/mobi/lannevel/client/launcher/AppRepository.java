/*
 * Indexed app list with change listeners that the launcher grid pages read by global position.
 */
package mobi.lannevel.client.launcher;

import app.model.AppInfo;

public interface AppRepository {
	
	public static interface DataListener {
		void onDataChanged();
	}

	AppInfo[] getAppsForAccount(String accountName);
	
	AppInfo getAppInfo(int position);
	
	void addListener(DataListener dataListener);
	
	void removeListener(DataListener dataListener);

}
