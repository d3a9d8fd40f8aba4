package mobi.lannevel.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

/** View binding of layout/frag_onboarding_account_name.xml. */
public final class FragOnboardingAccountNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ErrorTextBox errorBox;

  @NonNull
  public final TextInputLayout accountName;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton actionButton;

  private FragOnboardingAccountNameBinding(@NonNull ScrollView rootView, @NonNull ErrorTextBox errorBox, @NonNull TextInputLayout accountName, @NonNull EditText emailField, @NonNull TextInputLayout confirmLayout, @NonNull TextInputLayout password, @NonNull MaterialButton confirmButton, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.accountName = accountName;
    this.emailField = emailField;
    this.confirmLayout = confirmLayout;
    this.password = password;
    this.confirmButton = confirmButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingAccountNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboarding_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingAccountNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.errorBox;
      ErrorTextBox errorBox = ViewBindings.findChildViewById(rootView, id);
      if (errorBox == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextInputLayout accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new FragOnboardingAccountNameBinding((ScrollView) rootView, errorBox, accountName, emailField, confirmLayout, password, confirmButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
