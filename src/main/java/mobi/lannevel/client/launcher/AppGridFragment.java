/*
 * Shows one page of the launcher's app grid. newInstance packs the page index, popup menu resource
 * and seamless flag into the arguments. onCreateView reads them, binds the host activity as
 * LauncherListener and works out which slice of the AppRepository this page covers.
 * onActivityCreated then attaches an AppGridAdapter and a gesture detector to the GridView. A tap
 * launches the app at firstPosition plus the touched cell, a long press opens a menu whose
 * uninstall item goes through removeApp, and touch down dims the icon until the gesture ends. The
 * adapter listens to the repository only while the page is resumed.
 */
package mobi.lannevel.client.launcher;

import app.diag.DebugLog;
import app.launcher.GridLayoutCalculator;
import app.model.base.MediaItem;
import app.res.IdRes;
import app.res.LayoutRes;

import account.AceAccountManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mobi.lannevel.client.DCClientApplication;

/**
 * 
 * provides the View for one of the pages in the Launcher.
 * 
 */
public class AppGridFragment extends Fragment {

    /**
     * Notification from the AppGridFragment because of events occurred on it
     * 
     */
    public interface LauncherListener {
        /**
         * Called when the requested app should be executed.
         */
        void launchApp(String name);

        /**
         * Request to uninstall the selected application.
         */
        void uninstallApp(String appInfoDescription);

        /**
         * Is the given application blocked from being uninstalled
         */
        boolean isAppBlocked(String appInfoDescription);

        /**
         * whether the uninstallation is allowed
         */
        boolean canUninstall();

        /**
         * Called from the gesture detector's onDown, so it fires on every touch down on the grid,
         * before it is known whether the touch becomes a tap, fling or long press.
         */
        void onLaunchStarted();
    }

    private static final String TAG = "AppGridFragment";

    /**
     * Bundle keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    private static final String ARG_INDEX = "index";
    private static final String ARG_MENU_RES_ID = "menu_resource_id_for_icon_long_press";
    private static final String ARG_IS_SEAMLESS = "is_seamless_apps_mode";

    /**
     * The host activity, cast in onCreateView; it is null after onDestroy.
     */
    private LauncherListener listener;

    /**
     * Tracks the gestures on the application grid
     */
    private GestureDetector gestureDetector;

    /**
     * Contains the actual application information objects
     */
    private AppRepository appProvider;

    /**
     * Built lazily by ensureGridMetrics with the seamless flag current at that moment, so it must
     * not be created before onCreateView has read the arguments.
     */
    private GridLayoutCalculator gridMetrics;

    /**
     * Menu inflated into the long-press popup; showPopupMenu looks up its IdRes.uninstall item to
     * disable it.
     */
    private int menuResourceId;

    private boolean seamlessMode;

    /**
     * get the metrics for laying out the GridView the first time they are used
     */
    private GridLayoutCalculator ensureGridMetrics(Activity activity) {
        // The first caller, onCreateView, builds the metrics; onActivityCreated reuses the same
        // object, so cell size and page size come from one calculation.
        if (gridMetrics == null)
            gridMetrics = new GridLayoutCalculator(activity, seamlessMode);
        return gridMetrics;
    }


    /**
     * dynamic index of the current page
     */
    int pageIndex;

    /**
     * Global repository index of this page's first cell, pageIndex * itemsPerPage; for example,
     * page 2 of a 4x5 grid starts at 40. A touched cell's local position is added to it to get the
     * app index.
     */
    int firstPosition = 0;

    /**
     * The maximum number of items (rows*cols) storable in the grid
     */
    int itemsPerPage = -1;

    private AppGridAdapter adapter;

    /**
     * The view currently shown as pressed
     */
    protected View pressedView;

    /**
     * Maps a local grid position to the view to dim or to anchor a menu to: the ImageView that is
     * the first child of a LinearLayout cell, otherwise the cell itself. It returns null when
     * getChildAt finds nothing, as for the -1 that pointToPosition gives for a touch between
     * cells.
     */
    private View findIconView(GridView gridField, int position) {
        View cellView = gridField.getChildAt(position);
        // Check if we are on a text cell
        if (cellView != null && cellView instanceof LinearLayout) {
            LinearLayout cell = (LinearLayout) cellView;
            View iconView = cell.getChildAt(0);
            if (iconView instanceof ImageView) {
                cellView = iconView;
            }
        }
        return cellView;
    }

    /**
     * Resolves a global index to the item's description and hands that to the listener. It returns
     * false without calling the listener when the repository has no item there, and the tap
     * handler then logs the offset and local position.
     */
    private boolean launchApp(int position) {
        MediaItem appInfo = appProvider.getAppInfo(position);
        if (appInfo == null) {
            DebugLog.error(TAG, "Holy Guacamole, launching App %d", position);
            return false;
        }
        String appInfoDescription = appInfo.getDescription();
        listener.launchApp(appInfoDescription);
        return true;

    }

    /**
     * Restores full opacity and forgets the view. It does nothing when no view is pressed, so
     * every path that ends a gesture can call it.
     */
    private void resetPressedView() {
        if (pressedView != null) {
            pressedView.setAlpha(1.0f);
            pressedView = null;
        }
    }

    /**
     * Called in order to create a new instance of the fragment, its arguments
     * are later retrieved by {@code onCreateView}
     * 
     */
    public static final AppGridFragment newInstance(int ordinal,
            int menuResourceId, boolean isSeamlessAppsMode) {
        AppGridFragment fragment = new AppGridFragment();
        // Supply index input as an argument.
        Bundle args = new Bundle(2);
        args.putInt(ARG_INDEX, ordinal);
        args.putInt(ARG_MENU_RES_ID, menuResourceId);
        args.putBoolean(ARG_IS_SEAMLESS, isSeamlessAppsMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dims the view to half opacity and records it so resetPressedView can undo it; a null view is
     * ignored.
     */
    private void setPressedView(View v) {
        if (v != null) {
            pressedView = v;
            pressedView.setAlpha(0.5f);
        }
    }

    /**
     * localPosition is a global repository index despite its name; the click listener captures it
     * for removeApp.
     */
    private void showPopupMenu(View anchor,
            final int localPosition) {
        PopupMenu popup = new PopupMenu(getActivity(), anchor);
        popup.getMenuInflater().inflate(menuResourceId, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == IdRes.uninstall) {
                    removeApp(localPosition);
                }
                // Every item click is reported as handled, though only the uninstall item triggers
                // an action.
                return true;
            }
        });
        // The uninstall item stays visible but disabled when the listener forbids uninstalling in
        // general or blocks this particular app.
        String appDescription = appProvider.getAppInfo(localPosition).getDescription();
        if (!listener.canUninstall() || listener.isAppBlocked(appDescription)) {
            popup.getMenu().findItem(IdRes.uninstall).setEnabled(false);
        }
        popup.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView returns no view while the application is terminating, so setup is skipped
        // in that case too.
        if (DCClientApplication.isTerminating()) {
            return;
        }

        final FragmentActivity hostActivity = getActivity();
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        // initialise the grid view
        final GridView gridView = (GridView) rootView.findViewById(IdRes.app_grid);

        // Reuses the metrics computed in onCreateView so the adapter's cell size matches the
        // itemsPerPage used for firstPosition.
        GridLayoutCalculator grid = ensureGridMetrics(hostActivity);
        if (gridView == null) {
            DebugLog.debug(TAG, "Unable to locate the GridView.");
        } else {
            // The adapter gets this page's slice, from firstPosition for itemsPerPage items, and
            // the cell size.
            adapter = new AppGridAdapter(hostActivity, appProvider,
                    firstPosition, itemsPerPage, grid.getItemWidth(),
                    grid.getItemHeight());
            gridView.setAdapter(adapter);
            DebugLog.verbose(TAG, "onActivityCreated will add %s", adapter);
            // Subscribes the adapter to repository changes; onPause removes it and onResume adds
            // it back.
            appProvider.addListener(adapter);

            gestureDetector = new GestureDetector(getActivity(),
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onDown(MotionEvent e) {
                            listener.onLaunchStarted();
                            int localPos = gridView.pointToPosition((int) e.getX(),
                                    (int) e.getY());
                            View v = findIconView(gridView, localPos);
                            setPressedView(v);
                            return true;
                        }

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                float velocityY) {
                            // A fling, such as a page swipe, only clears the dimmed icon and
                            // launches nothing.
                            resetPressedView();
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            int localPos = gridView.pointToPosition((int) e.getX(),
                                    (int) e.getY());
                            View v = findIconView(gridView, localPos);
                            // Only a touch that lands on a cell opens the menu; a touch between
                            // cells finds no view.
                            if (v != null) {
                                /*
                                 * Since localPos indicates the position in the
                                 * current page (0 is always the left most for
                                 * example), here I need to translate into a
                                 * global position.
                                 */
                                int globalIndex = firstPosition + localPos;
                                showPopupMenu(v, globalIndex);
                            }
                            // Clears the dimmed state after showing the popup so the icon does not
                            // stay dimmed while the menu is open.
                            resetPressedView();
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            // Example: on page 1 of a 4x5 grid (firstPosition 20), a tap on local
                            // cell 3 launches index 23.
                            int localPos = gridView.pointToPosition((int) e.getX(),
                                    (int) e.getY());
                            View v = findIconView(gridView, localPos);
                            if (v != null) {
                                resetPressedView();
                                if (!launchApp(firstPosition + localPos)) {
                                    DebugLog.error(TAG,
                                            "Launching error: firstImage=%d, position=%d, ",
                                            firstPosition, localPos);
                                }
                            }
                            return true;
                        }
                    });

            gridView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Events the detector consumes stop here; an up or cancel it does not consume
                    // still clears the dimmed icon, so a gesture that ends without a tap or fling
                    // does not leave it dimmed.
                    if (gestureDetector.onTouchEvent(event))
                        return true;
                    int action = event.getActionMasked();
                    switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        resetPressedView();
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called in order to create View Hierarchy for this fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        if (DCClientApplication.isTerminating()) {
            return null;
        }

        final FragmentActivity hostActivity = getActivity();
        // Fails fast if the host does not implement LauncherListener, rather than failing on the
        // first gesture.
        if (!(hostActivity instanceof LauncherListener))
            throw new RuntimeException(
                    "AppGridFragment: The parent activity must implement the interface");
        listener = (LauncherListener) hostActivity;

        // Pages share this repository and differ only in their offset into it.
        appProvider = AceAccountManager.getInstance().getLauncherProvider();

        Bundle args = getArguments();
        // Arguments are mandatory because the page index, menu and layout mode all come from them,
        // so instances must be made via newInstance.
        if (args == null)
            throw new RuntimeException(
                    "AppGridFragment: The bundle with arguments can not be null");
        pageIndex = args.getInt(AppGridFragment.ARG_INDEX);
        menuResourceId = args.getInt(AppGridFragment.ARG_MENU_RES_ID);
        seamlessMode = args.getBoolean(AppGridFragment.ARG_IS_SEAMLESS);

        GridLayoutCalculator grid = ensureGridMetrics(getActivity());

        // For example, 4 rows by 5 columns gives 20 items per page.
        itemsPerPage = grid.getRows() * grid.getColumns();
        firstPosition = pageIndex * itemsPerPage;

        View v = inflater.inflate(LayoutRes.app_grid_fragment, container, false);

        GridView gridView = (GridView) v.findViewById(IdRes.app_grid);
        gridView.setTag(pageIndex);

        return v;
    }

    /**
     * Drops the activity, repository and detector references; onDestroyView, which runs before
     * this, has already cleared the adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.verbose(TAG, "onDestroy will set all references to null");
        pressedView = null;
        gestureDetector = null;
        listener = null;
        appProvider = null;
    }

    @Override
    public void onDestroyView() {
        // Passes the grid, or null if the view is already gone, so the adapter can release cell
        // bitmaps before super tears down the view.
        DebugLog.verbose(TAG, "onDestroyView will clear all cellViews Bitmap Drawables");
        View rootView = getView();
        GridView gridView = null;
        if (rootView != null) {
            DebugLog.verbose(TAG, "onDestroyView got non null rootView");
            gridView = (GridView) rootView.findViewById(IdRes.app_grid);
        } else {
            DebugLog.verbose(TAG, "onDestroyView got null rootView");
        }
        if (adapter != null) {
            adapter.releaseIcons(gridView);
        }
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null when setup was skipped or no grid was found, so there is nothing to
        // unsubscribe.
        if (adapter == null) {
            return;
        }
        DebugLog.verbose(TAG, "onPause will remove %s", adapter);
        appProvider.removeListener(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter == null) {
            return;
        }
        // Adding back the adapter for updates.
        DebugLog.verbose(TAG, "onResume will add %s", adapter);
        // Redraws after subscribing again, because changes made while paused were not delivered to
        // the adapter.
        appProvider.addListener(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives a global index from the popup. The item may be gone by the time the menu is used,
     * and then it logs and does nothing.
     */
    protected void removeApp(int position) {
        MediaItem appInfo = appProvider.getAppInfo(position);
        if (appInfo == null) {
            DebugLog.error(TAG,
                    "Unfortunately the appInfo index %d doesn't exist anymore",
                    position);
            return;
        }
        String appInfoDescription = appInfo.getDescription();
        listener.uninstallApp(appInfoDescription);

    }

}
