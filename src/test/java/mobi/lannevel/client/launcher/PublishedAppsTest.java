package mobi.lannevel.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.SqliteTemplateSync;

import app.cache.CachedAccount;
import app.cache.IconCacheDatabase;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * steps/published-apps.steps: an account of the "PublishedApp" type, whose template (as
 * provisioning synced it into the icon cache) publishes Mail and Notes of the device's apps. The
 * program shows the seamless launcher instead of the device's screen: a page of the published
 * apps, with the labels and icons the device sent; clicking one launches it on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishedAppsTest {

    @Test
    public void thePublishedAppsShowInPagesAndAClickLaunchesOne() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", "{}")) {
            publish("alice", "com.example.mail/.Inbox", "com.example.notes/.Notes");
            String printed = run.play("steps/published-apps.steps");

            assertTrue(printed, printed.contains("device: cloud informant launcher request icons; sent the icons of [Mail, Notes]\n"));
            assertTrue(printed, printed.contains("Started: " + SeamlessAppsLauncherActivity.class.getName()
                    + "\nScreen: SeamlessAppsLauncherActivity\nTextView*: Mail\nTextView*: Notes\n"));
            assertTrue(printed, printed.contains("device: cloud informant launch activity com.example.notes/.Notes: Notes opened\n"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }

    /** The account's template as provisioning syncs it into the icon cache: its type and published apps. */
    static void publish(String account, String... launchIds) {
        CachedAccount cached = SqliteTemplateSync.getAccount(account, "PublishedApp", true);
        IconCacheDatabase cache = IconCacheDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        for (String launchId : launchIds) {
            cache.insertAppItem(cached.getId(), launchId, null, null, null);
        }
    }
}
