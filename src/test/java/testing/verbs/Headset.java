package testing.verbs;

import android.content.Intent;

import testing.Driver;

/** "headset plug|unplug": a wired headset with a microphone goes in or out (the system's broadcast). */
public final class Headset implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        String state = argument.trim();
        if (!state.equals("plug") && !state.equals("unplug")) {
            throw driver.fail("write it as: headset plug|unplug");
        }
        boolean in = state.equals("plug");
        // The audio devices the phone then has: the headset's microphone (a source) and its
        // speakers (a sink), or none.
        android.media.AudioManager audio = (android.media.AudioManager) driver.application()
                .getSystemService(android.content.Context.AUDIO_SERVICE);
        org.robolectric.Shadows.shadowOf(audio).setInputDevices(in ? java.util.List.of(wired(1)) : java.util.List.of());
        org.robolectric.Shadows.shadowOf(audio).setOutputDevices(in ? java.util.List.of(wired(2)) : java.util.List.of());
        driver.application().sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG)
                .putExtra("state", in ? 1 : 0).putExtra("microphone", in ? 1 : 0).putExtra("name", "Headset"));
    }

    /** A wired headset's port of the given role (1: source, the microphone; 2: sink, the speakers). */
    private static android.media.AudioDeviceInfo wired(int role) {
        android.media.AudioDeviceInfo info = org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder()
                .setType(android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        Object port = org.robolectric.util.ReflectionHelpers.getField(info, "mPort");
        org.robolectric.util.ReflectionHelpers.setField(android.media.AudioPort.class, port, "mRole", role);
        return info;
    }
}
