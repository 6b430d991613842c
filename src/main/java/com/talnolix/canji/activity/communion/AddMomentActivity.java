package com.talnolix.canji.activity.communion;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;
import com.talnolix.untils.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Publishes a moment of the stored user: a text and the images picked from the gallery.
 */
public class AddMomentActivity extends ActionBarActivity {
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.images)
    LinearLayout images;

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_moment);
    }

    @OnClick(R.id.add_image)
    public void addImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null)
            return;
        String path = getPath(data.getData());
        if (path == null)
            return;
        paths.add(path);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        images.addView(image, new LinearLayout.LayoutParams(images.getLayoutParams().height, images.getLayoutParams().height));
        ImageLoader.getInstance().displayImage(Uri.fromFile(new File(path)).toString(), image);
    }

    /**
     * The file of a picked image: a file Uri's own path, or the file that the media store names.
     */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null)
            return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @OnClick(R.id.send)
    public void send() {
        try {
            String contentStr = content.getText().toString();
            if (contentStr.trim().length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_content)), Toast.LENGTH_SHORT).show();
                return;
            }
            UserInfo info = UserInfo.getInfo(getApplicationContext());
            ClassesModel.getInstance().uploadUnforgetMoment(info.userId, contentStr, "img", Request.images(paths))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PublishSubscriber(this));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.msg_send_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, AddMomentActivity.class);
        return callingIntent;
    }
}
