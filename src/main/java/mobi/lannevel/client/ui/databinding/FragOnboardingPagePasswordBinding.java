package mobi.lannevel.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

/** View binding of layout/frag_onboarding_page_password.xml. */
public final class FragOnboardingPagePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ErrorTextBox errorTextBox;

  @NonNull
  public final TextInputLayout accountName;

  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final TextInputLayout hostName;

  @NonNull
  public final TextInputLayout otp;

  @NonNull
  public final MaterialButton nextButton;

  private FragOnboardingPagePasswordBinding(@NonNull ScrollView rootView, @NonNull ErrorTextBox errorTextBox, @NonNull TextInputLayout accountName, @NonNull TextInputLayout userName, @NonNull TextInputLayout hostName, @NonNull TextInputLayout otp, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.errorTextBox = errorTextBox;
    this.accountName = accountName;
    this.userName = userName;
    this.hostName = hostName;
    this.otp = otp;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingPagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingPagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboarding_page_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingPagePasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.errorTextBox;
      ErrorTextBox errorTextBox = ViewBindings.findChildViewById(rootView, id);
      if (errorTextBox == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextInputLayout accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextInputLayout hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.otp;
      TextInputLayout otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new FragOnboardingPagePasswordBinding((ScrollView) rootView, errorTextBox, accountName, userName, hostName, otp, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
