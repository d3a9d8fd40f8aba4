/*
 * Supplies the app cells of a launcher grid in one of two modes. With a page source it shows a
 * fixed slice of that repository. Otherwise it shows any shortcut entries first and then the apps
 * of appList, and an active text filter replaces both with its matches. computeCount and
 * getAppItem both check pageSource first and then filteredItems, so they agree on what each
 * position holds. Repository changes arrive through onDataChanged and are posted to the UI thread.
 * releaseIcons drops the activity and data sources, after which onDataChanged does nothing.
 */
package mobi.lannevel.client.launcher;

import account.AceAccountManager;
import app.diag.DebugLog;
import app.launcher.ShortcutAwareAppsProvider;
import app.model.AppInfo;
import app.model.base.MediaItem;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutRes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter implements Filterable, AppRepository.DataListener {

    /**
     * One page of a paged launcher: pageSize apps of the repository from firstPosition on (see
     * AppGridFragment), without shortcuts or filtering.
     */
    public AppGridAdapter(Activity activity, AppRepository appRepository, int firstPosition, int pageSize, int cellWidth, int cellHeight) {
	this.activity = activity;
	this.pageSource = appRepository;
	this.firstPosition = firstPosition;
	this.pageSize = pageSize;
	// "#ffffffff" is opaque white; in page mode the label color is not read from the account.
	this.labelColor = Color.parseColor("#ffffffff");
    }
    private AppRepository pageSource;
    private int firstPosition;
    private int pageSize;
    private int labelColor;

    public AppGridAdapter(Activity activity, ShortcutAwareAppsProvider appList, int iconWidth,
	    int iconHeight) {
	this.activity = activity;
	this.appList = appList;
	// The label color comes from the account's preferences and falls back to opaque white when no
	// account is set.
	try {
	    String labelColorStr = AceAccountManager.getInstance()
		    .getAccountPreferences2().getString("launcherLabelColor", "#ffffffff");

	    this.labelColor = Color.parseColor(labelColorStr);

	} catch (AceAccountManager.AccountNotSetException e1) {
	    DebugLog.warn("AppGridAdapter", "No account is set!");
	    this.labelColor = Color.parseColor("#ffffffff");
	}
    }
    /**
     * A shared, fully transparent bitmap given to padding shortcuts; getItemOrNull recognizes
     * padding entries by reference to this bitmap.
     */
    private static Bitmap placeholderIcon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);

    static {
	placeholderIcon.eraseColor(0);
    }

    private final int computeCount() {
	if (pageSource != null) {
	    // Example: pageSize 20 and 45 apps. firstPosition 40 gives min(20, 5) = 5 cells, while
	    // firstPosition 60 gives -15, which is clamped to 0.
	    return Math.max(0, Math.min(pageSize, pageSource.getAppsForAccount("").length - firstPosition));
	}
	// Filtered results replace shortcuts and apps alike; without a filter, the shortcuts come
	// before the apps.
	return filteredItems != null ? filteredItems.size()
		: appList != null ? appList.getCount() + shortcuts
		.size() : 0;
    }
    private AppFilter filter;
    private int iconWidth = 64;
    private int iconHeight = 64;
    private ArrayList shortcuts = new ArrayList();
    private Activity activity;
    private ShortcutAwareAppsProvider appList;
    private ArrayList filteredItems;

    @Override
    public synchronized void onDataChanged() {
	if (this.activity == null) {
	    return;
	}
	activity.runOnUiThread(new Runnable() {
		public void run() {
		    notifyDataSetChanged();
		}
	    });
    }

    /**
     * Requires appList to be set. Takes at most max real shortcuts and pads with empty entries up
     * to max. For example, max 8 with 3 keys gives 3 shortcuts plus "_empty_shortcut:3" to
     * "_empty_shortcut:7". With no keys the list stays empty and no padding is added.
     */
    public void fillShortcuts(int max) {
	int cnt = appList.getShortcutKeyCount();
	if (cnt > max) {
	    cnt = max;
	}
	shortcuts.clear();
	DebugLog.debug("AppGridAdapter", "adding shortcuts (max=%d,cnt=%d)", max, cnt);
	if (cnt > 0) {
	    for (int i = 0; i < cnt; i++) {
		shortcuts.add(appList.getShortcutItem(i));
	    }
	    if (cnt < max) {
		while (cnt < max) {
		    // pad up to max with empty shortcuts
		    AppInfo items = new AppInfo("_empty_shortcut:" + cnt, "", placeholderIcon, 0);
		    shortcuts.add(items);
		    cnt++;
		}
	    }
	}
	notifyDataSetChanged();
    }

    public synchronized void releaseIcons(GridView gridView) {
	// Once these are null, later onDataChanged calls return early.
	this.activity = null;
	this.appList = null;
	this.pageSource = null;
	if (gridView == null) {
	    return;
	}
	for (int i = 0, cnt = gridView.getChildCount(); i < cnt; i++) {
	    View view = gridView.getChildAt(i);
	    if (view == null) {
		continue;
	    }
	    ImageView imageView = (ImageView) view.findViewById(IdRes.appIcon);
	    if (imageView != null) {
		imageView.setImageDrawable(null);
	    }
	}
    }

    public void reloadData() {
	DebugLog.debug("AppGridAdapter", "updating the dataset: %d", computeCount());
	notifyDataSetChanged();
	DebugLog.debug("AppGridAdapter", "updated the dataset: %d", computeCount());
    }

    @Override
    public int getCount() {
	return computeCount();
    }

    public Filter getFilter() {
	if (filter == null) {
	    filter = new AppFilter();
	}
	return filter;
    }

    @Override
    public Object getItem(int arg0) {
	return null;
    }

    @Override
    public long getItemId(int arg0) {
	return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	final int count = computeCount();
	// A recycled cell is reused only if its layout kind matches: shortcut cells contain the
	// shortcutMarker view and app cells do not.
	if (filteredItems == null && position < shortcuts.size()) {
	    if (convertView == null
		    || convertView.findViewById(IdRes.shortcutMarker) == null) {
		convertView = activity.getLayoutInflater().inflate(LayoutRes.shortcutItem, null);
	    }
	} else if (convertView == null
		|| convertView.findViewById(IdRes.shortcutMarker) != null) {
	    convertView = activity.getLayoutInflater().inflate(LayoutRes.appItem, null);
	}
	if (convertView != null) {
	    // Clamps the position to 0..count-1; for example, position 7 with count 5 shows item 4.
	    int n = position >= 0 ? position : 0;
	    if (n >= count) {
		n = count - 1;
	    }

	    ImageView imageView = (ImageView) convertView.findViewById(IdRes.appIcon);

	    final MediaItem info = getAppItem(n);
	    if (info == null) {
		DebugLog.warn("AppGridAdapter", "Egads, we have no AppInfo for %d at position %d (%d)", n, position, count);
	    } else {
		Bitmap icon = info.thumbnail;
		if (icon == null) {
		    imageView.setImageResource(DrawableIds.defaultAppIcon);
		} else {
		    imageView.setImageBitmap(icon);
		}

		TextView textView = (TextView) convertView.findViewById(IdRes.appLabel);
		textView.setText(info.getUrl());
		textView.setTextColor(labelColor);
		// Both views are tagged with the clamped index, not the raw position.
		textView.setTag(n);
	    }
	    imageView.setTag(n);
	}

	return convertView;
    }

    /**
     * Checks the modes in the same order as computeCount. For example, with 3 shortcuts and no
     * filter, position 5 maps to appList.getAppInfo(2).
     */
    public AppInfo getAppItem(int position) {
	if (pageSource != null) {
	    return pageSource.getAppInfo(firstPosition + position);
	}
	if (filteredItems != null) {
	    return (AppInfo) filteredItems.get(position);
	}
	if (position < shortcuts.size()) {
	    return (AppInfo) shortcuts.get(position);
	}
	return appList.getAppInfo(position - shortcuts.size());
    }

    public AppInfo getItemOrNull(int position) {
	AppInfo appInfo = getAppItem(position);
	// Returns null for the padding entries added by fillShortcuts, which are found by their icon
	// being placeholderIcon itself.
	if (position < shortcuts.size()
		&& appInfo.getIcon() == placeholderIcon) {
	    return null;
	}
	return appInfo;
    }

    public boolean isShortcut(int l) {
	return l < shortcuts.size();
    }

    private class AppFilter extends Filter {

	protected void publishResults(CharSequence charsequence, FilterResults filterresults) {
	    // An empty query returns appList itself, which is kept only if it is an ArrayList.
	    // Otherwise filteredItems becomes null and the unfiltered shortcuts-plus-apps view comes
	    // back.
	    if (filterresults.values instanceof ArrayList) {
		filteredItems = (ArrayList) filterresults.values;
	    } else {
		filteredItems = null;
	    }
	    // With no matches the adapter reports itself invalidated rather than changed.
	    if (filterresults.count > 0) {
		notifyDataSetChanged();
	    } else {
		notifyDataSetInvalidated();
	    }
	}

	/**
	 * Runs on the Filter's worker thread. Matching is case-insensitive on getUrl(): prefix matches
	 * come first, then other substring matches, each group in list order. For example, "ma" puts
	 * "Mail" before "Email". Shortcuts are not searched.
	 */
	protected FilterResults performFiltering(CharSequence charsequence) {
	    FilterResults filterresults = new FilterResults();
	    if (charsequence == null || charsequence.length() == 0) {
		filterresults.count = appList.getCount();
		filterresults.values = appList;
	    } else {
		String s;
		int i;
		ArrayList filteredItems = new ArrayList();
		ArrayList arraylist = new ArrayList();
		s = charsequence.toString().toLowerCase();
		MediaItem appInfo;
		String s1;
		for (i = 0; i < appList.getCount(); i++) {
		    appInfo = appList.getAppInfo(i);
		    s1 = appInfo.getUrl().toLowerCase();
		    if (s1.startsWith(s)) {
			filteredItems.add(appInfo);
		    } else if (s1.contains(s)) {
			arraylist.add(appInfo);
		    }
		}

		filteredItems.addAll(arraylist);
		filterresults.values = filteredItems;
		filterresults.count = filteredItems.size();
	    }
	    return filterresults;
	}
    }
}
