package com.talnolix.canji.activity.communion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Publishes a message of the stored user, or of no one when no one is logged in.
 */
public class AddMessageActivity extends ActionBarActivity {
    @BindView(R.id.title)
    protected EditText title;
    @BindView(R.id.content)
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
    }

    @OnClick(R.id.send)
    public void send() {
        try {
            String titleStr = title.getText().toString();
            String contentStr = content.getText().toString();
            if (titleStr.trim().length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_title)), Toast.LENGTH_SHORT).show();
                return;
            } else if (contentStr.trim().length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_content)), Toast.LENGTH_SHORT).show();
                return;
            }
            UserInfo info = UserInfo.getInfo(getApplicationContext());
            ClassesModel.getInstance().publishMyMessage(info == null ? "" : info.userId, titleStr, contentStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PublishSubscriber(this));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.msg_send_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, AddMessageActivity.class);
        return callingIntent;
    }
}
