/*
 * Hides the soft keyboard of the window holding the given EditText, passing the flags on to
 * InputMethodManager.hideSoftInputFromWindow.
 */
package com.obtator.shoppingguide.util.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    public static void hideSoftInput(EditText editText, int flags) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), flags);
    }
}
