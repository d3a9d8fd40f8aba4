package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; it updates the recording time.
 */
class VideoCameraTaskA implements Runnable {

	final VideoCamera camera;

	static {
		Loader.l(1744899297);
	}

	VideoCameraTaskA(VideoCamera camera) {
		this.camera = camera;
	}

	@Override
	public void run() {
		camera.r3();
	}

}
