/*
 * Settings screen that shows the signed-in user's name, the app's cache size and its version, with
 * click handlers that open account, help and share screens, clear caches and check for updates.
 * onViewCreated starts an asynchronous cache-size query and registers a receiver so user-info
 * broadcasts re-run refresh; onDestroyView unregisters it and cancels any pending update check.
 * The cache size arrives on a package-manager callback and is passed through mHandler as a Message
 * carrying PackageStats, then formatted by formatFileSize. Clearing deletes image-loader, web view
 * database and cache-directory contents, then queries the size again.
 */
package com.talnolix.canji.fragment.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnolix.api.entity.element.APPInfo;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.setting.AboutActivity;
import com.talnolix.canji.activity.setting.FavActivity;
import com.talnolix.canji.activity.setting.FeedbackActivity;
import com.talnolix.canji.activity.setting.HelpActivity;
import com.talnolix.canji.activity.setting.LoginActivity;
import com.talnolix.canji.activity.setting.MyActivityActivity;
import com.talnolix.canji.activity.setting.MyMessageActivity;
import com.talnolix.canji.activity.setting.ProfileActivity;
import com.talnolix.canji.activity.setting.RegisterActivity;
import com.talnolix.model.ClassesModel;
import com.talnolix.untils.Global;
import com.talnolix.widget.ShareDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.socks.library.KLog;

import java.io.File;
import java.lang.reflect.Method;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class SettingFragment extends Fragment {
    @BindView(R.id.setting_name)
    TextView settingName;
    @BindView(R.id.setting_login)
    TextView settingLogin;
    @BindView(R.id.setting_register)
    TextView settingRegister;
    @BindView(R.id.cache_size)
    TextView cache_size;
    @BindView(R.id.app_version)
    TextView app_version;

    private ReceiveBroadCast receiveBroadCast;
    /** The update check under way, dropped when the view goes. */
    private Subscription updateSubscription;
    /**
     * Moves package-size results onto the thread that created the fragment, where the TextView can
     * be updated. Message code 1 carries a PkgSizeObserver result, and a missing PackageStats is
     * shown as 0B.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PackageStats newPs = msg.getData().getParcelable(ATTR_PACKAGE_STATS);
                    if (newPs != null) {
                        cache_size.setText(formatFileSize(newPs.cacheSize));
                    } else {
                        cache_size.setText(formatFileSize(0));
                    }
                    break;
            }
        }
    };

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        app_version.setText("1.0.6");
        // Starts the cache-size query; the label updates later through mHandler, or not at all if
        // the reflective call fails.
        getpkginfo("com.talnolix.canji");
        refresh();
        // Registered on the activity, so refresh runs whenever a Global.REFRESH_USER_INFO
        // broadcast arrives while this view exists.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Global.REFRESH_USER_INFO);
        getActivity().registerReceiver(receiveBroadCast, filter);
    }

    public void refresh() {
        // When logged in, login and register are hidden and the name shows realName, falling back
        // to username when realName is empty. When logged out, both buttons show and the name
        // field gets fixed text.
        if (UserInfo.isLogin(getContext())) {
            UserInfo userInfo = UserInfo.getInfo(getContext());
            KLog.d("refresh" + userInfo);
            settingLogin.setVisibility(View.GONE);
            settingRegister.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(userInfo.realName)) {
                settingName.setText(userInfo.realName);
            } else {
                settingName.setText(userInfo.username);
            }
        } else {
            KLog.d("refresh else");
            settingLogin.setVisibility(View.VISIBLE);
            settingRegister.setVisibility(View.VISIBLE);
            settingName.setText("或");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Any failure here, such as the receiver not being registered, is ignored so view
            // teardown continues.
            getContext().unregisterReceiver(receiveBroadCast);
        } catch (Exception e) {
        }
        // Cancels a pending update check so its callbacks do not run after the view is gone.
        if (updateSubscription != null) updateSubscription.unsubscribe();
    }

    @OnClick(R.id.setting_login)
    public void login() {
        KLog.d("login");
        Intent login = new Intent(getContext(), LoginActivity.class);
        startActivity(login);
    }

    @OnClick(R.id.setting_register)
    public void register() {
        KLog.d("register");
        Intent register = new Intent(getContext(), RegisterActivity.class);
        startActivity(register);
    }

    @OnClick(R.id.setting_avatar)
    public void avatar() {
        KLog.d("avatar");
        // avatar, fav, activity and myMes share one rule: a signed-in user reaches the target
        // screen, and anyone else is sent to LoginActivity.
        if (UserInfo.isLogin(getContext())) {
            startActivity(ProfileActivity.getCallingIntent(getContext()));
        } else {
            startActivity(LoginActivity.getCallingIntent(getContext()));
        }
    }

    @OnClick(R.id.my_fav)

    public void fav() {
        KLog.d("fav");
        if (UserInfo.isLogin(getContext())) {
            startActivity(FavActivity.getCallingIntent(getContext()));
        } else {
            startActivity(LoginActivity.getCallingIntent(getContext()));
        }
    }

    @OnClick(R.id.my_activity)

    public void activity() {
        KLog.d("activity");
        if (UserInfo.isLogin(getContext())) {
            startActivity(MyActivityActivity.getCallingIntent(getContext()));
        } else {
            startActivity(LoginActivity.getCallingIntent(getContext()));
        }
    }

    @OnClick(R.id.my_message)

    public void myMes() {
        KLog.d("myMes");
        if (UserInfo.isLogin(getContext())) {
            startActivity(MyMessageActivity.getCallingIntent(getContext()));
        } else {
            startActivity(LoginActivity.getCallingIntent(getContext()));
        }
    }

    @OnClick(R.id.share)

    public void share() {
        KLog.d("share");
        ShareDialog shareDialog = new ShareDialog(getActivity());
        // Shares the app name, with the about page and launcher icon under Global.ServiceUrl.
        shareDialog.setShareInfo(getString(R.string.app_name),
                Global.ServiceUrl + "about.html",
                Global.ServiceUrl + "ic_launcher.png");
        shareDialog.show();
    }

    @OnClick(R.id.feedback)

    public void feedback() {
        KLog.d("feedback");
        startActivity(FeedbackActivity.getCallingIntent(getContext()));
    }

    @OnClick(R.id.cache)

    public void clear() {
        // Queries the cache size again after deletion so the label follows; the success toast
        // shows at once, without waiting for either step.
        clearWebViewCache();
        getpkginfo("com.talnolix.canji");
        Toast.makeText(getContext(), getString(R.string.success_msg), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.update)

    public void update() {
        KLog.d("update");
        try {
            // Kept in updateSubscription so onDestroyView can cancel it; a later click replaces
            // the reference.
            updateSubscription = ClassesModel.getInstance().checkVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<APPInfo>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(getContext(), getString(R.string.msg_update_error), Toast.LENGTH_SHORT).show();
                            KLog.d("onError" + e.getMessage());
                        }

                        @Override
                        public void onNext(APPInfo appInfo) {
                            KLog.d("onNext" + appInfo);
                            String url = appInfo.url;
                            // An empty url means no newer version, and a toast says so. Otherwise
                            // the url is opened with ACTION_VIEW, handled by whichever app accepts
                            // it.
                            if (!StringUtils.isEmpty(url)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), R.string.msg_no_update, Toast.LENGTH_SHORT).show();
                            }
                            KLog.d("url == " + url);
                        }
                    });
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.msg_update_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.help)
    public void help() {
        KLog.d("help");
        startActivity(HelpActivity.getCallingIntent(getContext()));
    }

    @OnClick(R.id.about)
    public void about() {
        KLog.d("about");
        startActivity(AboutActivity.getCallingIntent(getContext()));
    }

    public void getpkginfo(String pkg) {

        // getPackageSizeInfo is hidden API, so it is looked up by reflection; any failure is
        // swallowed and the cache label keeps its old text.
        PackageManager pm = getContext().getPackageManager();
        try {

            Method getPackageSizeInfo = pm.getClass().getMethod(
                    "getPackageSizeInfo", String.class,
                    IPackageStatsObserver.class);

            getPackageSizeInfo.invoke(pm, pkg, new PkgSizeObserver());

        } catch (Exception ex) {
        }
    }

    private static final String ATTR_PACKAGE_STATS = "PackageStats";

    /**
     * Receives package stats from the package manager on a binder thread and forwards them to
     * mHandler as a Message with code 1, since the TextView must not be touched from this thread.
     */
    class PkgSizeObserver extends IPackageStatsObserver.Stub {

        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
            Message msg = mHandler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putParcelable(ATTR_PACKAGE_STATS, pStats);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Picks the largest 1024-based unit the size reaches and cuts the value to two decimals
     * without rounding: the "000" pad keeps the string long enough, and the substring ends two
     * characters past the dot. For 1536 bytes, 1536/1024f is 1.5, and "1.5000" cut at index 4
     * gives "1.50KB"; 500 bytes gives "500B".
     */
    public static String formatFileSize(long filesize) {

        String strSize = null;
        if (filesize >= 1073741824) {
            int point = String.valueOf(filesize / 1073741824f).indexOf(".");
            strSize = (filesize / 1073741824f + "000").substring(0, point + 3)
                    + "GB";
        } else if (filesize >= 1048576) {
            int point = String.valueOf(filesize / 1048576f).indexOf(".");
            strSize = (filesize / 1048576f + "000").substring(0, point + 3)
                    + "MB";
        } else if (filesize >= 1024) {
            int point = String.valueOf(filesize / 1024f).indexOf(".");
            strSize = (filesize / 1024f + "000").substring(0, point + 3) + "KB";
        } else if (filesize < 1024) {
            strSize = Long.toString(filesize) + "B";
        }
        return strSize;
    }

    /**
     * Folder under the app's files directory that clearWebViewCache removes when it is present.
     */
    private static final String APP_CACHE_DIRNAME = "/webcache";

    /**
     * 清理缓存 包括内部和外部缓存
     */
    public void clearWebViewCache() {
        Context context = getContext();
        try {
            // Each cache kind is cleared in its own try block, so a failure in one still lets the
            // later steps run.
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
        }
        // 清理Webview缓存数据库
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
        }

        // WebView 缓存文件
        try {
            // /data/data/包名/cache/*
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                deleteFile(context.getExternalCacheDir());
            }
            deleteFile(context.getCacheDir());
            File appCacheDir = new File(context.getFilesDir()
                    .getAbsolutePath() + APP_CACHE_DIRNAME);
            // webviewCache sits inside getCacheDir, which deleteFile has just emptied and removed,
            // so this check finds it only if that deletion failed.
            File webviewCacheDir = new File(context.getCacheDir()
                    .getAbsolutePath() + "/webviewCache");
            if (webviewCacheDir.exists()) {
                deleteFile(webviewCacheDir);
            }
            if (appCacheDir.exists()) {
                deleteFile(appCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteFile(File file) {
        // Depth-first: a directory's children are deleted before the directory itself, since
        // File.delete fails on a non-empty directory. A file that does not exist is left alone.
        if (file.exists()) {
            // 判断文件是否存在
            if (file.isFile()) {
                // 判断是否是文件
                file.delete();// 删除文件
            } else if (file.isDirectory()) {
                // 否则如果它是一个目录
                File[] files = file.listFiles();
                // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {
// 遍历目录下所有的文件
                    this.deleteFile(files[i]);
// 把每个文件用这个方法进行迭代
                }
            }
            // Reached for both files and emptied directories; for a plain file it repeats the
            // delete above, which does nothing once the file is gone.
            file.delete();
            // 删除文件夹
        }
    }

    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads login state again to update the name and buttons; the "data" extra is only
            // logged.
            refresh();
            String data = intent.getStringExtra("data");
            KLog.d(data);
        }
    }

}
