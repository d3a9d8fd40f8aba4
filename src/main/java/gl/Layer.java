package gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One image drawn over the whole surface: a textured quad, turned by the layer's orientation in
 * quarter turns. Subclasses make the shader program and bind the texture; the program must have
 * the uniforms u_Matrix and u_Texture and the attributes a_Position and a_TexCoordinate.
 * initialize, draw and release run on the render thread.
 */
public abstract class Layer {
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDINATES = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final int width;
    private final int height;
    private final FloatBuffer positions = floatBuffer(POSITIONS);
    private final FloatBuffer textureCoordinates = floatBuffer(TEXTURE_COORDINATES);
    private final float[] matrix = new float[16];

    /** The texture drawn, or -1 while there is none. */
    protected int textureId = -1;
    /** Location of the sampler uniform u_Texture in the program. */
    protected int uniformTexture = -1;

    private int program = 0;
    private int uniformMatrix = -1;
    private int attributePosition = -1;
    private int attributeTextureCoordinate = -1;
    private volatile int orientation = 0;

    protected Layer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Builds and links the layer's shader program on the current GL context. */
    protected abstract int createProgram();

    /** Binds the layer's texture to the sampler uniformTexture before a draw. */
    protected abstract void bindTexture();

    /** Gives the layer's image a texture on the current GL context. */
    protected abstract void reattach();

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The quarter turns (0-3) the image is turned by when drawn. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    /** Makes the program and the texture on the current GL context; called after each new context. */
    public void initialize() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
        }
        program = createProgram();
        uniformMatrix = GLES20.glGetUniformLocation(program, "u_Matrix");
        uniformTexture = GLES20.glGetUniformLocation(program, "u_Texture");
        attributePosition = GLES20.glGetAttribLocation(program, "a_Position");
        attributeTextureCoordinate = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
        reattach();
    }

    /** Draws the image; does nothing before initialize or without a texture. */
    public void draw() {
        if (program == 0 || textureId == -1) {
            return;
        }
        GLES20.glUseProgram(program);
        bindTexture();
        Matrix.setRotateM(matrix, 0, -90f * orientation, 0f, 0f, 1f);
        GLES20.glUniformMatrix4fv(uniformMatrix, 1, false, matrix, 0);
        GLES20.glEnableVertexAttribArray(attributePosition);
        GLES20.glVertexAttribPointer(attributePosition, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(attributeTextureCoordinate);
        GLES20.glVertexAttribPointer(attributeTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attributePosition);
        GLES20.glDisableVertexAttribArray(attributeTextureCoordinate);
    }

    /** Frees the program; the texture is freed by the subclass that made it. */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
