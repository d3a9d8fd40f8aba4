/*
 * Drives a sliding status drawer with four parts: a strip of up to 8 or 16 notification icons, a
 * notification list with click, long-press and swipe handling, a clear-all flow, and signal and
 * battery indicators. The constructor wires the views and creates the adapter, and the adapter
 * registers a NotificationListListener with the notification store. After that, store changes
 * reach rebuildIcons and the adapter on the UI thread. The notifications array is shared by the
 * store callback path, the list handlers, the adapter and rebuildIcons, and these read or replace
 * it under listLock. drawerLock guards the activity reference against destroy, which unregisters
 * everything and drops the references.
 */
package app.statusbar;

import app.binding.StatusBarBinding;
import app.command.CommandController;
import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.remote.notifications.NotificationStore;
import app.remote.notifications.NotificationsListener;
import app.remote.notifications.RemoteNotification;
import app.res.BoolIds;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.res.StringResIds;
import app.swipe.ListDismissTouchListener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.DisconnectDialog;

import mobi.lannevel.client.launcher.AppRepository;
import mobi.lannevel.client.widget.SlidingWidget;

import java.text.DateFormat;
import java.util.Calendar;

public class StatusBarUI implements StatusBarCallbacks {
    private final String logTag = "StatusBarUI";
    private ListView activity2;
    private Button clearButton;
    private LinearLayout iconContainer;
    private AppCompatActivity activity;
    /**
     * Snapshot of the store's visible notifications; list positions and strip icons index into it,
     * and it becomes null when the adapter detaches.
     */
    private RemoteNotification[] notifications;
    private NotificationAdapter notificationAdapter;
    private AppRepository launcher;
    /**
     * Width, height and left margin are copied from the network icon's layout params in
     * reloadLayoutParams; iconSizePx holds 20dp converted to pixels.
     */
    private int iconSizePx, iconWidth, iconHeight, iconMarginLeft;
    private SignalStatusMonitor listener;
    private StatusBarBinding statusBarHolder;
    private View statusBarView;
    /**
     * Held while the store callbacks check and use the activity, and while destroy clears the
     * references, so a callback sees either a live activity or null.
     */
    private Object drawerLock = new Object();
    private NotificationStore notificationManager = NotificationStore.getInstance();
    /**
     * Guards reading and replacing the notifications array between the UI-thread update and the
     * list's adapter and handlers.
     */
    private Object listLock = new Object();
    private TextView emptyView;
    /**
     * Set by the clear-all button; the next drawer close with this true dismisses every current
     * notification and resets it.
     */
    private boolean drawerOpen = false;
    /**
     * List adapter over the outer notifications array. Constructing it registers a
     * NotificationListListener with the store; after detachFromList it reports zero items and
     * hands back views untouched.
     */
    class NotificationAdapter extends BaseAdapter {
        private NotificationsListener listener = null;
        /**
         * Starts true and is cleared only once the listener has been registered.
         */
        private boolean detached = true;
        public NotificationAdapter() {
            listener = new NotificationListListener(this, StatusBarUI.this);
            notificationManager.addListener(listener);
            detached = false;
        }
        boolean isDetached() {
            return detached;
        }
        /**
         * Clears the bitmap of each visible row's icon, then marks the adapter detached, drops the
         * array and unregisters from the store; a null list skips only the bitmap clearing.
         */
        public void detachFromList(ListView list) {
            if (list != null) {
                int count = list.getChildCount();
                for (int a = 0; a < count; a++) {
                    View v = list.getChildAt(a);
                    if (v != null) {
                        ImageView image = (ImageView) v.findViewById(IdRes.notificationIcon);

                        if (image != null) {
                            image.setImageBitmap(null);
                        }
                    }
                }
            }
            // Setting detached before nulling the array makes getCount, getItem and getView return
            // early instead of reading the null array.
            detached = true;
            notifications = null;
            notificationManager.removeListener(listener);
            listener = null;
        }
        @Override
        public int getCount() {
            if (detached) {
                return 0;
            }
            return notifications.length;
        }
        @Override
        public Object getItem(int position) {
            DebugLog.debug(StatusBarUI.this.logTag, "NotifAdapter: getItem");
            if (detached) {
                return null;
            }
            RemoteNotification not = null;
            synchronized (listLock) {
                // The array can be swapped for a shorter one by the UI-thread update, so a
                // position past its end yields null.
                if (position < notifications.length) {
                    not = notifications[position];
                }
            }
            return not;
        }
        @Override
        public long getItemId(int arg0) {
            // The position doubles as the id, so ids do not follow a notification when the array
            // changes.
            return arg0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (detached) {
                return convertView;
            }
            // A new row is inflated only when the list offers no recycled view.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                        Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(LayoutRes.notificationItem, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(IdRes.notificationIcon);
            TextView title = (TextView) convertView.findViewById(IdRes.notificationTitle);
            TextView summary = (TextView) convertView.findViewById(IdRes.notificationText);
            TextView timestamp = (TextView) convertView.findViewById(IdRes.notificationTime);
            TextView text = (TextView) convertView.findViewById(IdRes.notificationExtra);
            RemoteNotification framer = null;
            synchronized (listLock) {
                // If the array shrank, the row is returned unfilled and a recycled view keeps its
                // previous content.
                if (position >= notifications.length) {
                    return convertView;
                }
                framer = notifications[position];
            }
            title.setText(framer.getTitle());
            String sum = framer.getText();
            // Summary falls back from text to sub-text to ticker text, taking the first one that
            // is neither null nor empty. For example, empty text and a null sub-text show the
            // ticker text.
            if (sum == null || sum.length() == 0) {
                sum = framer.getSubText();
                if (sum == null || sum.length() == 0) {
                    sum = framer.getTickerText();
                }
            }

            summary.setText(sum);
            text.setText("");


            // the posting time, as milliseconds in a string
            String postedTime = framer.getPostedTime();
            // A null or non-numeric posted time makes parseLong throw NumberFormatException out of
            // getView.
            long timeStamp = Long.parseLong(postedTime);

            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(timeStamp);

            DateFormat formatter = null;
            // On the same day and year as now, only the short time is shown; otherwise only the
            // short date.
            if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                formatter = DateFormat.getTimeInstance(DateFormat.SHORT);
            } else {
                formatter = DateFormat.getDateInstance(DateFormat.SHORT);
            }

            timestamp.setText(formatter.format(then.getTime()));
            Bitmap icon = framer.getSmallIcon();
            // With no small icon, the image view shows the default notification icon.
            if (icon != null) {
                image.setImageBitmap(icon);
            } else {
                image.setImageResource(DrawableIds.notificationIcon);
            }
            return convertView;
        }
    }
    /**
     * Order matters here. initViews runs setupList, which fills the notifications array that
     * rebuildIcons in reloadLayoutParams reads. baseView must be a SlidingWidget or the cast below
     * throws.
     */
    public StatusBarUI(AppCompatActivity act, StatusBarBinding banner, View baseView,
                       AppRepository startLauncher, SignalStatusMonitor connection) {
        this.listener = connection;
        this.statusBarHolder = banner;
        this.statusBarView = baseView;
        this.activity = act;
        this.launcher = startLauncher;
        initViews();
        reloadLayoutParams();
        Resources r = act.getResources();
        iconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, r.getDisplayMetrics());
        SlidingWidget slider = (SlidingWidget) baseView;
        slider.setOnDrawerCloseListener(new SlidingWidget.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                // clear-all was requested: dismiss everything once the drawer is closed
                if (drawerOpen) {
                    // Walks the array as it stands at close time; the flag is reset afterwards, so
                    // ordinary closes dismiss nothing.
                    for (RemoteNotification not : notifications) {
                        notificationManager.dismissNotification(not);
                    }
                    drawerOpen = false;
                }
            }
        });
    }
    /**
     * The icon strip is capped at 16 when the largeScreen boolean resource is true, otherwise 8.
     */
    private int getMaxIcons() {
        return this.activity.getResources().getBoolean(BoolIds.largeScreen) ? 16 : 8;
    }
    /**
     * Shows a DisconnectDialog whose choice is routed to onClearDialogChoice.
     */
    private void showClearMenu(View anchor) {
        DisconnectDialog dialog = DisconnectDialog.Companion.newInstance(activity);
        dialog.setChoiceListener((di, which) -> this.onClearDialogChoice(di, which));
        dialog.showDialog(activity.getSupportFragmentManager());
    }
    /**
     * Choice 1 stops the state machine and choice 2 disconnects the user; either one closes the
     * drawer at once, and any other value does nothing.
     */
    private void onClearDialogChoice(DialogInterface dialog, int which) {
        if (which == 1) {
            CommandController.getInstance().stopStateMachine();
            updateDrawerState(false);
            return;
        }
        if (which == 2) {
            CommandController.getInstance().disconnectUser();
            updateDrawerState(false);
        }
    }
    /**
     * A click forwards the given launch source to the CommandController with no extra data, then
     * closes the drawer. The id must exist under statusBarView, or setting the listener throws.
     */
    private void bindAction(int viewId, CentralCommand.LaunchSource source) {
        View targetView = statusBarView.findViewById(viewId);
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandController.getInstance().forwardEvent(source, null);
                updateDrawerState(false);
            }
        });
    }
    /**
     * Sets the image level to value and uses value both to pick the plural form and as its format
     * argument; for example, 2 selects the plural form formatted with 2.
     */
    private void setQuantityDescription(ImageView icon, int formatResId, int value) {
        icon.setImageLevel(value);
        Resources r = icon.getResources();
        String desc = r.getQuantityString(
                formatResId,
                value,
                value
        );
        icon.setContentDescription(desc);
    }

    /**
     * Applies an already-resolved description with the given image level.
     */
    private void setIconDescription(ImageView icon, String desc, int level) {
        icon.setImageLevel(level);
        icon.setContentDescription(desc);
    }

    /**
     * Same as setQuantityDescription but with a plain format string; for example, a battery level
     * of 57 is passed as the single format argument and as the image level.
     */
    private void setFormattedDescription(ImageView icon, int formatResId, int value) {
        icon.setImageLevel(value);
        Resources r = icon.getResources();
        String desc = r.getString(
                formatResId,
                value
        );
        icon.setContentDescription(desc);
    }
    /**
     * Takes the first snapshot and sets the empty text from it, then creates the adapter, which
     * registers with the store. It then installs the click, long-press and swipe handlers, all
     * while holding listLock.
     */
    private void setupList() {
        synchronized (listLock) {
            notifications = notificationManager.getVisibleNotifications();

            if (notifications.length == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            notificationAdapter = new NotificationAdapter();
            activity2.setAdapter(notificationAdapter);

            activity2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    synchronized (listLock) {
                        // Taps past the end of a shrunken array are ignored.
                        if (position > notifications.length-1) {
                            return;
                        }
                        // A tap cancels the notification through the store and also dismisses it
                        // when the store reports it clearable. The drawer then closes after the
                        // lock is released.
                        notificationManager.cancelNotification(notifications[position]);
                        if (notificationManager.isClearable(notifications[position])) {
                            notificationManager.dismissNotification(notifications[position]);
                        }
                    }
                    updateDrawerState(false);
                }
            });
            activity2.setLongClickable(true);
            activity2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                    TextView tv = (TextView) view.findViewById(IdRes.notificationText);
                    // A long press toggles the summary between 2 and 20 lines, and any other
                    // max-line count goes to 2. Returning true consumes the long press.
                    if (tv.getMaxLines() == 2) {
                        tv.setMaxLines(20);
                    } else {
                        tv.setMaxLines(2);
                    }
                    return true;
                }
            });

            ListDismissTouchListener touchListener = new ListDismissTouchListener(activity2, new ListDismissTouchListener.DismissCallback() {
                // The swipe helper supplies positions in reverse sorted order, and these are
                // passed to the store together with the current array.
                public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                    synchronized (listLock) {
                        notificationManager.dismissNotifications(notifications, reverseSortedPositions);
                    }
                }

                @Override
                public boolean canDismiss(int position) {
                    synchronized (listLock) {
                        // Out-of-range positions cannot be swiped; otherwise the store's
                        // isDismissable decides.
                        if (position > notifications.length - 1)
                            return false;
                        DebugLog.debug(StatusBarUI.this.logTag, "canDismiss");
                        return notificationManager.isDismissable(notifications[position]);
                    }
                }
            });
            // The same swipe helper handles touches and also supplies the list's scroll listener.
            activity2.setOnTouchListener(touchListener);
            activity2.setOnScrollListener(touchListener.makeScrollListener());
        }
    }
    /**
     * These static accessors let NotificationListListener and ListUpdateRunnable reach private
     * state; setNotifications is how the UI-thread update replaces the array.
     */
    static AppCompatActivity getActivity(StatusBarUI statusBar) {
        return statusBar.activity;
    }
    static Object getDrawerLock(StatusBarUI statusBar) {
        return statusBar.drawerLock;
    }
    static Button getClearButton(StatusBarUI statusBar) {
        return statusBar.clearButton;
    }
    static TextView getEmptyView(StatusBarUI statusBar) {
        return statusBar.emptyView;
    }
    static RemoteNotification[] getNotifications(StatusBarUI statusBar) {
        return statusBar.notifications;
    }
    static Object getListLock(StatusBarUI statusBar) {
        return statusBar.listLock;
    }
    static NotificationStore getNotificationManager(StatusBarUI statusBar) {
        return statusBar.notificationManager;
    }
    static void setNotifications(StatusBarUI statusBar, RemoteNotification[] notifications) {
        statusBar.notifications = notifications;
    }
    /**
     * Clears the bitmap and resource of each strip icon; does nothing before iconContainer is
     * assigned. Every child is cast to ImageView, matching what rebuildIcons adds.
     */
    private void clearIcons() {
        if (iconContainer == null) {
            return;
        }

        int count = iconContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView icon = (ImageView) iconContainer.getChildAt(i);

            if (icon != null) {
                icon.setImageBitmap(null);
                icon.setImageResource(0);
            }
        }
    }
    /**
     * Both branches close the drawer: true animates the close and false closes immediately. The
     * clear-all button takes the animated path.
     */
    private void updateDrawerState(boolean open) {
        SlidingWidget slider = (SlidingWidget) statusBarView;
        if (open) {
            slider.animateClose();
        } else {
            slider.close();
        }
    }
    /**
     * Does nothing without a monitor. Otherwise it registers this object as the monitor's listener
     * and pushes the current wifi level (or hides the signal icon), the indicator state and the
     * battery values. It then asks the store to notify its listeners, which include this UI's
     * NotificationListListener while the adapter is attached.
     */
    public void refresh() {
        if (this.listener != null) {
            this.listener.setListener(this);
            if (this.listener.hasNetwork()) {
                this.setNotificationCount(this.listener.getWifiLevel());
            } else {
                this.hideNotifications();
            }

            if (this.listener.isEnabled()) {
                this.showIndicator();
            } else {
                this.hideIndicator();
            }

            // The battery status selects the artwork, and the battery level supplies the image
            // level and description.
            this.setNotificationIcon(this.listener.getPlugged(), this.listener.getBatteryStatus(), this.listener.getBatteryLevel());
            if (notificationManager != null) {
                notificationManager.notifyListeners();
            }
        }
    }
    public void hideIndicator() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    public void showIndicator() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    /**
     * Unregisters from the signal monitor by setting its listener to null.
     */
    public void detachListener() {
        if (this.listener != null) {
            this.listener.setListener(null);
        }
    }
    /**
     * Empties the strip, then adds one ImageView per notification up to the cap, each sized and
     * spaced like the network icon; for example, 11 notifications on a non-large screen give 8
     * icons. Icons that have a bitmap are stretched with FIT_XY, and the rest show the default
     * drawable center-cropped.
     */
    public void rebuildIcons() {
        clearIcons();
        iconContainer.removeAllViews();
        synchronized (listLock) {
            int count = Math.min(this.notifications.length, getMaxIcons());
            for (int i = 0; i < count; i++) {
                Bitmap bit = this.notifications[i].getSmallIcon();
                if (bit != null) {
                    ImageView newBuzz = new ImageView(StatusBarUI.this.activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.iconWidth, this.iconHeight);
                    params.setMargins(this.iconMarginLeft, 0, 0, 0);
                    newBuzz.setLayoutParams(params);
                    newBuzz.setScaleType(ImageView.ScaleType.FIT_XY);
                    newBuzz.setImageBitmap(bit);
                    iconContainer.addView(newBuzz);
                } else {
                    ImageView newBuzz = new ImageView(StatusBarUI.this.activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.iconWidth, this.iconHeight);
                    params.setMargins(this.iconMarginLeft, 0, 0, 0);
                    newBuzz.setLayoutParams(params);
                    newBuzz.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    newBuzz.setImageResource(DrawableIds.defaultNotificationIcon);
                    iconContainer.addView(newBuzz);
                }
            }
        }
    }
    public void reloadLayoutParams() {
        iconContainer = statusBarHolder.iconContainer;
        // This cast requires the network icon to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarHolder.networkIcon.getLayoutParams();
        iconHeight = params.height;
        iconWidth = params.width;
        iconMarginLeft = params.leftMargin;
        // Rebuilds the strip so existing icons pick up the new size and margin.
        this.rebuildIcons();
    }
    public void initViews() {
        bindAction(IdRes.displayConfigButton, CentralCommand.LaunchSource.DISPLAY_CONFIGURATION);
        bindAction(IdRes.systemSettingsButton, CentralCommand.LaunchSource.SYSTEM_SETTINGS);
        // The views must be looked up before setupList, which uses the list and the empty text.
        statusBarView.findViewById(IdRes.menuButton).setOnClickListener(v -> showClearMenu(v));
        clearButton = (Button) statusBarView.findViewById(IdRes.clearAllButton);
        activity2 = (ListView) statusBarView.findViewById(IdRes.notificationList);
        emptyView = (TextView) statusBarView.findViewById(IdRes.emptyText);
        setupList();
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing is deferred: the flag is set here, and the dismissals happen in the
                // close listener once the drawer has closed.
                drawerOpen = true;
                updateDrawerState(true);
            }
        });
    }
    @Override
    public void onPanelOpened(int panelId) {

    }

    /**
     * Hides the alarmIcon, which setNotificationCount uses for the signal level.
     */
    @Override
    public void hideNotifications() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StatusBarUI.this.statusBarHolder.alarmIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStateChanged(int paramInt) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }

    /**
     * On the UI thread, shows the charging artwork on wifiIcon when messageId is 2 and the
     * discharging artwork otherwise. networkType is used as the image level and the battery-level
     * format argument, so messageId 2 with networkType 80 gives the charging art described with
     * 80.
     */
    @Override
    public void setNotificationIcon(int iconId, final int messageId, final int networkType) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView barIcon = StatusBarUI.this.statusBarHolder.wifiIcon;

                int wIcon = messageId == 2 ? DrawableIds.batteryCharging : DrawableIds.batteryDischarging;
                barIcon.setImageResource(wIcon);

                setFormattedDescription(
                        barIcon,
                        StringResIds.batteryLevel,
                        networkType
                );
            }
        });

    }

    /**
     * Counts 1 to 3 get the plural wifiBars description; 0 or less uses wifiOff and 4 or more uses
     * wifiFull. The image level is the count in both branches, and the icon is then made visible.
     * For example, 3 gives the plural form with 3, and 5 gives wifiFull at level 5.
     */
    @Override
    public void setNotificationCount(final int notificationCount) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView alarm = StatusBarUI.this.statusBarHolder.alarmIcon;

                if (notificationCount > 0 && notificationCount < 4) {
                    setQuantityDescription(
                            alarm,
                            StringRes.wifiBars,
                            notificationCount
                    );
                } else {
                    int resId = notificationCount > 0
                            ? StringResIds.wifiFull
                            : StringResIds.wifiOff;
                    Resources res = alarm.getResources();
                    String text = res.getString(resId);
                    setIconDescription(
                            alarm,
                            text,
                            notificationCount
                    );
                }
                alarm.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onVisibilityChanged(int paramInt) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });

    }
    /**
     * Unregisters from the monitor, detaches the adapter from the list and the store, and clears
     * the strip. It then nulls the activity and view references under drawerLock, so store
     * callbacks that check the activity under that lock skip their work.
     */
    public void destroy() {
        DebugLog.debug(this.logTag, "destroyStatusBar");
        this.detachListener();
        // With no adapter, the list reference is kept, because the adapter is what unregisters
        // from the store.
        if (notificationAdapter != null) {
            notificationAdapter.detachFromList(activity2);
            activity2 = null;
        }
        clearIcons();
        synchronized (drawerLock) {
            activity = null;
            listener = null;
            statusBarHolder = null;
            statusBarView = null;
            launcher = null;
        }
    }
}
