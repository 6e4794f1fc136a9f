/*
 * Opens the app's local SQLite database through OrmLite, creating its tables on a fresh install
 * and migrating older schemas step by step on upgrade. Callers get one shared helper from
 * getInstance and then fetch per-table DAOs from the getters. Each getter creates its DAO on first
 * call and keeps it in a field. onCreate and the version-1 branch of onUpgrade both call
 * onTablesReady once their tables exist. OrmLite SQLExceptions are printed and swallowed, so a
 * failed create or migration still leaves the helper usable but the schema possibly incomplete.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valdavo.iofficemx.module.db.model.Attachment;
import com.valdavo.iofficemx.module.db.model.CpSchedule;
import com.valdavo.iofficemx.module.db.model.DeskTopShowInfo;
import com.valdavo.iofficemx.module.db.model.NotificationInfo;
import com.valdavo.iofficemx.module.db.model.RecentContactUser;
import com.valdavo.iofficemx.module.db.model.SearchHistory;
import com.valdavo.iofficemx.module.db.model.ServerAddress;
import com.valdavo.iofficemx.module.db.model.Setting;
import com.valdavo.iofficemx.module.db.model.TestAccount;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Shared instance filled by getInstance; it is public and not final, so any code can replace
     * or clear it.
     */
    public static AppDatabaseHelper instance;
    public Context context;
    private Dao<ServerAddress, Integer> serverAddressDao; // 服务器地址
    private Dao<Setting, Integer> settingDao; // 设置
    private Dao<Attachment, Integer> attachmentDao; // 附件
    private Dao<RecentContactUser, Integer> recentContactUserDao; // 常用的用户
    private Dao<SearchHistory, Integer> searchHistoryDao; //搜索历史
    private Dao<CpSchedule, Integer> cpScheduleDao;//提醒
    /*消息提醒*/
    private Dao<NotificationInfo, Integer> notificationInfoDao;
    private Dao<TestAccount, Integer> testAccountDao;
    // 单实例
    public static synchronized AppDatabaseHelper getInstance(Context context) {
        // The method itself is synchronized, so the inner lock and second null check only repeat
        // that guard; the Context from the first call is kept and later contexts are ignored.
        if (instance == null) {
            synchronized (AppDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AppDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public AppDatabaseHelper(Context context) {
        // Database file name and schema version 6; when an installed database has a lower version,
        // the open-helper base calls onUpgrade with that old version and 6.
        super(context, "iOfficeMX.sqlite", null, 6);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // All nine creates share one try, so an SQLException at one table leaves it and every
        // table after it uncreated; createTableIfNotExists lets a later run skip tables that
        // already exist.
        try {
            TableUtils.createTableIfNotExists(connectionSource, ServerAddress.class); //服务器地址
            TableUtils.createTableIfNotExists(connectionSource, Setting.class); //设置
            TableUtils.createTableIfNotExists(connectionSource, DeskTopShowInfo.class);//工作台展示信息
            TableUtils.createTableIfNotExists(connectionSource, Attachment.class); //附件
            TableUtils.createTableIfNotExists(connectionSource, RecentContactUser.class);//常用的联系人
            TableUtils.createTableIfNotExists(connectionSource, SearchHistory.class);//搜索历史
            TableUtils.createTableIfNotExists(connectionSource, CpSchedule.class);//提醒
            /*消息提醒*/
            TableUtils.createTableIfNotExists(connectionSource, NotificationInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, TestAccount.class);

            /*创建后数据处理*/
            onTablesReady(database);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Set only after step 1 has recreated ServerAddress; when true, the step-5 ALTER is
        // skipped, because the table was just built from the model class in this same call.
        boolean serverAddressRebuilt = false;
        // Each step handles one old version and then bumps oldVersion, so a single call walks
        // through every later step: starting at 3, step 3 recreates NotificationInfo, step 4 adds
        // TestAccount and step 5 adds the system_name column.
        if (oldVersion == 1) {
            try {
                // Version-1 databases lose the data in these tables: each is dropped, with a
                // missing table ignored, and recreated empty from its model class. TestAccount is
                // not touched here; step 4 creates it later in the same call.
                TableUtils.dropTable(connectionSource, DeskTopShowInfo.class, true);
                TableUtils.createTableIfNotExists(connectionSource, DeskTopShowInfo.class);

                /*创建后数据处理*/
                onTablesReady(database);

                /*其他表的处理*/
                //服务器地址
                TableUtils.dropTable(connectionSource, ServerAddress.class, true);
                TableUtils.createTableIfNotExists(connectionSource, ServerAddress.class);
                serverAddressRebuilt = true;
                //设置
                TableUtils.dropTable(connectionSource, Setting.class, true);
                TableUtils.createTableIfNotExists(connectionSource, Setting.class);
                //附件
                TableUtils.dropTable(connectionSource, Attachment.class, true);
                TableUtils.createTableIfNotExists(connectionSource, Attachment.class);
                //常用的联系人
                TableUtils.dropTable(connectionSource, RecentContactUser.class, true);
                TableUtils.createTableIfNotExists(connectionSource, RecentContactUser.class);
                //搜索历史
                TableUtils.dropTable(connectionSource, SearchHistory.class, true);
                TableUtils.createTableIfNotExists(connectionSource, SearchHistory.class);
                //提醒
                TableUtils.dropTable(connectionSource, CpSchedule.class, true);
                TableUtils.createTableIfNotExists(connectionSource, CpSchedule.class);
                //消息提醒
                TableUtils.dropTable(connectionSource, NotificationInfo.class, true);
                TableUtils.createTableIfNotExists(connectionSource, NotificationInfo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Runs even when the try failed, so later steps still execute against a partly rebuilt
            // schema.
            oldVersion++;
        }
        // Version 2 needs no change of its own and only advances to step 3.
        if (oldVersion == 2) {

            oldVersion++;
        }
        if (oldVersion == 3) {
            try {
                // NotificationInfo is dropped and recreated here even when step 1 already did so,
                // losing its rows either way.
                TableUtils.dropTable(connectionSource, NotificationInfo.class, true);
                TableUtils.createTableIfNotExists(connectionSource, NotificationInfo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            oldVersion++;
        }
        if (oldVersion == 4) {
            try {
                // TestAccount first appears in this step; an existing table is left as it is.
                TableUtils.createTableIfNotExists(connectionSource, TestAccount.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            oldVersion++;
        }

        // The column gets an empty-string default so existing rows satisfy NOT NULL. execSQL sits
        // outside any try, so an error here leaves onUpgrade as an exception instead of being
        // printed.
        if (oldVersion == 5 && !serverAddressRebuilt){
            String addTvSql = "alter table ServerAddress add system_name VARCHAR(50) NOT NULL DEFAULT '' ";
            database.execSQL(addTvSql);
        }
    }

    /**
     * 创建后处理
     */
    public final void onTablesReady(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Each getter creates its DAO through getDao on first call and returns the stored field
     * afterwards; DeskTopShowInfo has a table but no getter here.
     */
    public Dao<Attachment, Integer> getAttachmentDao() throws SQLException {
        if (attachmentDao == null) {
            attachmentDao = getDao(Attachment.class);
        }
        return attachmentDao;
    }

    public Dao<NotificationInfo, Integer> getNotificationInfoDao() throws SQLException {
        if (notificationInfoDao == null) {
            notificationInfoDao = getDao(NotificationInfo.class);
        }
        return notificationInfoDao;
    }

    public Dao<RecentContactUser, Integer> getRecentContactUserDao() throws SQLException {
        if (recentContactUserDao == null) {
            recentContactUserDao = getDao(RecentContactUser.class);
        }
        return recentContactUserDao;
    }

    public Dao<CpSchedule, Integer> getCpScheduleDao() throws SQLException {
        if (cpScheduleDao == null) {
            cpScheduleDao = getDao(CpSchedule.class);
        }
        return cpScheduleDao;
    }

    public Dao<SearchHistory, Integer> getSearchHistoryDao() throws SQLException {
        if (searchHistoryDao == null) {
            searchHistoryDao = getDao(SearchHistory.class);
        }
        return searchHistoryDao;
    }

    public Dao<ServerAddress, Integer> getServerAddressDao() throws SQLException {
        if (serverAddressDao == null) {
            serverAddressDao = getDao(ServerAddress.class);
        }
        return serverAddressDao;
    }

    public Dao<Setting, Integer> getSettingDao() throws SQLException {
        if (settingDao == null) {
            settingDao = getDao(Setting.class);
        }
        return settingDao;
    }
    /**
     * Same lazy pattern for TestAccount, whose table exists only after onCreate or the version-4
     * upgrade step.
     */
    public Dao<TestAccount, Integer> getTestAccountDao() throws SQLException {
        if (testAccountDao == null) {
            testAccountDao = getDao(TestAccount.class);
        }
        return testAccountDao;
    }
}
