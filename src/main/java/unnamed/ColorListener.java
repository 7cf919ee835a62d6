package unnamed;

/**
 * Told of each colour picked in a ColorPicker.
 */
public interface ColorListener {
  /**
   * Called on every down or move touch, with the colour under the finger.
   */
  public abstract void onColorChanged(int color);
}
