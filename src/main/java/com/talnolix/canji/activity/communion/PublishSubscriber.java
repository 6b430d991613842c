package com.talnolix.canji.activity.communion;

import android.app.Activity;
import android.widget.Toast;

import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.socks.library.KLog;

import rx.Subscriber;

/**
 * Ends a composer's call: on status 100 it says so and closes the screen, otherwise it says the
 * publishing failed.
 */
class PublishSubscriber extends Subscriber<BaseEntity> {
    private final Activity activity;

    PublishSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        KLog.d("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, activity.getString(R.string.msg_send_error), Toast.LENGTH_SHORT).show();
        KLog.d("onError" + e.getMessage());
    }

    @Override
    public void onNext(BaseEntity entity) {
        if (entity.status == 100) {
            Toast.makeText(activity, activity.getString(R.string.msg_send_success), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.msg_send_error), Toast.LENGTH_SHORT).show();
        }
    }
}
