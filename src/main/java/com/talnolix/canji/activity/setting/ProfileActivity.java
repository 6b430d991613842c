/*
 * Shows and edits the signed-in user's profile. refresh reads the stored UserInfo into info, shows
 * the name and ID number, and derives sex and birthday from the ID number. The name and ID rows
 * open an EditDialog whose entry goes to update, which sends both fields and takes the unchanged
 * one from info. When that succeeds, getUserData fetches the user again, saves and redraws it,
 * broadcasts Global.REFRESH_USER_INFO and closes the page. Exit calls UserInfo.exit, sends the
 * same broadcast and closes the page.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;
import com.talnolix.untils.Global;
import com.talnolix.widget.EditDialog;
import com.talnolix.widget.EditDialogListenr;
import com.blankj.utilcode.utils.RegularUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileActivity extends ActionBarActivity {

    @BindView(R.id.profile_avatar)
    ImageView profileAvatar;
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.profile_card_id)
    TextView profileCardId;
    @BindView(R.id.profile_birthday)
    TextView profileBirthday;
    @BindView(R.id.profile_sex)
    TextView profileSex;
    @BindView(R.id.activity_update_pwd)
    LinearLayout activityUpdatePwd;
    @BindView(R.id.activity_exit)
    Button activityExit;

    /**
     * Set by refresh(). update and getUserData read it, so they depend on refresh() having run.
     */
    UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        refresh();
    }

    private void refresh(){
        // All steps share one try block, so a failure stops the remaining steps but keeps what is
        // already shown. With a card number shorter than 17 characters, or one whose 17th
        // character is not a digit, the name and card appear while sex and birthday are left
        // unchanged.
        try{
            info = UserInfo.getInfo(getApplicationContext());
            profileName.setText(info.realName);
            profileCardId.setText(info.idCard);
            // the 17th digit of the ID card number is odd for men
            String s = info.idCard.substring(16,17);
            // Example: if that character is "3", then 3 % 2 is 1 and 男 is shown; "4" gives 0 and 女
            // is shown.
            if(Integer.parseInt(s)%2!=0){
                profileSex.setText("男");
            }else{
                profileSex.setText("女");
            }

            // digits 7 to 14 of the ID card number hold the birth date
            String string = info.idCard.substring(6,14);
            // Example: the characters "19900307" parse as 7 March 1990 and are shown as
            // 1990年03月07日.
            Date date = TimeUtils.string2Date(string,new SimpleDateFormat("yyyyMMdd"));
            string = TimeUtils.date2String(date,new SimpleDateFormat("yyyy年MM月dd日"));
            profileBirthday.setText(string);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @OnClick(R.id.linear_name)
    public void name(){
        // The name is not validated. An empty entry falls back to the stored name in update.
        final EditDialog dialog = new EditDialog(this);
        dialog.setTitle("请输入姓名");
        dialog.setListener(new EditDialogListenr() {
            @Override
            public void onClick(String content) {
                update(content,null);
            }
        });
        dialog.show();

    }

    @OnClick(R.id.linear_card_id)
    public void cardId(){
        final EditDialog dialog = new EditDialog(this);
        dialog.setTitle("请输入身份证号");
        dialog.setListener(new EditDialogListenr() {
            @Override
            public void onClick(String content) {
                // Only numbers that pass the 18-character ID check reach update, so an edited
                // number has the length that the substrings in refresh expect.
                if(!RegularUtils.isIDCard18(content)){
                    Toast.makeText(ProfileActivity.this,"身份证号有误！",Toast.LENGTH_SHORT).show();
                }else{
                    update(null,content);
                }

            }
        });
        dialog.show();

    }

    /**
     * A null or empty name or card_id is replaced by the value in info, so each dialog changes one
     * field and resends the other unchanged. If info is not yet set, the resulting
     * NullPointerException is caught and ends in the failure toast.
     */
    private void update(String name,String card_id){
        try{
            if(StringUtils.isEmpty(name)){
                name = info.realName;
            }
            if(StringUtils.isEmpty(card_id)){
                card_id = info.idCard;
            }
            Observable<BaseEntity> observable = ClassesModel.getInstance().changeUserInfo(info.userId,name,card_id,info.userPhone);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(ProfileActivity.this,"用户资料修改失败！",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            KLog.d("onError"+e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity o) {
                            KLog.d("onNext"+o);
                            // Status 100 means the change was accepted. The profile is then
                            // fetched from the server instead of being updated in place.
                            if(o.status==100){
                                getUserData(info.userId);
                            }else{
                                Toast.makeText(ProfileActivity.this,"用户资料修改失败！",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }catch (Exception e){
            Toast.makeText(ProfileActivity.this,"用户资料修改失败！",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError"+e.getMessage());
        }
    }


    private void getUserData(final String userId){
        // A thrown exception, a failed request and a status other than 100 all end in the same
        // failure toast that update shows.
        try {
            Observable<UserInfo> observable = ClassesModel.getInstance().userInfo(userId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(ProfileActivity.this,"用户资料修改失败！",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            KLog.d("onError"+e.getMessage());
                        }

                        @Override
                        public void onNext(UserInfo o) {
                            if(o.status==100){
                                // The id used for the request is written onto the fetched object
                                // before it is saved, so the stored user carries that id.
                                o.userId = userId;
                                o.save(getApplicationContext());
                                refresh();
                                Intent intent = new Intent();
                                intent.putExtra("data","this is data from broadcast ");
                                // The broadcast carries the action Global.REFRESH_USER_INFO, and
                                // its "data" extra is fixed text.
                                intent.setAction(Global.REFRESH_USER_INFO);
                                sendBroadcast(intent);

                                Toast.makeText(ProfileActivity.this,"用户资料修改成功！",Toast.LENGTH_SHORT).show();
                                finish();
                                KLog.d("onNext"+o);
                            }else{
                                Toast.makeText(ProfileActivity.this,"用户资料修改失败！",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }catch (Exception e){
            Toast.makeText(ProfileActivity.this,"用户资料修改失败！",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError"+e.getMessage());
        }
    }

    @OnClick(R.id.activity_exit)
    public void exit(View view){
        UserInfo.exit(getApplicationContext());
        // Sends the same REFRESH_USER_INFO broadcast as a successful edit, then closes this page.
        Intent intent = new Intent();
        intent.putExtra("data","this is data from broadcast ");
        intent.setAction(Global.REFRESH_USER_INFO);
        sendBroadcast(intent);
        finish();
    }
    @OnClick(R.id.activity_update_pwd)
    public void updatePwd(View view){
        // Opens the password page without finishing this one, so back returns here.
        startActivity(UpPasswordActivity.getCallingIntent(this));
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context,ProfileActivity.class);
        return callingIntent;
    }
}
