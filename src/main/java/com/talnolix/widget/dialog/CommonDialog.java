package com.talnolix.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog of a content view above a row for its negative button. The views are in the dialog
 * from the constructor on, so a subclass can bind them in onCreate.
 */
public class CommonDialog extends android.app.Dialog {
    private final LinearLayout root;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    public CommonDialog(Context context, boolean cancelable, OnCancelListener listener) {
        super(context, cancelable, listener);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    /**
     * Puts the view first, with the given padding in pixels around it.
     */
    public void setContent(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
        root.addView(view, 0);
    }

    public void setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        root.addView(button);
    }
}
