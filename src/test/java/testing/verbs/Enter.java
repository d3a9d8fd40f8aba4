package testing.verbs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Driver;

/**
 * {@code enter VALUE}: types VALUE into the one text field of the dialog in front (a dialog that
 * asks for one value names the field by its title, so the field needs no label); {@code enter}
 * alone empties it.
 */
public final class Enter implements Driver.Verb {

    @Override
    public void play(Driver driver, String value) {
        List<EditText> fields = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                fields(dialogs.get(i).getWindow().getDecorView(), fields);
                break;
            }
        }
        if (fields.size() != 1) {
            throw driver.fail("no dialog with one text field is in front");
        }
        EditText field = fields.get(0);
        field.requestFocus();
        field.setText("");
        for (int i = 0; i < value.length(); i++) {
            field.getText().insert(field.getSelectionEnd(), value.substring(i, i + 1));
        }
        ShadowLooper.idleMainLooper();
    }

    private static void fields(View view, List<EditText> fields) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
