// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog): OnBackClickListener.
package com.kongzue.dialog.interfaces;

/** Told when back is pressed while the dialog shows; true means it was handled. */
public interface OnBackClickListener {
    boolean onBackClick();
}
