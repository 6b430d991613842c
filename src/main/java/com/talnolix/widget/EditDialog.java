package com.talnolix.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Asks for one line of text; confirming hands it to the listener.
 */
public class EditDialog extends AlertDialog {
    private EditDialogListenr listener;

    public EditDialog(Context context) {
        super(context);
        final EditText edit = new EditText(context);
        edit.setSingleLine();
        setView(edit);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(edit.getText().toString());
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public void setListener(EditDialogListenr listener) {
        this.listener = listener;
    }
}
