/*
 * Stand-in for org.xdty.preference:color-picker, which no registry serves: only the listener that
 * ColorPickerDialog calls when a swatch is tapped.
 */
package org.xdty.preference.colorpicker;

public class ColorPickerSwatch {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
