package gl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/** A layer that shows a bitmap resource, e.g. while the video of the session is not there yet. */
public class ResourceLayer extends Layer {
    private final Resources resources;
    private final int resId;

    public ResourceLayer(Resources resources, int resId) {
        this(resources, resId, BitmapFactory.decodeResource(resources, resId));
    }

    private ResourceLayer(Resources resources, int resId, Bitmap bitmap) {
        super(bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0);
        this.resources = resources;
        this.resId = resId;
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    protected int createProgram() {
        String vertexShaderCode = "uniform mat4 u_Matrix;" + "attribute vec4 a_Position;"
                + "attribute vec2 a_TexCoordinate;" + "varying vec2 v_TexCoordinate;" + "void main() {"
                + "  gl_Position = u_Matrix * a_Position;" + "  v_TexCoordinate = a_TexCoordinate;" + "}";
        String fragmentShaderCode = "precision mediump float;" + "uniform sampler2D u_Texture;"
                + "varying vec2 v_TexCoordinate;" + "void main() {"
                + "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate);" + "}";
        int vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        int program = GlUtil.linkProgram(vertexShader, fragmentShader);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    @Override
    protected void bindTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(uniformTexture, 0);
    }

    @Override
    protected void reattach() {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap == null) {
            return;
        }
        textureId = GlUtil.createTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
    }

    @Override
    public void release() {
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        super.release();
    }
}
