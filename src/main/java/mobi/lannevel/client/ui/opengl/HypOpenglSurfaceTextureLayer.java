/*
 * A Layer that draws a SurfaceTexture's frames through an external OES texture. reattach binds the
 * SurfaceTexture to whichever GL context is current: it drops any old attachment and then attaches
 * a freshly created texture id. attach is a logged wrapper around reattach. release and detach
 * both clear textureId and detach, but only release also runs the base cleanup and returns early
 * on a null texture.
 */
package mobi.lannevel.client.ui.opengl;

import app.diag.DebugLog;

import gl.GlUtil;
import gl.Layer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public class HypOpenglSurfaceTextureLayer extends Layer {
	private final SurfaceTexture surfaceTexture;

	HypOpenglSurfaceTextureLayer(final int w, final int h,
			final SurfaceTexture texture) {
		super(w, h);
		this.surfaceTexture = texture;
	}

	@Override
	protected int createProgram() {
		final String vertexShaderCode = "uniform mat4 u_Matrix;" + "attribute vec4 a_Position;"
				+ "attribute vec2 a_TexCoordinate;"
				+ "varying vec2 v_TexCoordinate;" + "void main() {"
				+ "  gl_Position = u_Matrix * a_Position;"
				+ "  v_TexCoordinate = a_TexCoordinate;" + "}";

		// samplerExternalOES needs the GL_OES_EGL_image_external extension, and that directive
		// must come before the shader's other statements.
		final String fragmentShaderCode = "#extension GL_OES_EGL_image_external : require\n"
				+ "precision mediump float;"
				+ "uniform samplerExternalOES u_Texture;"
				+ "varying vec2 v_TexCoordinate;" + "void main() {"
				+ "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate);"
				+ "}";

		final int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER,
				vertexShaderCode);
		final int fragmentShader = GlUtil.compileShader(
				GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
		final int result = GlUtil.linkProgram(vertexShader, fragmentShader);
		// Deleting after linking only flags the shaders; the linked program keeps working and
		// frees them when it is deleted.
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
		return result;
	}

	@Override
	protected void bindTexture() {

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// Binds to the external target rather than GL_TEXTURE_2D and points the sampler uniform at
		// unit 0, to match glActiveTexture.
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
		GLES20.glUniform1i(this.uniformTexture, 0);
	}

	@Override
	public void release() {
		if (this.surfaceTexture == null) return;
		try {
			// textureId is cleared before detaching, so it stays -1 even if the detach throws.
			this.textureId = -1;
			this.surfaceTexture.detachFromGLContext();
		} catch (final Exception e) {
			DebugLog.error(
					"HypOpenglSurfaceTextureLayer",
					"Why did we get this detachFromGLContext exception?: %s",
					e.getLocalizedMessage());
		}
		super.release();
	}

	@Override
	protected void reattach() {
		// detach from gles context and attach it for us
		if (this.surfaceTexture == null) {
			DebugLog.error("HypOpenglSurfaceTextureLayer",
					"null surface texture");
			return;
		}
		// Detach failures are logged and ignored, since the texture may not be attached to any
		// context yet.
		try {
			this.textureId = -1;
			this.surfaceTexture.detachFromGLContext();
		} catch (final Exception e) {
			DebugLog.error("HypOpenglSurfaceTextureLayer",
					"Got detach Exception reloading to gpu: "
							+ e.getLocalizedMessage()
							+ ", this error is harmless");
		}
		try {
			// A new texture name from the current context; if attaching throws, textureId still
			// holds that name.
			this.textureId = GlUtil.createTexture();
			this.surfaceTexture.attachToGLContext(this.textureId);
		} catch (final RuntimeException e) {
			DebugLog.error("HypOpenglSurfaceTextureLayer", e);
		}
	}

	public void attach() {
		DebugLog.verbose("HypOpenglSurfaceTextureLayer",
				"Will attach SurfaceTexture to GL Context");
		this.reattach();
		DebugLog.verbose("HypOpenglSurfaceTextureLayer",
				"Attached SurfaceTexture to GL Context");
	}

	public void detach() {
		DebugLog.verbose("HypOpenglSurfaceTextureLayer",
				"Will detach SurfaceTexture from GL Context");
		// Unlike release, this does not call super.release.
		try {
			this.textureId = -1;
			this.surfaceTexture.detachFromGLContext();
		} catch (final Exception e) {
			DebugLog.debug("HypOpenglSurfaceTextureLayer",
					"Got exception detaching from GL Context (Could be harmless): %s",
					e.getLocalizedMessage());
		}
		DebugLog.verbose("HypOpenglSurfaceTextureLayer",
				"Detached SurfaceTexture from GL Context");
	}

	public SurfaceTexture getSurfaceTexture() {
		return this.surfaceTexture;
	}
}
