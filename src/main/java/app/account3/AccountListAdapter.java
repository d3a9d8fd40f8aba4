/*
 * Shows a list of AccountDisplay rows in a RecyclerView and reports row taps to an optional
 * AccountActionListener. Each holder inflates the row layout, hides or pads parts depending on
 * latencyVisible, and registers its click handlers once. bindAccount then fills a row from the
 * shared accounts list, choosing a name text, the notification frame, five latency bars and a
 * status icon. Click handlers read the account and its status from the same list at click time,
 * and removeAt shrinks that list; the adapter keeps the caller's ArrayList, so changes made
 * through either side are seen by both.
 */
package app.account3;

import Ib.k_2;
import Ib.t_2;

import app.res.DimenIds;

import app.diag.DebugLog;

import app.binding.MainScreenBinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {
    public static final Companion Companion = new Companion();

    /**
     * The same ArrayList the caller passed in, not a copy; rows are read from it by index on every
     * bind and every click.
     */
    private final ArrayList<AccountDisplay> accounts;
    /**
     * May be null, in which case every click handler does nothing.
     */
    private final AccountActionListener listener;
    /**
     * Fixed for the adapter's lifetime; it decides both whether the five bars show and whether the
     * name texts get extra padding.
     */
    private final boolean latencyVisible;

    /**
     * Wires a row's click targets once per holder; the handlers look the row up by position when
     * the click happens, so a recycled holder needs no rewiring.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public AccountViewHolder(final View view) {
            super(view);
            final MainScreenBinding bind = MainScreenBinding.bind(view);
            t_2.f(bind);
            // Bar visibility is set when the holder is created and again on each bind. latencyVisible
            // is final, so showing or hiding the bars takes a new adapter.
            this.setLatencyVisible(bind, getLatencyVisible(AccountListAdapter.this));
            // With the bars hidden, both name texts get accountNamePadding on all four sides. This
            // padding is set only here and never cleared in bindAccount, which holds together
            // because latencyVisible cannot change for this adapter.
            if (!getLatencyVisible(AccountListAdapter.this)) {
                final int dimensionPixelOffset = bind.statusButton.getResources().getDimensionPixelOffset(DimenIds.accountNamePadding);
                final View smallText = bind.accountDisplayNameTextSmall;
                t_2.h((Object)smallText, "accountDisplayNameTextSmall");
                smallText.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
                final View largeText = bind.accountDisplayNameTextLarge;
                t_2.h((Object)largeText, "accountDisplayNameTextLarge");
                largeText.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
            }
            // Four targets map to four callbacks: the content area to info, backButton to remove,
            // statusButton to toggle and the notification frame to settings. Since bindAccount
            // hides the frame when a row has no notifications, the settings callback can only fire
            // for rows with a count above 0.
            bind.contentLayout.setOnClickListener(v -> onInfoClicked(this, AccountListAdapter.this, v));
            bind.backButton.setOnClickListener(v -> onRemoveClicked(this, AccountListAdapter.this, v));
            bind.statusButton.setOnClickListener(v -> onToggleClicked(this, AccountListAdapter.this, v));
            bind.frame.setOnClickListener(v -> onSettingsClicked(this, AccountListAdapter.this, v));
        }

        private void setLatencyVisible(final MainScreenBinding mainScreenBinding, final boolean visible) {
            // 0 and 8 are the standard View visibility values for shown and gone, so hidden bars
            // take no space in the layout.
            final int visibility = visible ? 0 : 8;
            mainScreenBinding.speed1.setVisibility(visibility);
            mainScreenBinding.speed2.setVisibility(visibility);
            mainScreenBinding.speed3.setVisibility(visibility);
            mainScreenBinding.speed4.setVisibility(visibility);
            mainScreenBinding.speed5.setVisibility(visibility);
        }
    }

    /**
     * Passes the row's account name and whether its status is Pending, both read from accounts at
     * the position the holder reports at click time.
     */
    private static final void onInfoClicked(final AccountViewHolder accountViewHolder, final AccountListAdapter accountListAdapter, final View view) {
        final int position = accountViewHolder.k();
        final AccountActionListener accountActionListener = getListener(accountListAdapter);
        if (accountActionListener != null) {
            accountActionListener.onInfoClick(position, getAccounts(accountListAdapter).get(position).getAccountName(), getAccounts(accountListAdapter).get(position).getStatus() instanceof AccountStatus.Pending);
        }
    }

    /**
     * A position of -1 returns before the list is touched. Otherwise the listener receives the
     * index and account name; this handler itself does not change the list.
     */
    private static final void onRemoveClicked(final AccountViewHolder accountViewHolder, final AccountListAdapter accountListAdapter, final View view) {
        final int position = accountViewHolder.k();
        if (position == -1) {
            return;
        }
        final AccountActionListener accountActionListener = getListener(accountListAdapter);
        if (accountActionListener != null) {
            accountActionListener.onRemoveClick(position, getAccounts(accountListAdapter).get(position).getAccountName());
        }
    }

    /**
     * Sends two flags taken from the row's status: expired is true only for Expired and pending
     * only for Pending, so for Warning, Alert or NoCertificate both are false.
     */
    private static final void onToggleClicked(final AccountViewHolder accountViewHolder, final AccountListAdapter accountListAdapter, final View view) {
        final int position = accountViewHolder.k();
        final AccountActionListener accountActionListener = getListener(accountListAdapter);
        if (accountActionListener != null) {
            accountActionListener.onToggleClick(position, getAccounts(accountListAdapter).get(position).getAccountName(), getAccounts(accountListAdapter).get(position).getStatus() instanceof AccountStatus.Expired, getAccounts(accountListAdapter).get(position).getStatus() instanceof AccountStatus.Pending);
        }
    }

    /**
     * Same shape as onInfoClicked but sent to onSettingsClick; it is triggered from the
     * notification frame.
     */
    private static final void onSettingsClicked(final AccountViewHolder accountViewHolder, final AccountListAdapter accountListAdapter, final View view) {
        final int position = accountViewHolder.k();
        final AccountActionListener accountActionListener = getListener(accountListAdapter);
        if (accountActionListener != null) {
            accountActionListener.onSettingsClick(position, getAccounts(accountListAdapter).get(position).getAccountName(), getAccounts(accountListAdapter).get(position).getStatus() instanceof AccountStatus.Pending);
        }
    }

    public AccountListAdapter(final ArrayList<AccountDisplay> accounts_, final AccountActionListener listener, final boolean latencyVisible) {
        t_2.i(accounts_, "accounts");
        this.accounts = accounts_;
        this.listener = listener;
        this.latencyVisible = latencyVisible;
    }

    /**
     * These static accessors give the holder's lambdas and the static click handlers access to the
     * adapter's private fields.
     */
    public static final ArrayList<AccountDisplay> getAccounts(final AccountListAdapter accountListAdapter) {
        return accountListAdapter.accounts;
    }

    public static final AccountActionListener getListener(final AccountListAdapter accountListAdapter) {
        return accountListAdapter.listener;
    }

    public static final boolean getLatencyVisible(final AccountListAdapter accountListAdapter) {
        return accountListAdapter.latencyVisible;
    }

    /**
     * Row count is the current size of accounts, so it follows removeAt and any change the caller
     * makes to the shared list.
     */
    @Override
    public int i() {
        return this.accounts.size();
    }

    /**
     * Inflates with the parent for layout parameters but without attaching, and wraps the root in
     * a new holder whose constructor sets up the bars, the padding and the click handlers.
     */
    @Override
    public AccountViewHolder t(final ViewGroup viewGroup, final int viewType) {
        t_2.i(viewGroup, "parent");
        final MainScreenBinding inflate = MainScreenBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        final ConstraintLayout root = inflate.getRoot();
        t_2.h((Object)root, "getRoot(...)");
        return new AccountViewHolder(root);
    }

    /**
     * Delegates to bindAccount with the same holder and position.
     */
    @Override
    public void r(final AccountViewHolder accountViewHolder, final int position) {
        this.bindAccount(accountViewHolder, position);
    }

    /**
     * Builds a fresh binding on every call rather than keeping one in the holder. The steps are
     * independent except that bar visibility must be reset before bindLatency, because bindSpeed
     * only ever hides bars and never shows them again.
     */
    public final void bindAccount(final AccountViewHolder accountViewHolder, final int position) {
        t_2.i(accountViewHolder, "holder");
        final MainScreenBinding bind = MainScreenBinding.bind(accountViewHolder.a);
        // The frame, which also carries the settings click, shows only when the account has at
        // least one notification.
        if (this.accounts.get(position).getNotificationCount() > 0) {
            bind.frame.setVisibility(0);
        }
        else {
            bind.frame.setVisibility(8);
        }
        // Names longer than 20 characters use the large text view and shorter ones the small one,
        // so a 21-character name switches to large while exactly 20 stays small. Both views
        // receive the text below, so a recycled holder only needs the visibility swapped.
        if (this.accounts.get(position).getDisplayName().length() > 20) {
            bind.accountDisplayNameTextSmall.setVisibility(8);
            bind.accountDisplayNameTextLarge.setVisibility(0);
        }
        else {
            bind.accountDisplayNameTextSmall.setVisibility(0);
            bind.accountDisplayNameTextLarge.setVisibility(8);
        }
        bind.accountDisplayNameTextSmall.setText((CharSequence)this.accounts.get(position).getDisplayName());
        bind.accountDisplayNameTextLarge.setText((CharSequence)this.accounts.get(position).getDisplayName());
        t_2.f(bind);
        // Resets bar visibility on every bind: a previous row with Unknown latency may have hidden
        // the bars on this recycled holder, and bindSpeed does not show them again for other
        // levels.
        accountViewHolder.setLatencyVisible(bind, this.latencyVisible);
        bindLatency(bind, this.accounts.get(position).getAccountName(), this.accounts.get(position).getLatency());
        bindStatus(bind, this.accounts.get(position).getStatus());
    }

    /**
     * NoCertificate hides the status button; the four other states show it and apply that state's
     * own icon and tint at full opacity. Any other subtype reaches the throw.
     */
    public final void bindStatus(final MainScreenBinding mainScreenBinding, final AccountStatus accountStatus) {
        t_2.i(mainScreenBinding, "binding");
        t_2.i(accountStatus, "state");
        final Resources resources = mainScreenBinding.statusButton.getResources();
        // Hidden rather than drawn with an empty icon, so the row shows no status button until a
        // later bind passes a different state.
        if (accountStatus instanceof AccountStatus.NoCertificate) {
            setStatusButtonVisible(mainScreenBinding, false);
        }
        else if (accountStatus instanceof AccountStatus.Warning) {
            this.setStatusButtonVisible(mainScreenBinding, true);
            t_2.f(resources);
            final ImageButton statusButton = mainScreenBinding.statusButton;
            t_2.h(statusButton, "statusButton");
            this.setSpeedIcon(resources, statusButton, ((AccountStatus.Warning)accountStatus).getIconRes(), ((AccountStatus.Warning)accountStatus).getTintRes(), 1.0f);
        }
        else if (accountStatus instanceof AccountStatus.Alert) {
            this.setStatusButtonVisible(mainScreenBinding, true);
            t_2.f(resources);
            final ImageButton statusButton = mainScreenBinding.statusButton;
            t_2.h(statusButton, "statusButton");
            this.setSpeedIcon(resources, statusButton, ((AccountStatus.Alert)accountStatus).getIconRes(), ((AccountStatus.Alert)accountStatus).getTintRes(), 1.0f);
        }
        else if (accountStatus instanceof AccountStatus.Expired) {
            this.setStatusButtonVisible(mainScreenBinding, true);
            t_2.f(resources);
            final ImageButton statusButton = mainScreenBinding.statusButton;
            t_2.h(statusButton, "statusButton");
            this.setSpeedIcon(resources, statusButton, ((AccountStatus.Expired)accountStatus).getIconRes(), ((AccountStatus.Expired)accountStatus).getTintRes(), 1.0f);
        }
        else {
            // Pending is the last expected state; Pending rows are also reported with pending true
            // by the info, toggle and settings callbacks.
            if (!(accountStatus instanceof AccountStatus.Pending)) {
                throw new rb.t_2();
            }
            this.setStatusButtonVisible(mainScreenBinding, true);
            t_2.f(resources);
            final ImageButton statusButton = mainScreenBinding.statusButton;
            t_2.h(statusButton, "statusButton");
            this.setSpeedIcon(resources, statusButton, ((AccountStatus.Pending)accountStatus).getIconRes(), ((AccountStatus.Pending)accountStatus).getTintRes(), 1.0f);
        }
    }

    private void setStatusButtonVisible(final MainScreenBinding mainScreenBinding, final boolean visible) {
        mainScreenBinding.statusButton.setVisibility(visible ? 0 : 8);
    }

    /**
     * Applies tintRes as a color filter, then iconRes as the image, then the alpha. ImageButton
     * subclasses ImageView, so both the bars and the status button take the first branch and have
     * their alpha set.
     */
    private final void setSpeedIcon(final Resources resources, final View view, final int iconRes, final int tintRes, final float alpha) {
        if (view instanceof ImageView) {
            ((ImageView)view).setColorFilter(n2.h_2.d(resources, tintRes, null));
            ((ImageView)view).setImageResource(iconRes);
            view.setAlpha(alpha);
        }
        else if (view instanceof ImageButton) {
            ((ImageButton)view).setColorFilter(n2.h_2.d(resources, tintRes, null));
            ((ImageButton)view).setImageResource(iconRes);
        }
    }

    /**
     * Maps the latency value to a level: -2 Unknown, -1 Failed, 0 Instant, 1 to 249 Fast, 250 to
     * 299 Good, 300 to 349 Moderate, 350 to 499 Slow, and everything else VerySlow, which covers
     * 500 and above and also negatives other than -1 and -2. For example 275 gives Good. Every
     * call logs the name and value at verbose level.
     */
    private final void bindLatency(final MainScreenBinding mainScreenBinding, final String accountName, final long latency) {
        DebugLog.verbose("AccountListAdapter", "account name: " + accountName + " - latency = " + latency);
        Object level = null;
        // The exact sentinel values are tested first so they never fall into a numeric range; only
        // -1 and -2 get their own level.
        if (latency == -2L) {
            level = LatencyLevel.Unknown.INSTANCE;
        }
        else if (latency == -1L) {
            level = new LatencyLevel.Failed(0, 0, 3, (k_2)null);
        }
        else if (latency == 0L) {
            level = new LatencyLevel.Instant(0, 0, 3, (k_2)null);
        }
        else if (1L <= latency && latency < 250L) {
            level = new LatencyLevel.Fast(0, 0, 3, (k_2)null);
        }
        else if (250L <= latency && latency < 300L) {
            level = new LatencyLevel.Good(0, 0, 3, (k_2)null);
        }
        else if (300L <= latency && latency < 350L) {
            level = new LatencyLevel.Moderate(0, 0, 3, (k_2)null);
        }
        else {
            // 350 is inclusive and 500 exclusive here, so 499 is Slow and 500 is VerySlow.
            if (!(350L <= latency && latency < 500L)) {
                level = new LatencyLevel.VerySlow(0, 0, 3, (k_2)null);
            }
            else {
                level = new LatencyLevel.Slow(0, 0, 3, (k_2)null);
            }
        }
        this.bindSpeed(mainScreenBinding, (LatencyLevel)level);
    }

    // Shows the latency as five bars; bars beyond the level are drawn at half opacity.
    private final void bindSpeed(final MainScreenBinding mainScreenBinding, final LatencyLevel latencyLevel) {
        // Full-opacity bar counts per level: Fast 5, Good 4, Moderate 3, Slow 2, VerySlow 1, while
        // Failed and Instant draw all five at half opacity and differ only in their level's icon
        // and tint; Unknown hides all bars. Only the Unknown branch changes visibility.
        final Resources resources = mainScreenBinding.statusButton.getResources();
        if (latencyLevel instanceof LatencyLevel.Unknown) {
            mainScreenBinding.speed1.setVisibility(8);
            mainScreenBinding.speed2.setVisibility(8);
            mainScreenBinding.speed3.setVisibility(8);
            mainScreenBinding.speed4.setVisibility(8);
            mainScreenBinding.speed5.setVisibility(8);
        }
        else if (latencyLevel instanceof LatencyLevel.Failed) {
            // Failed, like Instant below, dims all five bars, so the two levels share one opacity
            // pattern and are told apart only by their icon and tint.
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.Failed)latencyLevel).getIconRes(), ((LatencyLevel.Failed)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.Failed)latencyLevel).getIconRes(), ((LatencyLevel.Failed)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.Failed)latencyLevel).getIconRes(), ((LatencyLevel.Failed)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.Failed)latencyLevel).getIconRes(), ((LatencyLevel.Failed)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.Failed)latencyLevel).getIconRes(), ((LatencyLevel.Failed)latencyLevel).getTintRes(), 0.5f);
        }
        else if (latencyLevel instanceof LatencyLevel.Instant) {
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.Instant)latencyLevel).getIconRes(), ((LatencyLevel.Instant)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.Instant)latencyLevel).getIconRes(), ((LatencyLevel.Instant)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.Instant)latencyLevel).getIconRes(), ((LatencyLevel.Instant)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.Instant)latencyLevel).getIconRes(), ((LatencyLevel.Instant)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.Instant)latencyLevel).getIconRes(), ((LatencyLevel.Instant)latencyLevel).getTintRes(), 0.5f);
        }
        else if (latencyLevel instanceof LatencyLevel.VerySlow) {
            // From here on, the full-opacity bars fill from speed1 upward, one more for each
            // faster level, and the remaining bars stay at 0.5.
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.VerySlow)latencyLevel).getIconRes(), ((LatencyLevel.VerySlow)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.VerySlow)latencyLevel).getIconRes(), ((LatencyLevel.VerySlow)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.VerySlow)latencyLevel).getIconRes(), ((LatencyLevel.VerySlow)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.VerySlow)latencyLevel).getIconRes(), ((LatencyLevel.VerySlow)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.VerySlow)latencyLevel).getIconRes(), ((LatencyLevel.VerySlow)latencyLevel).getTintRes(), 0.5f);
        }
        else if (latencyLevel instanceof LatencyLevel.Slow) {
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.Slow)latencyLevel).getIconRes(), ((LatencyLevel.Slow)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.Slow)latencyLevel).getIconRes(), ((LatencyLevel.Slow)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.Slow)latencyLevel).getIconRes(), ((LatencyLevel.Slow)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.Slow)latencyLevel).getIconRes(), ((LatencyLevel.Slow)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.Slow)latencyLevel).getIconRes(), ((LatencyLevel.Slow)latencyLevel).getTintRes(), 0.5f);
        }
        else if (latencyLevel instanceof LatencyLevel.Moderate) {
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.Moderate)latencyLevel).getIconRes(), ((LatencyLevel.Moderate)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.Moderate)latencyLevel).getIconRes(), ((LatencyLevel.Moderate)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.Moderate)latencyLevel).getIconRes(), ((LatencyLevel.Moderate)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.Moderate)latencyLevel).getIconRes(), ((LatencyLevel.Moderate)latencyLevel).getTintRes(), 0.5f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.Moderate)latencyLevel).getIconRes(), ((LatencyLevel.Moderate)latencyLevel).getTintRes(), 0.5f);
        }
        else if (latencyLevel instanceof LatencyLevel.Good) {
            // Bars 1 to 4 at full opacity and bar 5 at half, for example for latency 275.
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.Good)latencyLevel).getIconRes(), ((LatencyLevel.Good)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.Good)latencyLevel).getIconRes(), ((LatencyLevel.Good)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.Good)latencyLevel).getIconRes(), ((LatencyLevel.Good)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.Good)latencyLevel).getIconRes(), ((LatencyLevel.Good)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.Good)latencyLevel).getIconRes(), ((LatencyLevel.Good)latencyLevel).getTintRes(), 0.5f);
        }
        else {
            // Fast is the last expected level; any other LatencyLevel subtype reaches the throw.
            if (!(latencyLevel instanceof LatencyLevel.Fast)) {
                throw new rb.t_2();
            }
            // All five bars at full opacity, for latency 1 to 249.
            t_2.f(resources);
            final ImageView speed1 = mainScreenBinding.speed1;
            t_2.h(speed1, "speed1");
            this.setSpeedIcon(resources, speed1, ((LatencyLevel.Fast)latencyLevel).getIconRes(), ((LatencyLevel.Fast)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed2 = mainScreenBinding.speed2;
            t_2.h(speed2, "speed2");
            this.setSpeedIcon(resources, speed2, ((LatencyLevel.Fast)latencyLevel).getIconRes(), ((LatencyLevel.Fast)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed3 = mainScreenBinding.speed3;
            t_2.h(speed3, "speed3");
            this.setSpeedIcon(resources, speed3, ((LatencyLevel.Fast)latencyLevel).getIconRes(), ((LatencyLevel.Fast)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed4 = mainScreenBinding.speed4;
            t_2.h(speed4, "speed4");
            this.setSpeedIcon(resources, speed4, ((LatencyLevel.Fast)latencyLevel).getIconRes(), ((LatencyLevel.Fast)latencyLevel).getTintRes(), 1.0f);

            final ImageView speed5 = mainScreenBinding.speed5;
            t_2.h(speed5, "speed5");
            this.setSpeedIcon(resources, speed5, ((LatencyLevel.Fast)latencyLevel).getIconRes(), ((LatencyLevel.Fast)latencyLevel).getTintRes(), 1.0f);
        }
    }

    /**
     * Looks up by index with no bounds check of its own, so the position must lie inside the
     * current list or get throws.
     */
    public final String getAccountName(final int position) {
        return this.accounts.get(position).getAccountName();
    }

    /**
     * Removes from the caller's shared list first and then calls p with the same index, so the
     * list is already shorter when p runs.
     */
    public final void removeAt(final int position) {
        this.accounts.remove(position);
        this.p(position);
    }

    /**
     * Every callback receives the row index and account name; the boolean flags come from the
     * row's AccountStatus at the moment of the click and are not stored separately.
     */
    public interface AccountActionListener {
        void onInfoClick(final int position, final String accountName, final boolean pending);

        void onRemoveClick(final int position, final String accountName);

        void onToggleClick(final int position, final String accountName, final boolean expired, final boolean pending);

        void onSettingsClick(final int position, final String accountName, final boolean pending);
    }

    /**
     * Holds no members and is created only for the static Companion field.
     */
    public static final class Companion
    {
        private Companion() {
        }
    }
}
