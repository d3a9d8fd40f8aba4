/*
 * Binds the errorGuide layout: one TextInputLayout, one MaterialButton, an ErrorTextBox and four
 * Guidelines under a ConstraintLayout root. Callers either inflate a new tree through inflate or
 * wrap an existing one with bind. Both routes end in bind, which returns a fully populated binding
 * or throws naming the first absent ID.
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
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class ErrorGuideBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    public final TextInputLayout inputLayout;

    /**
     * The four guidelines map by lookup order: guideline is bottomGuideline, guidelineB
     * endGuideline, guidelineC startGuideline and guidelineD topGuideline.
     */
    public final Guideline guideline;

    public final Guideline guidelineB;

    public final ErrorTextBox errorBox;

    /**
     * Button bound to IdRes.saveButton.
     */
    public final MaterialButton button;

    public final Guideline guidelineC;

    public final Guideline guidelineD;

    private ErrorGuideBinding(ConstraintLayout rootElement, TextInputLayout inputLayout, Guideline guideline, Guideline guidelineB, ErrorTextBox errorBox, MaterialButton button, Guideline guidelineC, Guideline guidelineD) {
        this.rootElement = rootElement;
        this.inputLayout = inputLayout;
        this.guideline = guideline;
        this.guidelineB = guidelineB;
        this.errorBox = errorBox;
        this.button = button;
        this.guidelineC = guidelineC;
        this.guidelineD = guidelineD;
    }

    /**
     * Checks seven IDs one after another inside nested ifs, and each lookup runs only if every
     * earlier one found a view. Because id is reassigned just before each search, a missing
     * topGuideline leaves id at IdRes.topGuideline, so the thrown message names that resource. The
     * cast of view to ConstraintLayout happens last and throws ClassCastException for other root
     * types.
     */
    public static ErrorGuideBinding bind(View view) {
        int id = IdRes.accountInput;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
        if (inputLayout != null) {
            id = IdRes.bottomGuideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = IdRes.endGuideline;
                Guideline guidelineB = ViewBindings.findChildViewById(view, id);
                if (guidelineB != null) {
                    id = IdRes.errorBox;
                    ErrorTextBox errorBox = ViewBindings.findChildViewById(view, id);
                    if (errorBox != null) {
                        id = IdRes.saveButton;
                        MaterialButton button = ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            id = IdRes.startGuideline;
                            Guideline guidelineC = ViewBindings.findChildViewById(view, id);
                            if (guidelineC != null) {
                                id = IdRes.topGuideline;
                                Guideline guidelineD = ViewBindings.findChildViewById(view, id);
                                if (guidelineD != null) {
                                    return new ErrorGuideBinding((ConstraintLayout)view, inputLayout, guideline, guidelineB, errorBox, button, guidelineC, guidelineD);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a null lookup; a broken layout surfaces as an exception here, never
        // as a binding with null fields.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ErrorGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false lets parent supply layout parameters without making inflate return
        // the parent. The addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(LayoutRes.errorGuide, parent, false);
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
