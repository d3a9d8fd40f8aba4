package mobi.lannevel.client.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * Video (steps/video.steps): the device opens its video app, whose screen the phone shows
 * itself; VideoCamera opens the phone's camera with its camcorder profile and records a video
 * of what the camera sees into the camera folder.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCameraTest {
    @Test
    public void theDevicesVideoAppRecordsAVideoWithThePhonesCamera() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", CameraTest.LAUNCHER)) {
            String printed = run.play("steps/video.steps");

            assertTrue(printed, printed.contains("device: cloud informant launch activity com.example.camera/.Video: "
                    + "Video opened; the phone shows it (VideoCamera)\n"));
            assertEquals(VideoCamera.class, run.driver.front().getClass());
            File[] videos = new File(run.driver.application().getFilesDir(), "dcim/Camera")
                    .listFiles((dir, name) -> name.startsWith("VID_") && name.endsWith(".mp4"));
            assertNotNull(videos);
            assertEquals(1, videos.length);
            // The high-quality profile, about three seconds at 30 frames a second.
            FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(videos[0]));
            int frames = grab.getVideoTrack().getMeta().getTotalFrames();
            assertTrue("frames: " + frames, frames >= 90 && frames < 96);
            Picture frame = grab.getNativeFrame();
            assertEquals(640, frame.getWidth());
            assertEquals(480, frame.getHeight());
        }
    }
}
