package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; its body is native.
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
	native public void run();

}
