/*
 * Draws one swappable Layer on the GLSurfaceView render thread and can read the frame back as
 * top-down RGBA bytes. The thread seen in onSurfaceCreated is remembered so setLayer can tell
 * whether it may call GL directly. Otherwise the old layer waits in pendingReleases, which
 * onDrawFrame drains under the same lock before drawing. onSurfaceChanged stores the size that
 * readPixels uses and, once per new surface, notifies the listener and initializes the current
 * layer.
 */
package mobi.lannevel.client.ui.opengl;

import app.diag.DebugLog;

import gl.Layer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HypOpenglRenderer implements GLSurfaceView.Renderer {
	/**
	 * Stays -1 until onSurfaceCreated runs, so before that setLayer treats every caller as off the
	 * render thread.
	 */
	private long renderThreadId = -1;
	private boolean needsResize = true;
	private int height = 0;
	private int width = 0;
	private volatile Layer layer = null;
	private final List<Layer> pendingReleases = new ArrayList<Layer>();
	private SizeChangeListener view;

	public HypOpenglRenderer(final SizeChangeListener view) {
		this.view = view;
	}

	private byte[] flipRows(byte[] source, int width, int height) {
		final byte[] result = new byte[source.length];
		final int rowWidth = width * 4; // RGBA
		// glReadPixels returns rows bottom first, so row r moves to row height-1-r; with height 3,
		// row 0 lands at row 2 and row 1 stays put.
		for (int row = 0; row < height; row++)
			System.arraycopy(source, row * rowWidth, result, (height - 1 - row)
					* rowWidth, rowWidth);
		return result;
	}

	public byte[] readPixels() {
		// Four bytes per pixel for GL_RGBA with unsigned bytes; it reads from the current GL
		// context, so it belongs on the render thread after onSurfaceChanged has set the size.
		final ByteBuffer b = ByteBuffer.allocateDirect(this.width * this.height
				* 4);
		b.order(ByteOrder.nativeOrder());
		GLES20.glReadPixels(0, 0, this.width, this.height, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, b);
		// bottom to top
		b.rewind();
		final byte[] data = new byte[b.capacity()];
		b.get(data);
		return this.flipRows(data, this.width, this.height);
	}

	public int getHeight() {
		return this.height;
	}

	public Layer getLayer() {
		return this.layer;
	}

	public int getWidth() {
		return this.width;
	}

	public synchronized void setLayer(final Layer layer) {
		if (layer == this.layer) return;
		// Setting the same layer again does nothing; otherwise the old layer is released on the
		// render thread, right away or before the next frame is drawn.
		final long currentId = Thread.currentThread().getId();
		final boolean onRenderThread = currentId == this.renderThreadId
				&& this.renderThreadId != -1;
		if (this.layer != null) {
			if (onRenderThread) this.layer.release();
			else this.pendingReleases.add(this.layer);
		}
		// A layer queued for release that is set again is taken off the queue, so onDrawFrame
		// won't release the active layer.
		this.pendingReleases.remove(layer);
		this.layer = layer;
		if (this.layer == null) return;
		// Off the render thread the new layer is not initialized here; onSurfaceChanged
		// initializes the current layer only after a new surface.
		if (onRenderThread) this.layer
				.initialize();
		else DebugLog.verbose("HypOpenglRenderer",
				"Not RenderthreadID: (%d != %d)", this.renderThreadId,
				currentId);
	}

	@Override
	public void onDrawFrame(final GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		synchronized (this) {
			for (final Layer old : this.pendingReleases)
				old.release();
			this.pendingReleases.clear();
			if (null != this.layer) this.layer.draw();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		DebugLog.debug("HypOpenglRenderer", "onSurfaceChanged w=" + width
				+ ", h=" + height);

		this.width = width;
		this.height = height;

		GLES20.glViewport(0, 0, width, height);
		// onSurfaceCreated sets needsResize, so the listener call and the layer initialization run
		// once per surface, not on every resize of the same surface.
		if (this.needsResize) {
			if (null != this.view) view.onSizeChanged(width, height);
			if (null != this.layer) this.layer.initialize();
			this.needsResize = false;
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		DebugLog.debug("HypOpenglRenderer", "onSurfaceCreated");
		// Layers queued for release belonged to the previous context, which took their objects with it.
		synchronized (this) {
			this.pendingReleases.clear();
		}
		this.needsResize = true;
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		this.renderThreadId = Thread.currentThread().getId();
	}

	public static interface SizeChangeListener {
		void onSizeChanged(int width, int height);
	}
}
