package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnolix.canji.R;
import com.talnolix.canji.activity.communion.AddMessageActivity;

/**
 * Feedback goes to the service as a message titled 意见反馈.
 */
public class FeedbackActivity extends AddMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.title_feedback);
        title.setVisibility(View.GONE);
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, FeedbackActivity.class);
        return callingIntent;
    }
}
