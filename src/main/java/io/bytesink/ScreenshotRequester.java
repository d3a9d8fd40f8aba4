package io.bytesink;

/**
 * Something that can read back the pixels it shows. The sink is called on the render thread with
 * the pixels, the width and the height of the current frame.
 */
public interface ScreenshotRequester {
	void queueOnRenderThread(ByteSink sink);
}
