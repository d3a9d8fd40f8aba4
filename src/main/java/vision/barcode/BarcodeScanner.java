package vision.barcode;

import T4.l_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import s4.f_2;

/**
 * Client interface for barcode scanning.
 */
public interface BarcodeScanner extends Closeable, LifecycleObserver, f_2 {

  /**
   * Processes the given input and returns a task for the result.
   */
  l_2 Q0(N6.a_2 image);

  /**
   * Closes the scanner; also called when the observed lifecycle is destroyed.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void close();
}
