/*
 * Binds the textGuide layout: a TextView, a MaterialButton, a TextInputLayout and five Guidelines
 * below a ConstraintLayout root. bind resolves the children by ID in a fixed sequence and builds
 * the binding only when all eight are present; otherwise it throws with the first missing ID's
 * resource name. inflate builds the tree and hands it to bind.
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

public final class TextGuideBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    /**
     * Guidelines follow lookup order: guideline is bottomGuideline, guidelineB endGuideline,
     * guidelineC middleGuideline, guidelineD startGuideline and guidelineE topGuideline.
     */
    public final Guideline guideline;

    /**
     * TextView bound to IdRes.detailText.
     */
    public final TextView textView;

    public final Guideline guidelineB;

    public final Guideline guidelineC;

    /**
     * Bound to IdRes.nextButton; inputLayout is IdRes.passwordInput.
     */
    public final MaterialButton button;

    public final TextInputLayout inputLayout;

    public final Guideline guidelineD;

    public final Guideline guidelineE;

    private TextGuideBinding(ConstraintLayout rootElement, Guideline guideline, TextView textView, Guideline guidelineB, Guideline guidelineC, MaterialButton button, TextInputLayout inputLayout, Guideline guidelineD, Guideline guidelineE) {
        this.rootElement = rootElement;
        this.guideline = guideline;
        this.textView = textView;
        this.guidelineB = guidelineB;
        this.guidelineC = guidelineC;
        this.button = button;
        this.inputLayout = inputLayout;
        this.guidelineD = guidelineD;
        this.guidelineE = guidelineE;
    }

    /**
     * Each lookup is nested inside the previous null check, so the search ends at the first child
     * not found. id is reassigned before each lookup. For example, if bottomGuideline and
     * detailText are found but endGuideline is not, id equals IdRes.endGuideline and the remaining
     * five are never searched.
     */
    public static TextGuideBinding bind(View view) {
        int id = IdRes.bottomGuideline;
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = IdRes.detailText;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = IdRes.endGuideline;
                Guideline guidelineB = ViewBindings.findChildViewById(view, id);
                if (guidelineB != null) {
                    id = IdRes.middleGuideline;
                    Guideline guidelineC = ViewBindings.findChildViewById(view, id);
                    if (guidelineC != null) {
                        id = IdRes.nextButton;
                        MaterialButton button = ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            id = IdRes.passwordInput;
                            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                            if (inputLayout != null) {
                                id = IdRes.startGuideline;
                                Guideline guidelineD = ViewBindings.findChildViewById(view, id);
                                if (guidelineD != null) {
                                    id = IdRes.topGuideline;
                                    Guideline guidelineE = ViewBindings.findChildViewById(view, id);
                                    if (guidelineE != null) {
                                        // The root cast happens only after all eight children
                                        // exist; a root that is not a ConstraintLayout then throws
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        return new TextGuideBinding((ConstraintLayout)view, guideline, textView, guidelineB, guidelineC, button, inputLayout, guidelineD, guidelineE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Missing views are reported by throwing, so callers never receive a binding with null
        // fields.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TextGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root for bind, and the parent only
        // supplies layout parameters. With attachToParent true, a null parent fails at addView.
        View view = inflater.inflate(LayoutRes.textGuide, parent, false);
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
