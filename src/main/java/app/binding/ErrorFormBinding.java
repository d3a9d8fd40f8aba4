/*
 * Gives typed access to the ten widgets of the errorForm layout under a ConstraintLayout root:
 * four TextInputLayouts, a ScrollView, two Guidelines, an ErrorTextBox, a MaterialButton and a
 * TextView. inflate creates the view tree and passes it to bind. bind resolves each child by ID
 * and constructs the binding only when every one is present; otherwise it throws with the name of
 * the missing ID. The fields are final and set once in the private constructor, so a binding
 * reflects the single tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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

public final class ErrorFormBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    /**
     * Bound to IdRes.accountInput; the other input layouts map in lookup order: inputLayoutB to
     * hostInput, inputLayoutC to passwordInput, inputLayoutD to usernameInput.
     */
    public final TextInputLayout inputLayout;

    /**
     * Guideline under IdRes.endGuideline; guidelineB is the one under IdRes.startGuideline.
     */
    public final Guideline guideline;

    public final ScrollView scrollView;

    public final ErrorTextBox errorBox;

    public final TextInputLayout inputLayoutB;

    public final MaterialButton button;

    public final TextInputLayout inputLayoutC;

    /**
     * TextView bound to IdRes.promptText.
     */
    public final TextView textView;

    public final Guideline guidelineB;

    public final TextInputLayout inputLayoutD;

    private ErrorFormBinding(ConstraintLayout rootElement, TextInputLayout inputLayout, Guideline guideline, ScrollView scrollView, ErrorTextBox errorBox, TextInputLayout inputLayoutB, MaterialButton button, TextInputLayout inputLayoutC, TextView textView, Guideline guidelineB, TextInputLayout inputLayoutD) {
        this.rootElement = rootElement;
        this.inputLayout = inputLayout;
        this.guideline = guideline;
        this.scrollView = scrollView;
        this.errorBox = errorBox;
        this.inputLayoutB = inputLayoutB;
        this.button = button;
        this.inputLayoutC = inputLayoutC;
        this.textView = textView;
        this.guidelineB = guidelineB;
        this.inputLayoutD = inputLayoutD;
    }

    /**
     * Resolves the ten IDs in alphabetical order of their names, from accountInput to
     * usernameInput, and runs each lookup only when all earlier ones succeeded. Because id is
     * overwritten just before each lookup, a miss leaves it naming the failing view. For example,
     * if the nextButton lookup returns null, id is IdRes.nextButton, and passwordInput onward are
     * never searched.
     */
    public static ErrorFormBinding bind(View view) {
        int id = IdRes.accountInput;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
        if (inputLayout != null) {
            id = IdRes.endGuideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = IdRes.formScroll;
                ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = IdRes.errorBox;
                    ErrorTextBox errorBox = ViewBindings.findChildViewById(view, id);
                    if (errorBox != null) {
                        id = IdRes.hostInput;
                        TextInputLayout inputLayoutB = ViewBindings.findChildViewById(view, id);
                        if (inputLayoutB != null) {
                            id = IdRes.nextButton;
                            MaterialButton button = ViewBindings.findChildViewById(view, id);
                            if (button != null) {
                                id = IdRes.passwordInput;
                                TextInputLayout inputLayoutC = ViewBindings.findChildViewById(view, id);
                                if (inputLayoutC != null) {
                                    id = IdRes.promptText;
                                    TextView textView = ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = IdRes.startGuideline;
                                        Guideline guidelineB = ViewBindings.findChildViewById(view, id);
                                        if (guidelineB != null) {
                                            id = IdRes.usernameInput;
                                            TextInputLayout inputLayoutD = ViewBindings.findChildViewById(view, id);
                                            if (inputLayoutD != null) {
                                                // The root itself is cast, not looked up; a root
                                                // that is not a ConstraintLayout fails here with
                                                // ClassCastException even after all ten children
                                                // were found.
                                                return new ErrorFormBinding((ConstraintLayout)view, inputLayout, guideline, scrollView, errorBox, inputLayoutB, button, inputLayoutC, textView, guidelineB, inputLayoutD);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only on a failed lookup. getResourceName turns the numeric ID into its
        // package:type/entry name for the message, and the failure is thrown as a
        // NullPointerException rather than returned as null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ErrorFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done separately so that
        // bind receives the inflated root and not the parent. Passing attachToParent true with a
        // null parent throws at addView.
        View view = inflater.inflate(LayoutRes.errorForm, parent, false);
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
