/*
 * Shows a strip blending evenly through a colour path with a bar at the current colour, and turns
 * touches into colours for a listener. setColorPath places the bar at the path position nearest
 * the colour given by setDefaultColor, so that call must come first; setColorPath must also come
 * before drawing or touching, as both read the path.
 */
package telvanex.light.clock.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorListener;

/**
 * A strip that runs through a path of colours, left to right, with a mark at the current colour.
 * A touch picks the colour under it.
 */
public class ColorPicker extends View {

	/**
	 * Needs at least two colours, because colorAt reads the pair at i and i + 1.
	 */
	private int[] colorPath;
	private int color;
	private float position;
	private ColorListener listener;
	private final Paint paint = new Paint();

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDefaultColor(int color) {
		this.color = color;
	}

	public void setColorPath(int[] colors) {
		colorPath = colors;
		position = nearestPosition(color);
		invalidate();
	}

	public void setOnColorChangeListener(ColorListener listener) {
		this.listener = listener;
	}

	/**
	 * The colour at a position from 0 (left) to 1 (right), between its two neighbouring path
	 * colours.
	 */
	private int colorAt(float position) {
		float scaled = position * (colorPath.length - 1);
		// Clamping keeps i + 1 in range: at position 1, i = n - 2 and t = 1 give the last colour.
		// With nine colours at 1/16, scaled is 0.5, so red and yellow mix evenly to 0xffff8000.
		int i = Math.min((int) scaled, colorPath.length - 2);
		float t = scaled - i;
		int from = colorPath[i];
		int to = colorPath[i + 1];
		return Color.argb(mix(Color.alpha(from), Color.alpha(to), t),
				mix(Color.red(from), Color.red(to), t),
				mix(Color.green(from), Color.green(to), t),
				mix(Color.blue(from), Color.blue(to), t));
	}

	private static int mix(int from, int to, float t) {
		return Math.round(from + (to - from) * t);
	}

	/**
	 * Samples 256 positions; the first with the least summed red, green and blue distance wins,
	 * and alpha is ignored.
	 */
	private float nearestPosition(int target) {
		float best = 0;
		int bestDistance = Integer.MAX_VALUE;
		for (int step = 0; step <= 255; step++) {
			int c = colorAt(step / 255f);
			int distance = Math.abs(Color.red(c) - Color.red(target))
					+ Math.abs(Color.green(c) - Color.green(target))
					+ Math.abs(Color.blue(c) - Color.blue(target));
			if (distance < bestDistance) {
				bestDistance = distance;
				best = step / 255f;
			}
		}
		return best;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Reset on each draw, since the previous draw ends in STROKE style.
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(new LinearGradient(0, 0, width, 0, colorPath, null,
				Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, width, height, paint);
		// The shader is cleared so that setColor governs the bar.
		paint.setShader(null);
		float x = position * width;
		paint.setColor(color);
		canvas.drawRect(x - 6, 0, x + 6, height, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.WHITE);
		canvas.drawRect(x - 6, 0, x + 6, height, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Other actions are consumed too; returning true on DOWN keeps the MOVEs coming.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)
			return true;
		// Clamped so that a finger past either edge picks the end colours.
		position = Math.max(0, Math.min(1, event.getX() / getWidth()));
		color = colorAt(position);
		invalidate();
		if (listener != null)
			listener.onColorChanged(color);
		return true;
	}
}
