package onboarding;

/**
 * The help topics of the account set-up screens. Each screen names its topic; the help menu of
 * the set-up activity passes it to HelpActivity as the "help_topic" extra, and HelpActivity shows
 * the page of that topic (defaultHelpTopic when the screen names none).
 */
public interface OnboardingResources {
    int defaultHelpTopic = 0;
    int layoutRes = 1;
    int authCount = 2;
    int TAB_TITLE_0 = 3;
    int TAB_TITLE_1 = 4;
    int TAB_TITLE_2 = 5;
    int qrPage = 6;
    int qrCodeScanLayout = 7;
    int passwordPage = 8;
    int credentialsActionLabel = 9;
    int certPage = 10;
    int asyncCredentialsScreenId = 11;
    int pendingCredentials = 12;
    int authenticationScreen = 13;
    int yubiKeySign = 14;
    int yubiKeyUsb = 15;
    int accountNameLayout = 16;
    int REKEY_TITLE = 17;
    int upgradeRequired = 18;
    int provisionFailed = 19;
    int provisionConnectFailed = 20;
}
