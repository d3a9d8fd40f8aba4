package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; it starts the preview.
 */
class VideoCameraTaskB implements Runnable {
	final VideoCamera camera;

	static {
		Loader.l(-1726445923);
	}

	VideoCameraTaskB(VideoCamera camera) {
		this.camera = camera;
	}

	@Override
	public void run() {
		camera.W2();
	}

}
