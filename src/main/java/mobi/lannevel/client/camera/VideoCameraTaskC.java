package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; it stops the recording.
 */
class VideoCameraTaskC implements Runnable {

	final VideoCamera camera;

	static {
		Loader.l(475234865);
	}

	VideoCameraTaskC(VideoCamera camera) {
		this.camera = camera;
	}

	@Override
	public void run() {
		camera.h3();
	}

}
