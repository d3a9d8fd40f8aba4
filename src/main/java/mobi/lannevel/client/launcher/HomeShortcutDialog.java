/*
 * Dialog that lets the user pick apps of one account and add or remove home-screen shortcuts for
 * them. onCreateView reads the account name and an optional app launch id: with an id it shows
 * that one app in install mode, otherwise it lists every app of the SQLite-backed remote provider,
 * and an install/uninstall flag picks the mode. Every row starts selected, and tapping a row
 * toggles it, shown by the account badge. OK installs or removes shortcuts for the selected apps.
 * Installed icons come from renderShortcutIcon, which scales the cached app icon to the launcher
 * icon size and overlays the account badge.
 */
package mobi.lannevel.client.launcher;

import app.cache.CachedAccount;
import app.cache.CachedAppItem;
import app.cache.IconCacheDatabase;
import app.diag.DebugLog;
import app.launcher.ShortcutHelper;
import app.launcher.SqliteAppsProvider;
import app.model.base.MediaItem;
import app.res.DimenIds;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.IntegerRes;
import app.res.LayoutRes;
import app.res.StringResIds;

import account.AceAccountManager;

import app.model.AppInfo;

import android.app.ActivityManager;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import mobi.lannevel.client.DCClientApplication;

/**
 * This class will be in charge of showing a popup in order to install/uninstall
 * an App into/from the Home Screen
 */
public class HomeShortcutDialog extends DialogFragment {
	
	/**
	 * Loaded for each view creation; it serves as the selection mark and as the fallback overlay
	 * in renderShortcutIcon, and is nulled in onDestroyView.
	 */
	private BitmapDrawable accountBadge;

	private boolean installMode;

    /**
     * Raw list of AppSelection in provider order, so adapter positions and click positions index
     * it directly.
     */
    private ArrayList selections;
	
	private class AppSelection {
		AppInfo appInfo;
		boolean selected;

		public AppSelection(AppInfo appInfo, boolean selected) {
			this.appInfo = appInfo;
			this.selected = selected;
		}
	}
	
	/**
	 * Returns null for an unknown account, the built-in default badge when the account has no
	 * stored overlay, and otherwise the decoded overlay blob.
	 */
	private static BitmapDrawable loadAccountBadge(String accountName) {
		IconCacheDatabase db = IconCacheDatabase.getInstance(DCClientApplication.getAppContext());
		CachedAccount account = db.getAccountByName(accountName);
		if (account == null)
			return null;
		byte[] blob = db.getAccountOverlayIcon(account.getId());
		if (null == blob) {
			return (BitmapDrawable) DCClientApplication.getAppContext().getResources()
					.getDrawable(DrawableIds.default_account_badge);
		} else {
			return (BitmapDrawable) Drawable.createFromStream(new ByteArrayInputStream(blob), "");
		}
	}	
	
	/**
	 * Decodes to a mutable bitmap; a null blob gives null, as do bytes BitmapFactory cannot
	 * decode.
	 */
	private static Bitmap decodeIcon(byte[] blob) {
		if (blob == null)
			return null;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inMutable = true;
		return BitmapFactory.decodeByteArray(blob, 0, blob.length, opt);
	}
	
	/**
	 * Views over selections, with one view type and each item's position as its id.
	 */
	public class AppSelectionAdapter extends BaseAdapter {

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

		@Override
		public View getView(int position, View rowView, ViewGroup parent) {
			// Inflates only when no recycled row is passed; a recycled row is fully reset below,
			// including clearing the badge for unselected items.
			if (rowView == null) {
				rowView = requireActivity().getLayoutInflater().inflate(
						LayoutRes.home_shortcut_cell, null);
			}

			AppSelection crsAppInfo = (AppSelection) getItem(position);
			MediaItem awsAppInfo = crsAppInfo.appInfo;

			ImageView icon = (ImageView) rowView.findViewById(IdRes.app_icon);
			icon.setImageBitmap(awsAppInfo.getThumbnail());

			boolean selected = crsAppInfo.selected;

			ImageView selection_mark = (ImageView) rowView
					.findViewById(IdRes.account_badge);
			if (selected) {
				selection_mark.setImageDrawable(accountBadge);
			} else {
				selection_mark.setImageDrawable(null);
			}

			TextView app_name_text = (TextView) rowView
					.findViewById(IdRes.app_name);
			app_name_text.setText(awsAppInfo.getUrl());

			return rowView;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public int getItemViewType(int arg0) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isEmpty() {
			// Reflects the selections list, so the dialog counts as empty when the provider had no
			// apps.
			return selections.size() == 0;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver arg0) {

		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver arg0) {

		}

		@Override
		public int getCount() {
			return selections.size();
		}

		@Override
		public Object getItem(int position) {
			return selections.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	/*
	 * When installing the App Name or Launch id path is provided. In order to
	 * know which app has to be shown in this mode. Otherwise the whole App list
	 * will be shown.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        String accountName = requireArguments().getString("account_name");
        accountBadge = loadAccountBadge(accountName);
		View view = inflater.inflate(LayoutRes.home_shortcut_dialog, container, false);
        RemoteApplicationsProvider remoteAppsProvider = AceAccountManager.getInstance().getRemoteAppsProvider();
		// Fails fast because getCount, getAppInfo(int) and getItem(String) are called on the
		// SQLite provider type.
		if (!(remoteAppsProvider instanceof SqliteAppsProvider))
			throw new RuntimeException("The remote app provider must support sqlite");
        SqliteAppsProvider appsProvider = (SqliteAppsProvider) remoteAppsProvider;
		String appLaunchPath = requireArguments().getString("app_launch_id");
		// Without a launch id the whole app list is shown and the flag from the arguments decides
		// install or uninstall.
		if (appLaunchPath == null) {
			installMode = requireArguments().getBoolean("install_or_uninstall_flag");

			int count = appsProvider.getCount();
			// It's initialised with true because by default all apps are
			// selected
			selections = new ArrayList(count);
			for (int i = 0; i < count; i++) {
				AppInfo appInfo = appsProvider.getAppInfo(i);
				selections.add(new AppSelection(appInfo, true));
			}
		} else {
			// A single named app is always shown in install mode, whatever the flag says.
			installMode = true;
			selections = new ArrayList(1);
			AppInfo appInfo = appsProvider.getItem(appLaunchPath);
			selections.add(new AppSelection(appInfo, true));
		}
		if (installMode) {
			requireDialog().setTitle(StringResIds.install_title);
		} else {
			requireDialog().setTitle(StringResIds.uninstall_title);
		}
		GridView gridView = (GridView) view.findViewById(IdRes.app_grid);
		gridView.setAdapter(new AppSelectionAdapter());
		// A single app gets a one-column grid.
		if (selections.size() == 1) {
			gridView.setNumColumns(1);
		}
		int portrait_rows = requireActivity().getResources().getInteger(
				IntegerRes.portrait_rows);
		// Short lists, with no more entries than the portrait row count, get half the maximum grid
		// height; for example, with 4 portrait rows and a 600 px maximum, 3 apps get a 300 px
		// grid.
		if (selections.size() <= portrait_rows) {
			int gridViewMaxHeigth = requireActivity().getResources().getDimensionPixelSize(
					DimenIds.grid_max_height);
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			params.height = gridViewMaxHeigth / 2;
			gridView.setLayoutParams(params);
		}
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/**
			 * In the Install Mode: This will select/unselect an app to be
			 * installed in the Home Screen. In the Uninstall Mode: This will
			 * select/unselect an app to be removed from the Home Screen.
			 */
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int pos,
					long arg3) {
				/*
				 * In this case it wouldn't make sense to select/deselect an one
				 * single app since at the end it would throw an empty selection
				 * force the user to push cancel and again in the App Grid one
				 * more time.
				 */
				if (selections.size() < 2)
					return;
				// Flips the stored flag and updates the mark on the tapped view directly instead
				// of rebinding the adapter; `selected` still holds the old value, so the badge
				// appears when it was false.
				boolean selected = ((AppSelection) selections.get(pos)).selected;

				((AppSelection) selections.get(pos)).selected = !selected;

				ImageView mark = (ImageView) view
						.findViewById(IdRes.account_badge);
				if (!selected) {
					mark.setImageDrawable(accountBadge);
				} else {
					mark.setImageDrawable(null);
				}
			}
		});

		Button ok_button = (Button) view.findViewById(IdRes.ok_button);
		ok_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Re-reads the account name from the arguments at click time and dismisses the
				// dialog after the shortcuts are handled.
				if (installMode) {
					String accountName = requireArguments().getString("account_name");
					installShortcuts(accountName);
				} else {
					String accountName = requireArguments().getString("account_name");
					removeShortcuts(accountName);
				}
				requireDialog().dismiss();
			}
		});

		Button cancel_button = (Button) view.findViewById(IdRes.cancel_button);
		cancel_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				requireDialog().dismiss();
			}
		});

		return view;
	}

	/**
	 * Sets only the account name and launch id, so a dialog made here without a launch id reads
	 * the install flag as false and opens in uninstall mode.
	 */
	static HomeShortcutDialog newInstance(String server_info_id,
			String launcghUrl) {
		HomeShortcutDialog f = new HomeShortcutDialog();
		Bundle args = new Bundle();
		args.putString("account_name", server_info_id);
		args.putString("app_launch_id", launcghUrl);
		f.setArguments(args);
		return f;
	}

	/**
	 * Clears the icon and badge drawables of each visible cell so those views no longer hold the
	 * bitmaps, and drops the badge reference first.
	 */
	@Override
	public void onDestroyView() {
		DebugLog.verbose("HomeShortcutDialog",
				"onDestroyView will clear all cellViews Bitmap Drawables");
		accountBadge = null;
		// Clean up references to ImageViews so bitmaps can be freed.
		View rootView = getView();
		if (rootView != null) {
			DebugLog.verbose("HomeShortcutDialog",
					"onDestroyView got non null rootView");
			GridView gridView = (GridView) rootView.findViewById(IdRes.app_grid);
			if (gridView == null) {
				DebugLog.verbose("HomeShortcutDialog",
						"onDestroyView got null gridview");
				return;
			}
			int fCount = gridView.getChildCount();
			for (int fi = 0; fi < fCount; fi++) {
				View child = gridView.getChildAt(fi);
				if (child == null)
					DebugLog.verbose("HomeShortcutDialog", "cell %d is null", fi);
				else {
					final ImageView icon = (ImageView) child
							.findViewById(IdRes.app_icon);
					if (icon == null)
						DebugLog.verbose("HomeShortcutDialog",
								"app_icon view for cell %d is null", fi);
					else {
						DebugLog.verbose("HomeShortcutDialog",
								"app_icon view for cell %d is not null", fi);
						icon.setImageDrawable(null);
					}
					final ImageView badge = (ImageView) child
							.findViewById(IdRes.account_badge);
					if (badge == null)
						DebugLog.verbose("HomeShortcutDialog",
								"account_badge view for cell %d is null", fi);
					else {
						DebugLog.verbose("HomeShortcutDialog",
								"account_badge view for cell %d is not null",
								fi);
						badge.setImageDrawable(null);
					}
				}
			}
			/*
			 * Deallocates the remaining resources; it should be the last
			 * statement.
			 */
			super.onDestroyView();
		} else {
			DebugLog.verbose("HomeShortcutDialog", "onDestroyView got null rootView");
		}
	}

	/**
	 * Counts and installs only selected apps that have a thumbnail and for which
	 * renderShortcutIcon produced an icon. The toast is singular for one app, plural for more, and
	 * not shown for zero.
	 */
	private void installShortcuts(String accountName) {
		int numApps = 0;
		for (AppSelection selection : (ArrayList<AppSelection>) selections) {
			MediaItem appInfo = selection.appInfo;
			if (selection.selected && appInfo.getThumbnail() != null) {
				BitmapDrawable icon = renderShortcutIcon(accountName,
						appInfo.getDescription());
				if (icon != null) {
					numApps++;
					ShortcutHelper.installShortcut(accountName,
							appInfo.getDescription(), appInfo.getUrl(),
							icon.getBitmap());
				}
			}
		}
		if (numApps == 1) {
			Toast.makeText(requireActivity(),
					"Installed " + numApps + " icon in the Home Screen",
					Toast.LENGTH_LONG).show();
		} else if (numApps > 1) {
			Toast.makeText(requireActivity(),
					"Installed " + numApps + " icons in the Home Screen",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Uses the same thumbnail filter as installing but needs no icon, so every selected app with a
	 * thumbnail is counted and removed.
	 */
	private void removeShortcuts(String accountName) {
		int numApps = 0;
		for (AppSelection selection : (ArrayList<AppSelection>) selections) {
			MediaItem appInfo = selection.appInfo;
			if (selection.selected && appInfo.getThumbnail() != null) {
				numApps++;
				ShortcutHelper.uninstallShortcut(accountName,
						appInfo.getDescription(), appInfo.getUrl());
			}
		}
		if (numApps == 1) {
			Toast.makeText(requireActivity(),
					"Removed " + numApps + " icon from the Home Screen",
					Toast.LENGTH_LONG).show();
		} else if (numApps > 1) {
			Toast.makeText(
					requireActivity(),
					"Removed " + numApps + " icons from the Home Screen",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns null when the account is unknown or the app has no stored icon blob. The app icon is
	 * stretched on each axis to a square of the launcher's large icon size; for example, a 48x32
	 * icon at size 96 gets scales 2.0 and 3.0. The overlay is then stretched to the same square
	 * and drawn on top.
	 */
	public BitmapDrawable renderShortcutIcon(String accountName,
			String descAppInfo) {

		Bitmap app_icon;
		IconCacheDatabase db = IconCacheDatabase.getInstance(DCClientApplication.getAppContext());
		CachedAccount account = db.getAccountByName(accountName);
		if (account == null)
			return null;
		byte[] account_overlay_icon = db.getAccountOverlayIcon(account.getId());
		CachedAppItem item = db.getAppItem(account.getId(), descAppInfo);
		byte[] native_icon_blob = db.getAppItemIconBlob(account.getId(), item.getId());
		if (native_icon_blob == null)
			return null;
		app_icon = decodeIcon(native_icon_blob);

		ActivityManager am = (ActivityManager) DCClientApplication.getAppContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		int size = am.getLauncherLargeIconSize();

		// The square canvas takes the decoded icon's bitmap config.
		Bitmap pre_icon = Bitmap.createBitmap(size, size, app_icon.getConfig());
		Canvas canvas = new Canvas(pre_icon);
		
		float scaleXF = size / (float) app_icon.getWidth();
		float scaleYF = size / (float) app_icon.getHeight();

		Matrix matrix = new Matrix();
		matrix.postScale(scaleXF, scaleYF);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Filtering and dithering smooth the scaled bitmaps.
		paint.setFilterBitmap(true);
		paint.setDither(true);
		canvas.drawBitmap(app_icon, matrix, paint);
		
		// The cached account overlay takes priority; the badge loaded in onCreateView is used only
		// when the cache has none, and with neither the icon gets no overlay.
		if (account_overlay_icon!=null) {
			Bitmap overlay_imp = decodeIcon(account_overlay_icon);
			scaleXF = size / (float) overlay_imp.getWidth();
			scaleYF = size / (float) overlay_imp.getHeight();
			matrix = new Matrix();
			matrix.postScale(scaleXF, scaleYF);
			canvas.drawBitmap(overlay_imp, matrix, paint);
		} else if (accountBadge!=null) {
			Bitmap overlay_imp = accountBadge.getBitmap();
			scaleXF = size / (float) overlay_imp.getWidth();
			scaleYF = size / (float) overlay_imp.getHeight();
			matrix = new Matrix();
			matrix.postScale(scaleXF, scaleYF);
			canvas.drawBitmap(overlay_imp, matrix, paint);
		}
		BitmapDrawable final_icon = new BitmapDrawable(DCClientApplication.getAppContext()
				.getResources(), pre_icon);
		return final_icon;
	}
}
