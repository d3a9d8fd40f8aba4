package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; it releases the recorder.
 */
class VideoCameraTaskE implements Runnable 
{
	final VideoCamera camera;

	static
	{
		Loader.l(-1134791037);
	}

	VideoCameraTaskE(VideoCamera camera)
	{
		this.camera = camera;
	}
	
	@Override
	public void run() {
		camera.s3();
	}

}
