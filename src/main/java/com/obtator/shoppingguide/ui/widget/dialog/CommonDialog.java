/*
 * Builds a dialog from the dialog_common layout. The Builder collects the message and each
 * button's text and listener; create inflates the layout, sets the message and wires both buttons
 * through bind. The constructor is private, so dialogs come only from create, and setter calls
 * after create do not change a dialog already made.
 */
package com.obtator.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;

/**
 * A message dialog with a positive (确定) and a negative (取消) button, made by its {@link Builder}.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Activity activity) {
        super(activity);
    }

    /** Collects the message and the buttons, then creates the dialog. */
    public static class Builder {
        /**
         * The dialog's owner and context; every dialog from this builder uses it.
         */
        private final Activity activity;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so one builder can
         * produce several.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(activity);
            // The layout must be set first, because the findViewById calls below look up its
            // views.
            dialog.setContentView(R.layout.dialog_common);
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
            // Passing BUTTON_POSITIVE or BUTTON_NEGATIVE lets one shared listener tell the buttons
            // apart.
            bind(dialog, R.id.btn_dialog_positive, positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bind(dialog, R.id.btn_dialog_negative, negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /** Sets a button's text (keeping the layout's word when empty) and its click. */
        private static void bind(final CommonDialog dialog, int id, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            Button button = (Button) dialog.findViewById(id);
            if (!TextUtils.isEmpty(text)) {
                button.setText(text);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener the click does not dismiss the dialog, so the listener must
                    // call dismiss itself. Without a listener, the click only dismisses.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
