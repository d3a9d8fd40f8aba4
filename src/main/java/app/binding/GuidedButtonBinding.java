/*
 * Binds the guidedButton layout: six Guidelines, two MaterialButtons and a TextView, with the root
 * ConstraintLayout exposed twice. bind looks up every child by ID and either builds the binding or
 * throws with the name of the first ID not found. inflate creates the tree from
 * LayoutRes.guidedButton and delegates to bind. The root is also a public field, so callers can
 * reach it without going through getRoot.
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

public final class GuidedButtonBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    /**
     * Guidelines map by lookup order: guideline is bottomGuideline, guidelineB
     * centerHorizontalGuideline, guidelineC centerVerticalGuideline, guidelineD endGuideline,
     * guidelineE startGuideline and guidelineF topGuideline.
     */
    public final Guideline guideline;

    public final Guideline guidelineB;

    public final Guideline guidelineC;

    public final Guideline guidelineD;

    /**
     * Button bound to IdRes.okButton; buttonB is bound to IdRes.updateButton.
     */
    public final MaterialButton button;

    /**
     * Same object as rootElement; both come from the single cast in bind.
     */
    public final ConstraintLayout constraintLayout;

    public final Guideline guidelineE;

    public final Guideline guidelineF;

    public final MaterialButton buttonB;

    /**
     * TextView bound to IdRes.versionText.
     */
    public final TextView textView;

    private GuidedButtonBinding(ConstraintLayout rootElement, Guideline guideline, Guideline guidelineB, Guideline guidelineC, Guideline guidelineD, MaterialButton button, ConstraintLayout constraintLayout, Guideline guidelineE, Guideline guidelineF, MaterialButton buttonB, TextView textView) {
        this.rootElement = rootElement;
        this.guideline = guideline;
        this.guidelineB = guidelineB;
        this.guidelineC = guidelineC;
        this.guidelineD = guidelineD;
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.guidelineE = guidelineE;
        this.guidelineF = guidelineF;
        this.buttonB = buttonB;
        this.textView = textView;
    }

    /**
     * Resolves eight child IDs in a fixed order inside nested ifs and stops at the first null. The
     * id variable holds the ID of the lookup just tried, so a missing updateButton makes the
     * exception name IdRes.updateButton.
     */
    public static GuidedButtonBinding bind(View view) {
        int id = IdRes.bottomGuideline;
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = IdRes.centerHorizontalGuideline;
            Guideline guidelineB = ViewBindings.findChildViewById(view, id);
            if (guidelineB != null) {
                id = IdRes.centerVerticalGuideline;
                Guideline guidelineC = ViewBindings.findChildViewById(view, id);
                if (guidelineC != null) {
                    id = IdRes.endGuideline;
                    Guideline guidelineD = ViewBindings.findChildViewById(view, id);
                    if (guidelineD != null) {
                        id = IdRes.okButton;
                        MaterialButton button = ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            // The root cast sits between the okButton and startGuideline lookups.
                            // A root that is not a ConstraintLayout therefore throws
                            // ClassCastException only after the first five children have been
                            // found, and before the remaining three are searched.
                            ConstraintLayout constraintLayout = (ConstraintLayout)view;
                            id = IdRes.startGuideline;
                            Guideline guidelineE = ViewBindings.findChildViewById(view, id);
                            if (guidelineE != null) {
                                id = IdRes.topGuideline;
                                Guideline guidelineF = ViewBindings.findChildViewById(view, id);
                                if (guidelineF != null) {
                                    id = IdRes.updateButton;
                                    MaterialButton buttonB = ViewBindings.findChildViewById(view, id);
                                    if (buttonB != null) {
                                        id = IdRes.versionText;
                                        TextView textView = ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            // constraintLayout is passed twice, filling both
                                            // rootElement and the public constraintLayout field.
                                            return new GuidedButtonBinding(constraintLayout, guideline, guidelineB, guidelineC, guidelineD, button, constraintLayout, guidelineE, guidelineF, buttonB, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static GuidedButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value the inflated root, which bind
        // needs. parent still provides layout parameters, and addView attaches the view when
        // asked.
        View view = inflater.inflate(LayoutRes.guidedButton, parent, false);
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
