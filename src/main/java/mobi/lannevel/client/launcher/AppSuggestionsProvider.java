/*
 * Answers search-suggestion queries with an in-memory cursor built fresh on each call from the
 * session's app provider. Each app returned for the typed text becomes a row holding an id, its
 * label, an IconProvider icon uri, and the label again as the query to run. Insert, delete and
 * update all throw.
 */
package mobi.lannevel.client.launcher;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import account.AceAccountManager;
import app.model.AppInfo;

import hyp.Loader;

/**
 * Search suggestions for the launcher's search (res/xml/searchable.xml): the apps of the running
 * session whose label matches the typed text, each with its icon from IconProvider. Picking one
 * searches for its label.
 */
public class AppSuggestionsProvider extends ContentProvider {

    private String projection[];

    @Override
    public boolean onCreate() {
	// The column order here must match the order of values in each row that query adds.
	projection = new String[] { BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
		SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_QUERY };
	return true;
    }

    /**
     * The search framework asks for .../search_suggest_query/<text>; an empty text suggests
     * nothing.
     */
    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] as, String s1) {
	MatrixCursor cursor = new MatrixCursor(projection);
	String filter = uri.getLastPathSegment();
	// When no text has been typed, the last segment is the suggest path itself, so that case and
	// blank text both return an empty cursor.
	if (filter == null || filter.equals(SearchManager.SUGGEST_URI_PATH_QUERY) || filter.trim().length() == 0) {
	    return cursor;
	}
	RemoteApplicationsProvider apps = AceAccountManager.getInstance().getRemoteAppsProvider();
	if (apps == null) {
	    return cursor;
	}
	int id = 0;
	// The text is trimmed before it is passed on, and ids count up from 0 in the order the apps
	// are returned.
	for (AppInfo app : apps.getAppsForAccount(filter.trim())) {
	    cursor.addRow(new Object[] { id++, app.getLabel(),
		    IconProvider.iconUri(apps.getName(), app.getLaunchId()).toString(), app.getLabel() });
	}
	return cursor;
    }

    @Override
    public String getType(Uri uri) {
	return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
	throw new UnsupportedOperationException("Suggestions are read only");
    }

    @Override
    public int delete(Uri uri, String s, String[] as) {
	throw new UnsupportedOperationException("Suggestions are read only");
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String s, String[] as) {
	throw new UnsupportedOperationException("Suggestions are read only");
    }

    static {
	Loader.l(1535640777);
    }
}
