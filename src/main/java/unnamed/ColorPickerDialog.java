/*
 * Dialog that hosts a ColorPicker view. The constructor builds the whole window and seeds the
 * picker with the given color. setColors and setOnColorChangedListener forward to that picker.
 * onCreate lowers the dim behind the dialog while dimBackground is false, and a tap that no child
 * view consumes closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import telvanex.light.clock.R;
import telvanex.light.clock.utils.ColorPicker;

public final class ColorPickerDialog extends Dialog {

    private ColorPicker colorPicker;
    private int color;

    private boolean dimBackground;

    public ColorPickerDialog(Context context, int color) {
        super(context, R.style.ThemeDialog);
        this.color = color;
        this.dimBackground = false;
        // requestWindowFeature must run before setContentView.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context dialogContext = this.getContext();
        // The layout and the picker id are looked up by name at runtime, so both resources must
        // exist under these names; renaming either one fails only when the dialog is built, not at
        // compile time.
        this.setContentView(dialogContext.getResources().getIdentifier("snmlib_" + "dialog_colorpicker", "layout", dialogContext.getPackageName()));
        this.colorPicker = (ColorPicker)this.findViewById(dialogContext.getResources().getIdentifier("snmlib_" + "colorpicker", "id", dialogContext.getPackageName()));
        this.setCancelable(true);
        this.colorPicker.setDefaultColor(this.color);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!this.dimBackground) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            // At 0.05 the screen behind stays almost undimmed; dimAmount runs from 0 for no
            // dimming to 1 for fully dark.
            attributes.dimAmount = 0.05F;
            this.getWindow().setAttributes(attributes);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            // Any touch that reaches the dialog dismisses it.
            case MotionEvent.ACTION_DOWN:
                this.dismiss();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void setColors(int[] colors) {
        this.colorPicker.setColorPath(colors);
    }

    public final void setOnColorChangedListener(ColorListener listener) {
        this.colorPicker.setOnColorChangeListener(listener);
    }
}
