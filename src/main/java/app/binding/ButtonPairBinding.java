/*
 * Holds typed references to the widgets of the buttonPair layout: two MaterialButtons, two
 * TextInputLayouts and an ErrorTextBox under a ConstraintLayout root. inflate builds the tree from
 * LayoutRes.buttonPair and hands it to bind. bind looks each widget up by ID and either returns a
 * filled instance or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

public final class ButtonPairBinding implements ViewBinding {
    private final ConstraintLayout rootElement;

    /**
     * Bound to IdRes.continueButton; field names follow the order of the lookups, not the IDs.
     */
    public final MaterialButton button;

    public final ErrorTextBox errorBox;

    public final TextInputLayout inputLayout;

    /**
     * Bound to IdRes.resendButton, while inputLayout holds IdRes.pinInput and inputLayoutB holds
     * IdRes.serverInput.
     */
    public final MaterialButton buttonB;

    public final TextInputLayout inputLayoutB;

    private ButtonPairBinding(ConstraintLayout rootElement, MaterialButton button, ErrorTextBox errorBox, TextInputLayout inputLayout, MaterialButton buttonB, TextInputLayout inputLayoutB) {
        this.rootElement = rootElement;
        this.button = button;
        this.errorBox = errorBox;
        this.inputLayout = inputLayout;
        this.buttonB = buttonB;
        this.inputLayoutB = inputLayoutB;
    }

    /**
     * Looks up five children in a fixed order, each nested inside the previous null check, so the
     * first failed lookup skips the rest. id is reassigned before every lookup, so after a failure
     * it still holds the ID that missed. For example, a null for IdRes.pinInput leaves id at
     * pinInput and the message names that resource. The root is cast to ConstraintLayout, so any
     * other root type throws ClassCastException.
     */
    public static ButtonPairBinding bind(View view) {
        int id = IdRes.continueButton;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = IdRes.errorBox;
            ErrorTextBox errorBox = ViewBindings.findChildViewById(view, id);
            if (errorBox != null) {
                id = IdRes.pinInput;
                TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                if (inputLayout != null) {
                    id = IdRes.resendButton;
                    MaterialButton buttonB = ViewBindings.findChildViewById(view, id);
                    if (buttonB != null) {
                        id = IdRes.serverInput;
                        TextInputLayout inputLayoutB = ViewBindings.findChildViewById(view, id);
                        if (inputLayoutB != null) {
                            return new ButtonPairBinding((ConstraintLayout)view, button, errorBox, inputLayout, buttonB, inputLayoutB);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters and the
        // return value stays the inflated root for bind; attaching is done by hand below.
        View view = inflater.inflate(LayoutRes.buttonPair, parent, false);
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
