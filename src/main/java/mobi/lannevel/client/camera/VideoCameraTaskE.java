package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Runnable bound to one VideoCamera instance; its body is native.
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
	native public void run();

}
