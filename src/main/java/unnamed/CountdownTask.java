/*
 * Shows a once-a-second countdown of the Flashlight's fade step. Each run shows the step, posts
 * itself again for one second later unless the step is 0, and lowers the step by one. Starting at
 * 3, it shows 3, 2, 1 and 0, stops, and leaves the step at -1.
 */
package unnamed;

import telvanex.light.clock.Flashlight;

public final class CountdownTask implements Runnable {

  final Flashlight flashlight;

  public CountdownTask(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  @Override
  public final void run() {
    // At -1000, the text is cleared and the task is not posted again.
    if (Flashlight.getFadeStep(flashlight) == -1000) {
      Flashlight.getStatusText(flashlight).setText("");
    } else {
      Flashlight.getStatusText(flashlight).setText(String.valueOf(Flashlight.getFadeStep(flashlight)));
      if (Flashlight.getFadeStep(flashlight) == 0) {
        Flashlight.unusedHook();
      } else {
        Flashlight.getHandler(flashlight).postDelayed(this, 1000L);
      }
      Flashlight.setFadeStep(flashlight, Flashlight.getFadeStep(flashlight) - 1);
    }
  }

}
