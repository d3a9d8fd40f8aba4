/*
 * Shows the remote display's video, which arrives in a SurfaceTexture, on a GL view that redraws
 * only when asked. It also maps local touches to remote coordinates and reads pixels for
 * screenshots. onResume clears paused and posts resumeRendering. resumeRendering waits until the
 * renderer reports a size, then has the render thread attach the texture and install the frame
 * listener, and waits for that step to finish. onPause or surfaceDestroyed, whichever comes first,
 * detaches the texture on the render thread and drops the layer. The paused, frameListenerEnabled
 * and attachDone/detachDone flags are shared between the UI, render and frame-callback threads
 * under lock.
 */
package mobi.lannevel.client.ui.opengl;

import app.diag.DebugLog;

import app.res.PointMapper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.input.InputHubManager;
import app.input.TouchEventBypass;

import app.network.ConnectionManager;

import display.DesktopModeManager;

import io.bytesink.ByteSink;
import io.bytesink.ScreenshotRequester;

import gl.Layer;
import gl.ResourceLayer;

import camera.CameraAppBinding;

import display.DisplayConfig;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;

public class HypOpenglView extends BaseOpenglView implements HypOpenglRenderer.SizeChangeListener, PointMapper, SurfaceTexture.OnFrameAvailableListener, ScreenshotRequester {
  
  /**
   * onReady is called on the UI thread, after the layer has been attached at the end of
   * resumeRendering.
   */
  public interface EventsListener {
    void onReady();
  }
  
  private final static String TAG = "HypOpenglView";
  
  private Object renderReadyLock = new Object();
  
  /**
   * Set by the render thread in onSizeChanged; resumeRendering blocks until it is true.
   */
  private boolean renderReady = false;
  
  /**
   * Set by the first of onPause and surfaceDestroyed so teardown happens once. onResume clears it,
   * and the queued runnables check it to do nothing while paused.
   */
  private boolean paused = false;
  
  private EventsListener eventsListener;
  
  /**
   * Kept even with no layer, so createVideoLayer can apply it to the next layer it builds.
   */
  private int layerOrientation = 0;
  
  /**
   * A value from 0 to 3, read by map; for 1 and 3 the layer's width and height are swapped.
   */
  private int layerTextureRotation;
  
  TouchEventBypass inputHandler;
  
  CameraAppBinding featureFlags;
  
  public HypOpenglRenderer renderer;
  
  /**
   * A false value tells onFrameAvailable to drop the listener instead of updating the texture.
   */
  boolean frameListenerEnabled = false;
  
  private boolean batchInputEvents = false;
  
  public HypOpenglView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initView();
  }
  
  /**
   * readPixels needs the GL context, so the work is queued onto the render thread. The sink is
   * written only when debugging is enabled; otherwise it receives nothing.
   */
  @Override
  public void queueOnRenderThread(ByteSink byteSink) {
    queueEvent(() -> dispatchSize(byteSink));
  }
  
  private void dispatchSize(ByteSink byteSink) {
    synchronized (lock) {
      if (DCClientApplication.isDebugEnabled()) {
        byteSink.write(renderer.readPixels(), renderer.getWidth(), renderer.getHeight());
      }
    }
  }
  
  private void resumeRendering() {
    synchronized (lock) {
      // onPause may have run between onResume posting this method and the method running; in that
      // case nothing is attached.
      if (paused) {
        DebugLog.debug(TAG, "postedOnResume() it seems onPause() was called too quickly");
        return;
      }
      
      DebugLog.verbose(TAG, "uiThread will wait until the render thread is ready");
      synchronized (renderReadyLock) {
        // Interruptions are logged and the wait goes on, so the method returns only once
        // onSizeChanged has run.
        while (!renderReady) {
          try {
            renderReadyLock.wait();
          } catch (InterruptedException e) {
            DebugLog.debug(TAG, "Interrupted waiting for the render thread to be ready");
          }
        }
      }
      DebugLog.verbose(TAG, "uiThread says the render thread is ready");
      // Called with lock held, which the wait inside registerLayer requires.
      registerLayer();
      
      if (eventsListener != null) {
        eventsListener.onReady();
      }
    }
  }
  
  private boolean attachDone;
  
  private boolean detachDone;
  
  private final Object lock = new Object();
  
  /**
   * The caller must hold lock: lock.wait() needs it, and it releases the lock so the queued
   * runnable can enter and set attachDone.
   */
  private void registerLayer() {
    attachDone = false;
    
    queueEvent(new Runnable() {
      @Override
      public void run() {
        synchronized (lock) {
          DebugLog.verbose(TAG, "Inside the lock for register");
          
          if (paused) {
            DebugLog.verbose(TAG, "mOnPauseWasCalled, I'm out !");
          } else {
            Layer lyr = renderer.getLayer();
            if (lyr == null) {
              DebugLog.verbose(TAG, "Inside the lock for register lyr is null");
            } else if (!(lyr instanceof HypOpenglSurfaceTextureLayer)) {
              DebugLog.verbose(TAG, "Inside the lock for register lyr is not st");
            } else {
              HypOpenglSurfaceTextureLayer streamLyr = (HypOpenglSurfaceTextureLayer) lyr;
              SurfaceTexture st = streamLyr.getSurfaceTexture();
              if (st != null) {
                DebugLog.verbose(TAG, "Inside the lock before attach");
                
                streamLyr.attach();
                // The listener is installed only once. The first updateTexImage call takes the
                // frame that is already queued, so display starts without waiting for a new frame.
                if (!frameListenerEnabled) {
                  DebugLog.verbose(TAG, "Inside the lock will enable onFrameListener");
                  st.setOnFrameAvailableListener(HypOpenglView.this);
                  frameListenerEnabled = true;
                  st.updateTexImage();
                }
              }
            }
          }
          
          attachDone = true;
          lock.notify();
          DebugLog.verbose(TAG, "Outside the lock for register");
        }
      }
    });
    
    // The loop guards against spurious wake-ups: only attachDone ends the wait.
    while (!attachDone) {
      try {
        lock.wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    
  }
  
  /**
   * Called by the renderer on the render thread; the first call releases resumeRendering, which
   * waits in its loop on renderReadyLock.
   */
  @Override
  public void onSizeChanged(int w, int h) {
    DebugLog.debug(TAG, "Render Thread Ready w=%d, h=%d", w, h);
    synchronized (renderReadyLock) {
      renderReady = true;
      renderReadyLock.notify();
    }
  }
  
  private void initView() {
    inputHandler = InputHubManager.getInstance().getTouchBypass();
    inputHandler.setCoordinateMapper(this);
    
    setEGLContextClientVersion(2);
    // The EGL context may be discarded while paused, which is why the texture is detached on pause
    // and attached again on resume.
    setPreserveEGLContextOnPause(false);
    renderer = new HypOpenglRenderer(this);
    setRenderer(renderer);
    
    // Frames are drawn only when requestRender is called, which onFrameAvailable does once per new
    // frame.
    setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    // With this flag on, onTouchEvent replays the historical samples of a move.
    if (featureFlags.isEnabled("BATCH_INPUT_EVENTS")) {
      batchInputEvents = true;
    }
    
  }
  
  /**
   * Like registerLayer, this must run with lock held. The listener is cleared on the calling
   * thread first, so no new frame callback queues an update while the render thread detaches.
   */
  private void unregisterLayer() {
    Layer lyr = renderer.getLayer();
    if (lyr == null) {
      DebugLog.debug(TAG, "exiting unregister because lyr is null");
      return;
    }
    
    if (lyr instanceof HypOpenglSurfaceTextureLayer) {
      // Cancel the onFrameAvailable before we try to get the lock!
      frameListenerEnabled = false;
      
      SurfaceTexture st = ((HypOpenglSurfaceTextureLayer) lyr).getSurfaceTexture();
      if (st != null) {
        st.setOnFrameAvailableListener(null);
      }
      DebugLog.debug(TAG, "Cancelled the onFrameListener");
      // The reset must come before queueEvent; otherwise the wait below could see a true value
      // left from an earlier call and return before the detach.
      detachDone = false;
      queueEvent(new Runnable() {
        @Override
        public void run() {
          synchronized (HypOpenglView.this.lock) {
            DebugLog.debug(TAG, "Inside the lock for detaching");
            
            Layer lyr = renderer.getLayer();
            if (lyr == null) {
              DebugLog.debug(TAG, "Inside the lock got a null lyr");
            } else if (!(lyr instanceof HypOpenglSurfaceTextureLayer)) {
              DebugLog.debug(TAG, "Inside the lock the lyr doesn't have st");
            } else {
              HypOpenglSurfaceTextureLayer streamLyr = (HypOpenglSurfaceTextureLayer) lyr;
              SurfaceTexture st = streamLyr.getSurfaceTexture();
              if (st != null) {
                DebugLog.debug(TAG, "Inside the lock will detach");
                streamLyr.detach();
                DebugLog.debug(TAG, "Inside the lock done detaching");
              }
            }
            
            detachDone = true;
            lock.notify();
            DebugLog.debug(TAG, "Outside the lock for detaching");
          }
        }
      });
      
      while (!detachDone) {
        try {
          lock.wait();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    } else {
      DebugLog.debug(TAG, "exiting unregister because lyr doesn't have st");
    }
    
  }
  
  // Maps a touch point on this view to coordinates on the remote display
  @Override
  public float[] map(float touchX, float touchY, float[] result) {
    // The touch point is clamped into the view: for a 1080x1920 view, (1100, -5) becomes (1079,
    // 0).
    float currentWidth = getWidth();
    float currentHeight = getHeight();
    
    if (touchX < 0) {
      touchX = 0;
    } else if (touchX >= currentWidth) {
      touchX = currentWidth - 1;
    }
    if (touchY < 0) {
      touchY = 0;
    } else if (touchY >= currentHeight) {
      touchY = currentHeight - 1;
    }
    float pX = touchX;
    float pY = touchY;
    
    DebugLog.verbose(TAG, "pX/pY clampedX=%d, clampedY=%d", (int) pX, (int) pY);
    
    // In desktop mode the point is first turned to match the texture rotation.
    if (DesktopModeManager.getInstance().isDesktopMode() && layerTextureRotation != 0) {
      switch (layerTextureRotation) {
        // With a 1080x1920 view, (100, 960) becomes (960/1920*1080, 980/1080*1920) = (540, about
        // 1742).
        case 1:
          float rotatedX = pY / currentHeight * currentWidth;
          float rotatedY = (currentWidth - pX) / currentWidth * currentHeight;
          pX = rotatedX;
          pY = rotatedY;
          break;
        // This case mirrors only the longer axis: x on a wide view, y on a tall one, and neither
        // on a square one.
        case 2:
          if (currentWidth > currentHeight) {
            pX = currentWidth - pX;
          }
          if (currentHeight > currentWidth) {
            pY = currentHeight - pY;
          }
          break;
        // With a 1080x1920 view, (100, 960) becomes ((1920-960)/1920*1080, 100/1080*1920) = (540,
        // about 178).
        case 3:
          rotatedX = (currentHeight - pY) / currentHeight * currentWidth;
          rotatedY = pX / currentWidth * currentHeight;
          pX = rotatedX;
          pY = rotatedY;
          break;
      }
      DebugLog.verbose(TAG, "pX rotating rotatedX=%d, rotatedY=%d", (int) pX, (int) pY);
    }
    
    // Once the remote display configuration has changed, the point is scaled to that
    // configuration's size rather than to the layer's.
    if (DisplayConfigurationEndpoint.getInstance().isDisplayChanged()) {
      DisplayConfig currentConfig = DisplayConfigurationEndpoint.getInstance().getCurrentConfig();
      float newWidth = currentConfig.displayWidth;
      float newHeight = currentConfig.displayHeight;
      float offsetX = currentConfig.offsetX;
      float offsetY = currentConfig.offsetY;
      // Rotation 2 subtracts the scaled point from the offsets; for example, offsetX 1920 and a
      // scaled x of 500 give 1420.
      if (layerTextureRotation == 2) {
        result[0] = (pX / currentWidth) * newWidth;
        result[1] = (pY / currentHeight) * newHeight;
        result[0] = offsetX - result[0];
        result[1] = offsetY - result[1];
      } else if (layerTextureRotation == 1) {
        // For the quarter turns, x scales to the display height and y to the display width before
        // the rotation matrix runs; the matrix then maps the pair in place in result.
        result[0] = (pX / currentWidth) * newHeight;
        result[1] = (pY / currentHeight) * newWidth;
        ((Matrix) DisplayConfigurationEndpoint.getInstance().getMatrices().get(layerTextureRotation)).mapPoints(result); // Rotate the coordinates!
        result[0] = result[0] + (offsetX - newWidth);
        result[1] = result[1] + 0;
      } else if (layerTextureRotation == 3) {
        result[0] = (pX / currentWidth) * newHeight;
        result[1] = (pY / currentHeight) * newWidth;
        
        ((Matrix) DisplayConfigurationEndpoint.getInstance().getMatrices().get(layerTextureRotation)).mapPoints(result); // Rotate the coordinates!
        result[0] = result[0] + 0;
        result[1] = result[1] + (offsetY - newHeight);
      } else {
        // Unrotated case: a touch at x 540 on a 1080-wide view with displayWidth 1920 maps to 960.
        result[0] = (pX / currentWidth) * newWidth;
        result[1] = (pY / currentHeight) * newHeight;
      }
    } else {
      
      // With no layer, both sizes stay 0, so the point scales to (0, 0) before the matrix is
      // applied.
      Layer lyr = renderer.getLayer();
      float layerWidth = 0;
      float layerHeight = 0;
      if (lyr != null) {
        if (layerTextureRotation != 1 && layerTextureRotation != 3) {
          layerWidth = lyr.getWidth();
          layerHeight = lyr.getHeight();
        } else {
          layerWidth = lyr.getHeight();
          layerHeight = lyr.getWidth();
        }
      }
      
      // result is supplied by the caller, filled in place and returned; it needs at least two
      // elements for the x, y pair.
      result[0] = (pX / currentWidth) * layerWidth;
      result[1] = (pY / currentHeight) * layerHeight;
      
      ((Matrix) DisplayConfigurationEndpoint.getInstance().getMatrices().get(layerTextureRotation)).mapPoints(result);
    }
    DebugLog.verbose(TAG, "pX=%d, pY=%d", (int) result[0], (int) result[1]);
    return result;
  }
  
  /**
   * Frame callbacks arrive off the render thread, while updateTexImage needs the GL context, so
   * the update is queued.
   */
  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    queueEvent(new Runnable() {
      @Override
      public void run() {
        synchronized (lock) {
          // While disabled, paused or without a layer, the listener removes itself, so no further
          // frames are queued.
          if (!frameListenerEnabled || renderer.getLayer() == null || paused) {
            surfaceTexture.setOnFrameAvailableListener(null);
            return;
          }
          surfaceTexture.updateTexImage();
          requestRender();
        }
      }
    });
  }
  
  @Override
  public void onPause() {
    synchronized (lock) {
      // The screenshot requester is cleared even when surfaceDestroyed has already done the
      // teardown.
      ConnectionManager.getInstance().setScreenshotRequester(null);
      if (paused) {
        DebugLog.verbose(TAG, "Inside onPause(), on Pause called is true because surfaceDestroyed");
      } else {
        DebugLog.verbose(TAG, "Inside onPause()");
        paused = true;
        unregisterLayer();
        detachLayer();
        DebugLog.verbose(TAG, "After onPause()");
      }
    }
    // Called after the lock is released, so render-thread runnables that take the lock are not
    // held up by this thread.
    super.onPause();
  }
  
  
   
  @Override
  protected void onAttachedToWindow() {
    DebugLog.verbose(TAG, "onAttachedToWindow");
    super.onAttachedToWindow();
  }
  
  @Override
  protected void onDetachedFromWindow() {
    DebugLog.verbose(TAG, "onDetachedFromWindow");
    super.onDetachedFromWindow();
  }
  
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    DebugLog.verbose(TAG, "surfaceChanged format=%d, w=%d, h=%d", format, w, h);
    super.surfaceChanged(holder, format, w, h);
  }
  
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    DebugLog.verbose(TAG, "surfaceCreated");
    super.surfaceCreated(holder);
  }
  
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    DebugLog.verbose(TAG, "surfaceDestroyed");
    synchronized (lock) {
      // Shares the paused guard with onPause, so whichever runs second skips the detach.
      if (paused) {
        DebugLog.verbose(TAG, "Inside surfaceDestroyed(), on Pause called is true because onPause");
      } else {
        DebugLog.verbose(TAG, "Inside surfaceDestroyed()");
        paused = true;
        unregisterLayer();
        detachLayer();
        DebugLog.verbose(TAG, "After surfaceDestroyed()");
      }
    }
    // The teardown runs before super.surfaceDestroyed hands the surface back.
    super.surfaceDestroyed(holder);
  }
  
  @Override
  public void onResume() {
    // The render thread is resumed first; resumeRendering, posted below, waits for it to report a
    // size.
    super.onResume();
    
    synchronized (lock) {
      ConnectionManager.getInstance().setScreenshotRequester(this);
      paused = false;
      // Posting lets onResume return before the blocking waits in resumeRendering begin.
      post(new Runnable() {
        @Override
        public void run() {
          resumeRendering();
        }
      });
    }
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // For a single-pointer move with history, each past sample is replayed as its own event before
    // the current one. For example, a history size of 3 gives four handler calls, and the result
    // of the last call is returned.
    if (batchInputEvents) {
      if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        if (event.getPointerCount() == 1) {
          if (event.getHistorySize() > 0) {
            for (int i = 0; i < event.getHistorySize(); i++) {
              long historicalTime = event.getHistoricalEventTime(i);
              float historicalX0 = event.getHistoricalX(0, i);
              float historicalY0 = event.getHistoricalY(0, i);
              MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), historicalTime, event.getAction(), historicalX0, historicalY0, event.getMetaState());
              inputHandler.onTouchEvent(motionEvent);
            }
            
          }
        }
      }
    }
    return inputHandler.onTouchEvent(event);
  }
  
  public void detachLayer() {
    synchronized (lock) {
      frameListenerEnabled = false;
      Layer lyr = renderer.getLayer();
      if (lyr != null && lyr instanceof HypOpenglSurfaceTextureLayer) {
        SurfaceTexture st = ((HypOpenglSurfaceTextureLayer) lyr).getSurfaceTexture();
        if (st != null) {
          st.setOnFrameAvailableListener(null);
        }
      }
      // With no layer, the renderer has nothing to draw, and map scales points to (0, 0) until a
      // new layer is set.
      renderer.setLayer(null);
    }
  }
  
  public void setEventsListener(EventsListener eventsListener) {
    this.eventsListener = eventsListener;
  }
  
  public void setLayerOrientation(int orientation) {
    // Repeating the current orientation returns early and leaves the layer as it is.
    if (layerOrientation == orientation) {
      DebugLog.verbose(TAG, "Not setting the OpenGL rotation to %d - already set to this value", orientation);
      return;
    }
    
    layerOrientation = orientation;
    Layer lyr = renderer.getLayer();
    if (lyr != null) {
      lyr.setOrientation(orientation);
    } else {
      DebugLog.verbose(TAG, "Not setting the OpenGL rotation to %d - NO LAYER", orientation);
    }
  }
  
  /**
   * Read by map; createVideoLayer resets it to 0 for each new layer.
   */
  public void setLayerTextureRotation(int rotation) {
    layerTextureRotation = rotation;
  }
  
  /**
   * Returns true only when a new layer was installed. It returns false when paused, or when the
   * current layer already has this size and this same SurfaceTexture; in that second case only a
   * missing frame listener is restored.
   */
  public boolean createVideoLayer(int width, int height, SurfaceTexture st) {
    synchronized (lock) {
      DebugLog.verbose(TAG, "create st Inside lock w=%d, h=%d, st=%s", width, height, st);
      if (paused) {
        DebugLog.verbose(TAG, "create st Inside lock, onPause called will bail out");
        frameListenerEnabled = false;
      } else {
        Layer lyr = renderer.getLayer();
        if (lyr != null && lyr.getWidth() == width && lyr.getHeight() == height) {
          if (lyr instanceof HypOpenglSurfaceTextureLayer) {
            HypOpenglSurfaceTextureLayer stLyr = (HypOpenglSurfaceTextureLayer) lyr;
            SurfaceTexture thisSt = stLyr.getSurfaceTexture();
            if (thisSt == st) {
              DebugLog.warn(TAG, "It seems the video layer is the same already");
              if (!frameListenerEnabled) {
                DebugLog.warn(TAG, "Will restablish onFrameListener");
                st.setOnFrameAvailableListener(this);
                st.updateTexImage();
                frameListenerEnabled = true;
              } else {
                DebugLog.warn(TAG, "onFrameListener is already established");
              }
              DebugLog.verbose(TAG, "Early return because we should be registered already");
              return false;
            }
          }
        }
        
        // A new stream starts unrotated, so the rotation must be set again after this call.
        setLayerTextureRotation(0);
        
        Layer newLayer = new HypOpenglSurfaceTextureLayer(width, height, st);
        // The remembered orientation carries over to the new layer.
        newLayer.setOrientation(layerOrientation);
        DebugLog.verbose(TAG, "create st Inside lock before setLayer()");
        renderer.setLayer(newLayer);
        
        st.setOnFrameAvailableListener(HypOpenglView.this);
        st.updateTexImage();
        frameListenerEnabled = true;
        
        DebugLog.verbose(TAG, "create st Inside lock exiting true");
        return true;
      }
    }
    return false;
  }
  
  /**
   * The image layer is not a SurfaceTexture layer, so registerLayer and unregisterLayer pass over
   * it, while map still scales to its size.
   */
  public void setTemporaryBitmapLayer(int resId) {
    Layer newLayer = new ResourceLayer(getResources(), resId);
    renderer.setLayer(newLayer);
  }
}
