/*
 * Closes the Flashlight activity when posted as a Runnable.
 */
package unnamed;

import telvanex.light.clock.Flashlight;

public final class FinishTask implements Runnable {

  final Flashlight flashlight;

  public FinishTask(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  @Override
  public final void run() {
    flashlight.finish();
  }

}
