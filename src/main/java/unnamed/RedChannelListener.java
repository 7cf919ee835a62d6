/*
 * Uses only the red channel of a picked color as the brightness, in the range 0 to 255. For
 * example, 0xFF804020 gives 0x80, which is 128.
 */
package unnamed;

import android.graphics.Color;

import telvanex.light.clock.Flashlight;

public final class RedChannelListener implements ColorListener {

  final Flashlight flashlight;

  public RedChannelListener(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  @Override
  public final void onColorChanged(int color) {
    int red = Color.red(color);
    Flashlight.setBrightness(flashlight, red);
  }
}
