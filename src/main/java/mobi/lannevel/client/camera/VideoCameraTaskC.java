package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; its body is native.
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
	native public void run();

}
