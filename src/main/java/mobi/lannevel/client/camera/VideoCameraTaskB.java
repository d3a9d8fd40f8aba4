package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; its body is native.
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
	native public void run();

}
