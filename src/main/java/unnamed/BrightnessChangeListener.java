/*
 * Passes a picked color to the Flashlight, which first stores it with setColor and then applies it
 * with applyColor.
 */
package unnamed;

import telvanex.light.clock.Flashlight;

public final class BrightnessChangeListener implements ColorListener {

  final Flashlight flashlight;

  public BrightnessChangeListener(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  @Override
  public final void onColorChanged(int color) {
    flashlight.setColor(color);
    flashlight.applyColor(color);
  }
}
