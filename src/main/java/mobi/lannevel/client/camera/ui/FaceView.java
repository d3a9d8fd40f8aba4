package mobi.lannevel.client.camera.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a frame around each face the camera reports. Face rectangles come in the camera's
 * coordinate space, -1000 to 1000 on each axis, and are mapped onto this view.
 */
public class FaceView extends View implements Orientable {
    private final Paint paint = new Paint();
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private Camera.Face[] faces;
    private int displayOrientation;
    private boolean mirror;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setFaces(Camera.Face[] faces) {
        this.faces = faces;
        invalidate();
    }

    public void setDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;
    }

    /** Front cameras show a mirrored preview, so the frames are mirrored too. */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void clear() {
        faces = null;
        invalidate();
    }

    public boolean faceExists() {
        return faces != null && faces.length > 0;
    }

    @Override
    public void setOrientation(int degree) {
        // Frames follow the preview, not the device.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (faces == null || faces.length == 0) {
            return;
        }
        matrix.reset();
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        for (Camera.Face face : faces) {
            rect.set(face.rect);
            matrix.mapRect(rect);
            canvas.drawRect(rect, paint);
        }
    }
}
