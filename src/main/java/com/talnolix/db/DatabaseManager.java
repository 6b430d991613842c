package com.talnolix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talnolix.api.entity.element.News;

import java.sql.SQLException;

/**
 * The local database of favourites. init runs once when the application starts.
 */
public class DatabaseManager extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "canji.db";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseManager helper;

    private DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static void init(Context context) {
        helper = new DatabaseManager(context.getApplicationContext());
    }

    public static DatabaseManager getHelper() {
        return helper;
    }

    public Dao<News, Integer> getNewsDao() throws SQLException {
        return getDao(News.class);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, News.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
