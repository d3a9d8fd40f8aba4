/*
 * Shows a message overlay inflated lazily into the hosting activity's decor view, with a title,
 * detail text and up to two buttons, fading in and out over 150 ms. ensureInflated must run before
 * any view field is used: hideAllViews, showMessage and setOrientation call it. hide acts only
 * once inflation has happened. showMessage resets every part to gone, fills in the text, shows
 * each labelled button and fades the root in; a click runs that button's action and then hides the
 * overlay.
 */
package mobi.lannevel.client.camera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.IdRes;

import mobi.lannevel.client.camera.ui.Orientable;
import mobi.lannevel.client.camera.ui.RotateLayout;

/**
 * Controls a message overlay shown above the camera UI, with fade in/out
 * animations and up to two action buttons.
 */
public class CameraOverlayController implements Orientable {

    /**
     * Null until ensureInflated runs; hide relies on this to tell whether there is anything to
     * hide.
     */
    private View rootView;
	private View buttonBar;
	private View messagePanel;

	private TextView negativeButton;
	private TextView positiveButton;
	private TextView titleText;
	private TextView detailText;
	private ProgressBar progressBar;
	private RotateLayout rotateLayout;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	private Activity activity;
	private int layoutResId;

	/**
	 * Constructor
	 *
	 * @param activity Activity which is hosting the overlay
	 * @param resId Layout of the overlay (inflated into the activity's decor
	 * view)
	 */
	public CameraOverlayController(Activity activity, int resId) {
		this.activity = activity;
		this.layoutResId = resId;
	}

	private void fadeIn() {
		rootView.startAnimation(fadeInAnimation);
		rootView.setVisibility(View.VISIBLE);
	}

	private void fadeOut() {
		rootView.startAnimation(fadeOutAnimation);
		rootView.setVisibility(View.GONE);
	}

    private void ensureInflated() {
        if (rootView == null) {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            // With a root given, inflate attaches the layout to the decor view and returns that
            // root, so the lookups below search the whole decor view.
            View view = activity.getLayoutInflater().inflate(layoutResId, root);
            rootView = view.findViewById(IdRes.root);
            rotateLayout = view.findViewById(IdRes.rotate_layout);
            messagePanel = view.findViewById(IdRes.message_panel);
            buttonBar = view.findViewById(IdRes.overlay_buttons);
            titleText = view.findViewById(IdRes.title);
            progressBar = view.findViewById(IdRes.progress);
            detailText = view.findViewById(IdRes.detail);
            // The casts require both button ids to be Button views, although the fields only need
            // TextView.
            positiveButton = (Button) view.findViewById(IdRes.first_button);
            negativeButton = (Button) view.findViewById(IdRes.second_button);
            fadeInAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            fadeInAnimation.setDuration(150);
            fadeOutAnimation.setDuration(150);
        }
    }

	/**
	 * Hides the overlay layout
	 */
	public void hide() {
		View rootView = this.rootView;
		// Does nothing before inflation or when the overlay is already gone, so repeated hides do
		// not replay the fade-out.
		if (rootView != null && rootView.getVisibility() != View.GONE) {
			fadeOut();
		}
	}

	public void hideAllViews() {
		ensureInflated();
		// The button bar is hidden too, so it reappears only if showMessage shows at least one
		// button.
		messagePanel.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
		buttonBar.setVisibility(View.GONE);
	}

	public void showMessage(
		final String title,
		final String message,
		final String positiveText,
		final Runnable positiveAction,
		final String negativeText,
		final Runnable negativeAction
	) {
		hideAllViews();
		titleText.setText(title);
		messagePanel.setVisibility(View.VISIBLE);
		detailText.setText(message);

		// A null label leaves that button hidden; a null action still gives a button that only
		// hides the overlay.
		if (positiveText != null) {
			positiveButton.setText(positiveText);
			positiveButton.setVisibility(View.VISIBLE);
			// This listener replaces any set by an earlier showMessage, so only the latest action
			// runs.
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (positiveAction != null) {
						positiveAction.run();
					}
					hide();
				}
			});
			buttonBar.setVisibility(View.VISIBLE);
		}
		if (negativeText != null) {
			negativeButton.setText(negativeText);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (negativeAction != null) {
						negativeAction.run();
					}
					hide();
				}
			});
			buttonBar.setVisibility(View.VISIBLE);
		}
		fadeIn();
	}

	/**
	 * Orientation change notification for the overlay -- the overlay will be
	 * rotated.
	 *
	 * @param orientation new orientation passed to the rotate layout
	 */
	@Override
	public void setOrientation(int orientation) {
		// Inflates first, so the rotation applies even before any message has been shown.
		ensureInflated();
		rotateLayout.setOrientation(orientation);
	}
}
