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

/** View binding of layout/frag_onboarding_page_qr.xml. */
public final class FragOnboardingPageQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ErrorTextBox errorTextBox;

  @NonNull
  public final TextInputLayout accountName;

  @NonNull
  public final MaterialButton scanQrCodeButton;

  private FragOnboardingPageQrBinding(@NonNull ScrollView rootView, @NonNull ErrorTextBox errorTextBox, @NonNull TextInputLayout accountName, @NonNull MaterialButton scanQrCodeButton) {
    this.rootView = rootView;
    this.errorTextBox = errorTextBox;
    this.accountName = accountName;
    this.scanQrCodeButton = scanQrCodeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingPageQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingPageQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboarding_page_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingPageQrBinding bind(@NonNull View rootView) {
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

      id = R.id.scanQrCodeButton;
      MaterialButton scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      return new FragOnboardingPageQrBinding((ScrollView) rootView, errorTextBox, accountName, scanQrCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
