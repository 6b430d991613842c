package com.talnolix.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnolix.api.entity.element.APPInfo;
import com.talnolix.api.entity.element.Activitys;
import com.talnolix.api.entity.element.Classes;
import com.talnolix.api.entity.element.Code;
import com.talnolix.api.entity.element.News;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.BaseEntity;
import com.talnolix.untils.Global;
import com.talnolix.untils.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * One method per call of the web service. Each posts the envelope that Request builds when it is
 * subscribed to, and emits the answer's JSON as the given type; a failed call reaches onError.
 */
public class ClassesModel {
    private static final Type NEWS_LIST = new TypeToken<BaseEntity<News>>() {}.getType();
    private static final Type ACTIVITYS_LIST = new TypeToken<BaseEntity<Activitys>>() {}.getType();
    private static final Type CLASSES_LIST = new TypeToken<BaseEntity<Classes>>() {}.getType();

    private static ClassesModel instance;
    private final Gson gson = new Gson();

    public static synchronized ClassesModel getInstance() {
        if (instance == null)
            instance = new ClassesModel();
        return instance;
    }

    public Observable<BaseEntity<News>> getNews(int pageNo, String type) {
        return call(Request.getNews(pageNo, type), NEWS_LIST);
    }

    public Observable<BaseEntity<Classes>> getSupportColumn() {
        return call(Request.getSupportColumn(), CLASSES_LIST);
    }

    public Observable<BaseEntity<News>> getSupportList(int pageNo, String classId) {
        return call(Request.getSupportList(pageNo, classId), NEWS_LIST);
    }

    public Observable<BaseEntity<News>> getLoveCompanyList(int pageNo, String type) {
        return call(Request.getLoveCompanyList(pageNo, type), NEWS_LIST);
    }

    public Observable<BaseEntity> register(String username, String realName, String phone, String password, String idCard) {
        return call(Request.register(username, realName, phone, password, idCard), BaseEntity.class);
    }

    public Observable<UserInfo> login(String username, String password) {
        return call(Request.login(username, password), UserInfo.class);
    }

    public Observable<UserInfo> userInfo(String userId) {
        return call(Request.userInfo(userId), UserInfo.class);
    }

    public Observable<BaseEntity> changeUserInfo(String userId, String realName, String idCard, String phone) {
        return call(Request.changeUserInfo(userId, realName, idCard, phone), BaseEntity.class);
    }

    public Observable<BaseEntity> changeUserPassword(String userId, String password, String newPassword) {
        return call(Request.changeUserPassword(userId, password, newPassword), BaseEntity.class);
    }

    public Observable<APPInfo> checkVersion() {
        return call(Request.checkVersion(), APPInfo.class);
    }

    public Observable<BaseEntity<Activitys>> loveActiveList(int pageNo) {
        return call(Request.loveActiveList(pageNo), ACTIVITYS_LIST);
    }

    public Observable<BaseEntity> loveActiveOpt(String userId, String activeId, String opt) {
        return call(Request.loveActiveOpt(userId, activeId, opt), BaseEntity.class);
    }

    /**
     * Status -401 when the user has applied to the activity, 100 when not.
     */
    public Observable<BaseEntity> hasActiveApply(String activeId, String userId) {
        return call(Request.hasActiveApply(activeId, userId), BaseEntity.class);
    }

    public Observable<BaseEntity<Activitys>> loveActiveApply(int page, String userId) {
        return call(Request.loveActiveApply(page, userId), ACTIVITYS_LIST);
    }

    public Observable<BaseEntity<News>> unforgetMomentList(int page) {
        return call(Request.unforgetMomentList(page), NEWS_LIST);
    }

    public Observable<BaseEntity> uploadUnforgetMoment(String userId, String content, String type, String imgInfo) {
        return call(Request.uploadUnforgetMoment(userId, content, type, imgInfo), BaseEntity.class);
    }

    public Observable<BaseEntity<News>> myMessageList(int page, String userId) {
        return call(Request.myMessageList(page, userId), NEWS_LIST);
    }

    public Observable<BaseEntity> publishMyMessage(String userId, String title, String content) {
        return call(Request.publishMyMessage(userId, title, content), BaseEntity.class);
    }

    public Observable<Code> verifyPhone(String phone) {
        return call(Request.verifyPhone(phone), Code.class);
    }

    private <T> Observable<T> call(final String envelope, final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return gson.fromJson(post(envelope), type);
            }
        });
    }

    /**
     * Posts the envelope and gives the JSON that the answer holds in its out element.
     */
    private String post(String envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Global.ServiceUrl + "ws").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try {
            OutputStream out = connection.getOutputStream();
            out.write(envelope.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                body.write(buffer, 0, n);
            in.close();
            String answer = body.toString("UTF-8");
            int start = answer.indexOf("<ns1:out>");
            int end = answer.indexOf("</ns1:out>");
            if (start < 0 || end < start)
                throw new IOException("No answer in " + answer);
            return answer.substring(start + "<ns1:out>".length(), end).replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&quot;", "\"").replace("&amp;", "&");
        } finally {
            connection.disconnect();
        }
    }
}
