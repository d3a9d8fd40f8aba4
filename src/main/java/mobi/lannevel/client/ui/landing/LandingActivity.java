package mobi.lannevel.client.ui.landing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;
import android.view.View;

import account.AceAccountManager;

import app.binding.ButtonGuidelineBinding;
import app.command.CommandController;
import app.state.UserExperienceStateMachine;

import androidx.appcompat.app.AppCompatActivity;

import hyp.Loader;

/**
 * The welcome screen shown while there is no account. Its button starts adding one.
 */
public final class LandingActivity extends AppCompatActivity {
  private ButtonGuidelineBinding binding;
  
  static {
    Loader.l(-888638037);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    instanceCount++;
    binding = ButtonGuidelineBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.mainButton.setOnClickListener(view -> q1(this, view));
    binding.icon.setOnClickListener(view -> r1(this, view));
  }
  
  /**
   * The welcome screen is for a phone without an account: once the set-up above it added one, the
   * account home beneath (the main activity, which asks for the session's permissions) takes over.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (AceAccountManager.getInstance().getAccountCount() > 0) {
      finish();
    }
  }
  
  /** The icon repeats the button. */
  private static final void r1(LandingActivity instance, View view) {
    q1(instance, view);
  }
  
  /**
   * Asks the state machine to create an account: it opens the system's add-account flow for this
   * app's account type, which shows the onboarding screens. A set-up that ended with no account
   * left the machines where it ended (CommandController.handleDisconnect): they start anew first.
   */
  public static void q1(LandingActivity instance, View view) {
    if (CommandController.isAccountsEmpty()) {
      CommandController.clearAccountsEmpty();
      CommandController.getInstance().restartController();
    }
    UserExperienceStateMachine.getInstance().createAccount();
  }
  
  public static LandingActivityHolder holder;
  
  public static int instanceCount;
  
  public static final class LandingActivityHolder {
    /**
     * The marker is unused and only picks this public constructor.
     */
    public LandingActivityHolder(DefaultConstructorMarker marker) {
      this();
    }
    
    private LandingActivityHolder() {}
    
    static {
      Loader.l(-1981760062);
    }
  }
}
