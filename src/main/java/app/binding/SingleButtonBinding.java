/*
 * Binds the singleButton layout, which has a MaterialButton, an ErrorTextBox and two Guidelines
 * inside a ConstraintLayout. inflate creates the tree and passes it to bind, which finds each
 * child by ID and throws with the missing ID's name if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.teltedor.widget.ErrorTextBox;

public final class SingleButtonBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    public final MaterialButton button;

    public final ErrorTextBox errorBox;

    /**
     * Bound to IdRes.leftGuideline; guidelineB is IdRes.rightGuideline.
     */
    public final Guideline guideline;

    /**
     * Same instance as rootElement, from the one cast in bind.
     */
    public final ConstraintLayout constraintLayout;

    public final Guideline guidelineB;

    private SingleButtonBinding(ConstraintLayout rootElement, MaterialButton button, ErrorTextBox errorBox, Guideline guideline, ConstraintLayout constraintLayout, Guideline guidelineB) {
        this.rootElement = rootElement;
        this.button = button;
        this.errorBox = errorBox;
        this.guideline = guideline;
        this.constraintLayout = constraintLayout;
        this.guidelineB = guidelineB;
    }

    /**
     * Looks up continueButton, errorBox, leftGuideline and rightGuideline in that order. Each step
     * runs only if the previous one found its view, and id keeps the last ID tried, so the message
     * names the one that failed. The root is cast after the third lookup, so a root that is not a
     * ConstraintLayout throws ClassCastException before rightGuideline is searched.
     */
    public static SingleButtonBinding bind(View view) {
        int id = IdRes.continueButton;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = IdRes.errorBox;
            ErrorTextBox errorBox = ViewBindings.findChildViewById(view, id);
            if (errorBox != null) {
                id = IdRes.leftGuideline;
                Guideline guideline = ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    id = IdRes.rightGuideline;
                    Guideline guidelineB = ViewBindings.findChildViewById(view, id);
                    if (guidelineB != null) {
                        return new SingleButtonBinding(constraintLayout, button, errorBox, guideline, constraintLayout, guidelineB);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; attaching happens through addView so that
        // bind gets the inflated root.
        View view = inflater.inflate(LayoutRes.singleButton, parent, false);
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
