/*
 * Acts for a SignalCollector that is built once, off the main thread when needed. Touch and motion
 * calls made before the collector exists are queued and replayed in order. Calls that return
 * signals wait on a latch until the collector has been built, and they return an empty string when
 * it could not be created.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

final class DeferredSignals implements SignalCollector, Runnable {

  /**
   * A one-element entry is a motion event, and a three-element entry holds the x, y and action of
   * a touch.
   */
  private final List pendingCalls = new Vector();
  /**
   * Opened once after building the collector, whether it succeeded or failed, so the latch never
   * stays closed after run.
   */
  private final CountDownLatch readyLatch = new CountDownLatch(1);
  /**
   * Stays null until run finishes, and stays null if the factory returns null or throws.
   */
  private final AtomicReference delegate = new AtomicReference();
  private AdSession session;

  public DeferredSignals(AdSession session) {
    this.session = session;
    // On the main thread, building moves to a background task, so the UI thread is not blocked. On
    // any other thread it runs inline, so the latch is already open when the constructor returns.
    if(ThreadUtil.isMainThread()) {
      BackgroundExecutor.submit(this);
    } else {
      run();
    }
  }

  private void awaitDelegate() {
    try {
      readyLatch.await();
    } catch (InterruptedException e) {
      // After an interrupt, the callers go on without waiting, so the collector may still be null
      // and they return an empty string.
      AdLog.error("Interrupted during GADSignals creation.", e);
    }
  }

  /**
   * Replays queued touch and motion calls into the delegate, then empties the queue so that each
   * queued call reaches the delegate once.
   */
  private void replayPendingCalls() {
    if(pendingCalls.isEmpty()) {
      return;
    }
    for(Iterator it = pendingCalls.iterator(); it.hasNext();) {
      Object[] args = (Object[])it.next();
      if(args.length == 1) {
        ((SignalCollector)delegate.get()).recordMotionEvent(
        (MotionEvent)args[0]);
      } else
      if(args.length == 3) {
        ((SignalCollector)delegate.get()).recordTouch(
        ((Integer)args[0]).intValue(), ((Integer)args[1]).intValue(), ((Integer)args[2]).intValue());
      }
    }
    pendingCalls.clear();

  }

  @Override
  public final String getQuerySignals(Context context) {
    awaitDelegate();
    String result;
    if(delegate.get() != null) {
      replayPendingCalls();
      result = ((SignalCollector)delegate.get()).getQuerySignals(context);
    } else {
      result = "";
    }
    return result;
  }

  @Override
  public final String getClickSignals(Context context, String clickString) {
    awaitDelegate();
    String result;
    if(delegate.get() != null) {
      replayPendingCalls();
      result = ((SignalCollector)delegate.get()).getClickSignals(context, clickString);
    } else {
      result = "";
    }
    return result;
  }

  @Override
  public final void recordTouch(int x, int y, int action) {
    // The collector is read once into a local variable, so the null check and the call use the
    // same object.
    SignalCollector collector = (SignalCollector)delegate.get();
    if(collector != null) {
      // Queued calls are replayed first, so the collector sees touches in the order they happened.
      replayPendingCalls();
      collector.recordTouch(x, y, action);
    } else {
      pendingCalls.add(new Object[] {
        Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(action)
      });
    }
  }

  @Override
  public final void recordMotionEvent(MotionEvent event) {
    SignalCollector collector = (SignalCollector)delegate.get();
    if(collector != null) {
      replayPendingCalls();
      collector.recordMotionEvent(event);
    } else {
      pendingCalls.add(new Object[] {
        event
      });
    }
  }

  @Override
  public final String getViewSignals(Context context) {
    awaitDelegate();
    String result;
    if(delegate.get() != null) {
      replayPendingCalls();
      result = ((SignalCollector)delegate.get()).getViewSignals(context);
    } else {
      result = "";
    }
    return result;
  }

  @Override
  public final void run() {
    try {
      // The finally block opens the latch even when the factory throws, so callers never wait
      // forever. It also drops the session, so this object does not hold it alive.
      delegate.set(SignalCollectorFactory.create(session.adRequest.b, session.context));
    } finally {
      readyLatch.countDown();
      session = null;
    }
  }

}
