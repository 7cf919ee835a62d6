package unnamed;

import telvanex.light.clock.Flashlight;

public final class ClockUpdateTask implements Runnable {

  final Flashlight flashlight;

  public ClockUpdateTask(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  /**
   * Refreshes the Flashlight display.
   */
  public final void run() {
    Flashlight.refreshDisplay(flashlight);
  }
}
