package mobi.lannevel.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.R;

/** View binding of layout/frag_onboarding_credentials.xml. */
public final class FragOnboardingCredentialsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragOnboardingCredentialsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboarding_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingCredentialsBinding bind(@NonNull View rootView) {
    return new FragOnboardingCredentialsBinding((ScrollView) rootView);
  }
}
