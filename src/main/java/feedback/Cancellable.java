package feedback;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message shown at the bottom of an activity until it is dismissed, e.g. the reason for a
 * permission request while the system asks for it. Built with {@link #make} or {@link #create};
 * with an action listener the message carries an OK action.
 */
public final class Cancellable {
    private final Snackbar snackbar;

    private Cancellable(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Cancellable make(Activity activity, CharSequence message, View.OnClickListener action) {
        View root = activity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE);
        if (action != null) {
            snackbar.setAction(android.R.string.ok, action);
        }
        return new Cancellable(snackbar);
    }

    public static Cancellable create(Activity activity, int messageRes, View.OnClickListener action) {
        return make(activity, activity.getText(messageRes), action);
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    /** Same as {@link #dismiss}: the message goes away and nothing else happens. */
    public void cancel() {
        dismiss();
    }
}
