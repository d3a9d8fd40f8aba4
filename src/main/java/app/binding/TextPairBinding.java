/*
 * Binds the textPair layout: three TextViews, an ErrorTextBox, a MaterialButton, a TextInputLayout
 * and three Guidelines under a ConstraintLayout root. Both entry points end in bind. inflate first
 * creates the tree from LayoutRes.textPair, while bind on its own wraps a tree that already
 * exists. bind returns a binding only when all nine children are found and otherwise throws naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class TextPairBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    /**
     * Field names follow lookup order: textView is descriptionText, textViewB headerText and
     * textViewC infoText.
     */
    public final TextView textView;

    public final ErrorTextBox errorBox;

    public final TextView textViewB;

    public final TextView textViewC;

    /**
     * guideline is leftGuideline, guidelineB rightGuideline and guidelineC topGuideline.
     */
    public final Guideline guideline;

    /**
     * Bound to IdRes.nextButton; inputLayout is IdRes.passwordInput.
     */
    public final MaterialButton button;

    public final TextInputLayout inputLayout;

    public final Guideline guidelineB;

    public final Guideline guidelineC;

    private TextPairBinding(ConstraintLayout rootElement, TextView textView, ErrorTextBox errorBox, TextView textViewB, TextView textViewC, Guideline guideline, MaterialButton button, TextInputLayout inputLayout, Guideline guidelineB, Guideline guidelineC) {
        this.rootElement = rootElement;
        this.textView = textView;
        this.errorBox = errorBox;
        this.textViewB = textViewB;
        this.textViewC = textViewC;
        this.guideline = guideline;
        this.button = button;
        this.inputLayout = inputLayout;
        this.guidelineB = guidelineB;
        this.guidelineC = guidelineC;
    }

    /**
     * Searches the nine IDs in a fixed order, each inside the previous success branch, so only
     * views up to the first miss are looked up. Because id is set just before each search, a
     * missing headerText leaves id at IdRes.headerText and the message names it; infoText and
     * later IDs are not tried.
     */
    public static TextPairBinding bind(View view) {
        int id = IdRes.descriptionText;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = IdRes.errorBox;
            ErrorTextBox errorBox = ViewBindings.findChildViewById(view, id);
            if (errorBox != null) {
                id = IdRes.headerText;
                TextView textViewB = ViewBindings.findChildViewById(view, id);
                if (textViewB != null) {
                    id = IdRes.infoText;
                    TextView textViewC = ViewBindings.findChildViewById(view, id);
                    if (textViewC != null) {
                        id = IdRes.leftGuideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = IdRes.nextButton;
                            MaterialButton button = ViewBindings.findChildViewById(view, id);
                            if (button != null) {
                                id = IdRes.passwordInput;
                                TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                                if (inputLayout != null) {
                                    id = IdRes.rightGuideline;
                                    Guideline guidelineB = ViewBindings.findChildViewById(view, id);
                                    if (guidelineB != null) {
                                        id = IdRes.topGuideline;
                                        Guideline guidelineC = ViewBindings.findChildViewById(view, id);
                                        if (guidelineC != null) {
                                            // view is cast to ConstraintLayout only here, after
                                            // every child was found; another root type throws
                                            // ClassCastException.
                                            return new TextPairBinding((ConstraintLayout)view, textView, errorBox, textViewB, textViewC, guideline, button, inputLayout, guidelineB, guidelineC);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The ID name comes from the view's own Resources, giving a readable name instead of a
        // number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the inflated root as the return value; the parent contributes
        // layout parameters, and addView attaches the view when requested. A null parent with
        // attachToParent true throws at addView.
        View view = inflater.inflate(LayoutRes.textPair, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootElement;
    }
}
