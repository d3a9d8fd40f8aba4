package mobi.lannevel.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.teltedor.widget.ErrorTextBox;

/** View binding of layout/frag_onboarding_page_cert.xml. */
public final class FragOnboardingPageCertBinding implements ViewBinding {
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
  public final TextInputLayout certificate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton nextButton;

  private FragOnboardingPageCertBinding(@NonNull ScrollView rootView, @NonNull ErrorTextBox errorTextBox, @NonNull TextInputLayout accountName, @NonNull TextInputLayout userName, @NonNull TextInputLayout hostName, @NonNull TextInputLayout certificate, @NonNull ImageView imageView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.errorTextBox = errorTextBox;
    this.accountName = accountName;
    this.userName = userName;
    this.hostName = hostName;
    this.certificate = certificate;
    this.imageView = imageView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingPageCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboarding_page_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingPageCertBinding bind(@NonNull View rootView) {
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

      id = R.id.certificate;
      TextInputLayout certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new FragOnboardingPageCertBinding((ScrollView) rootView, errorTextBox, accountName, userName, hostName, certificate, imageView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
