package unnamed;

import telvanex.light.clock.Flashlight;

public final class ClockUpdateTask implements Runnable {

  final Flashlight flashlight;

  public ClockUpdateTask(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  /**
   * Dims the Flashlight controls once they have been idle.
   */
  public final void run() {
    Flashlight.dimControls(flashlight);
  }
}
