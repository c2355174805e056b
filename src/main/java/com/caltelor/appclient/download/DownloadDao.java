/*
 * Stores and queries download records in the download_info table, one row per video keyed by
 * Videoid, and turns rows into VideoItem objects. A row counts as finished when its text column
 * Pgr equals 100. getFinished and getUnfinished split the rows on that test, each ordered by Time
 * descending. The update methods change State, Pgr or CurrentNum on the rows that match a Videoid.
 * Every public method is synchronized on the instance, so calls through one DAO run one at a time,
 * and insert's check and write stay together. Database connections come from the DownloadDbHelper
 * built in the constructor.
 */
package com.caltelor.appclient.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caltelor.appclient.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载数据操作类
 * 
 */
public final class DownloadDao {
    private DownloadDbHelper dbHelper = null;

    /**
     * Each DAO builds its own helper, so two DAOs hold separate helpers and their instance locks
     * do not exclude each other.
     */
    public DownloadDao(Context context) {
        dbHelper = new DownloadDbHelper(context);
    }

    /* 获得已经完成的所有任务 */
    public synchronized List getFinished() {
        List list = new ArrayList();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Pgr is stored as text, so SQLite compares it with 100 as the string "100". A row with
        // Pgr "100" is returned here; one with "99" or "100.0" is not. The list is empty when
        // nothing matches.
        Cursor cursor = db.rawQuery("select  Videoid,"
                                                    + " Path,"
                                                    + " Courseperiod,"
                                                    + " Packid,"
                                                    + " TeacherName,"
                                                    +"Title,"
                                                    +" State,"
                                                    +" TotalCount,"
                                                    +" CurrentNum,"
                                                    +" Pgr,"
                                                    + " Time,"
                                                    + " Standby1,"
                                                    + "Standby2,"
                                                    + " Standby3 from download_info where Pgr = 100 order by Time desc" , null);
        while (cursor.moveToNext()) {
            // Indexes 0 to 13 follow the select list, and VideoItem's constructor takes them in
            // that same order. The trailing empty string fills its last parameter, which has no
            // column in the table.
            VideoItem item = new VideoItem(cursor.getString(0), cursor
                    .getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor
                            .getString(6),cursor.getString(7), cursor.getString(8),  cursor
                            .getString(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),
                    "");
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /* 获得未完成的任务，包括正在下载的任务。 */
    public synchronized List getUnfinished() {
        List list = new ArrayList();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Rows whose Pgr is anything other than "100" come back here. A row with a NULL Pgr makes
        // both "Pgr <> 100" and "Pgr = 100" unknown, so it appears in neither this list nor
        // getFinished.
        Cursor cursor = db.rawQuery("select Videoid,"
                + " Path,"
                + " Courseperiod,"
                + " Packid,"
                + " TeacherName,"
                +"Title,"
                +" State,"
                +" TotalCount,"
                +" CurrentNum,"
                +" Pgr,"
                + " Time,"
                + " Standby1,"
                + "Standby2,"
                + " Standby3 from download_info where Pgr <> 100 order by Time desc" , null); // 降序
        while (cursor.moveToNext()) {
        	// Same column-to-parameter mapping as getFinished; both must stay in step with their
        	// select lists.
        	VideoItem item = new VideoItem(cursor.getString(0), cursor
                    .getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor
                            .getString(6),cursor.getString(7), cursor.getString(8),  cursor
                            .getString(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),
            "");
            list.add(item);
        }
        cursor.close();
        return list;
    }
    
    /**
     * Adds the record only if no row with the same Videoid exists. A repeated call leaves the
     * existing row as it was, so later changes must go through updateItem or the single-column
     * updates. The table has no key constraint, so this check is what keeps Videoid unique within
     * calls on this DAO.
     */
    public synchronized void insert(VideoItem info) {
        // 执行插入语句
        SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获得SQLiteDatabase对象
        // 先查询下 再insert

        Cursor cursor = db.rawQuery("select * from download_info" + " where"
                + " Videoid=?", new String[] { String.valueOf(info.getVideoId()) }); // 会返回个cursor
        if (cursor.moveToNext()) { // 如果存在的话
            cursor.close();
        } else { // 如果没有的话就插入
            cursor.close();
            // The 14 values bind by position, so their order must match the column list; Pgr takes
            // getProgress().
            db
                    .execSQL(
                            "insert into download_info(Videoid,"
                            + " Path,"
                            + " Courseperiod,"
                            + " Packid,"
                            + " TeacherName,"
                            +"Title,"
                            +" State,"
                            +" TotalCount,"
                            +" CurrentNum,"
                            +" Pgr,"
                            + " Time,"
                            + " Standby1,"
                            + "Standby2,"
                            + " Standby3) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new Object[] { info.getVideoId(), info.getPath(), info.getCoursePeriod(),
                                    info.getPackId(), info.getTeacherName(),info.getTitle(),info.getState(),info.getTotalCount(),info.getCurrentNum(),info.getProgress(),info.getTime(),
                                    info.getStandby1(),info.getStandby2(),info.getStandby3() });

        }
    }

    /**
     * Writes only State, TotalCount, CurrentNum and Pgr of the rows with this Videoid. Path,
     * Title, Time and the other columns keep their inserted values, and an unknown Videoid changes
     * nothing.
     */
    public synchronized void updateItem(VideoItem info) {
    	SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获得SQLiteDatabase对象
        db.execSQL(
                "update download_info set"
                        		+" State=?,"
                        		+" TotalCount=?,"
                        		+" CurrentNum=?,"
                        		+" Pgr=?"			
                        		+" where Videoid=?",
                new Object[] { info.getState(), info.getTotalCount(), info.getCurrentNum(),info.getProgress(), info.getVideoId()});
    }

    public synchronized void delete(String videoId) {
        // 删除下载任务的同时，数据库记录也删掉
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("download_info", "Videoid=?", new String[] { videoId });
        // The database is closed after the delete; the next method call asks the helper for a
        // database again.
        db.close();
    }
    
    /**
     * Rows with a NULL Pgr are left unchanged, since "Pgr <> 100" is not true for them.
     */
    public synchronized void pauseUnfinished() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 把所有未完成的任务状态改为3
        db.execSQL("update download_info set State=3 where  Pgr <> 100 ", new Object[0]);
    }
    
    /**
     * 更新下载状态
     * 
     * @param state
     *            修改为的值
     * @param videoId
     *            Key
     */
    public synchronized void updateStatus(String state,
            String videoId) {
        // Binds the string as given, e.g. updateStatus("3", id) stores "3" in State; when no row
        // matches, nothing changes.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 修改STATE 参数一： Sql语句；参数二：数据
        db.execSQL("update download_info set State=? where Videoid=?", new Object[] {
                state, videoId });
    }
    
    // 更新进度 Pgr
    public synchronized void updatePercent(String pgr,
            String videoId) {
        // Only Pgr changes. Once it is set to "100", the row moves from getUnfinished to
        // getFinished.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 修改Pgr 参数一： Sql语句；参数二：数据
        db.execSQL("update download_info set Pgr=? where Videoid=?", new Object[] {
                pgr, videoId});
    }
    
    // 更新已经下载的数量 CurrentNum
    public synchronized void updateIndex(String currentNum,
            String videoId) {
        // Only CurrentNum changes. Pgr is not recomputed from it, so progress must be set
        // separately with updatePercent or updateItem.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 修改CurrentNum 参数一： Sql语句；参数二：数据
        db.execSQL("update download_info set CurrentNum=? where Videoid=?", new Object[] {
        		currentNum,videoId});
    }
    
    /**
     * 判断是否存在未下载完成的
     * 
     * @param videoId
     * @return true：下载未完成
     */
    public synchronized boolean isNotCompleted(String videoId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Counts only finished rows for this id, so the result is true both for a row still in
        // progress and for an id with no row at all. For example, Pgr "42" gives count 0 and true,
        // and Pgr "100" gives 1 and false.
        Cursor cursor = db.rawQuery(
                "select count(*)  from download_info where Videoid=? and Pgr = "
                        + "100", new String[] { videoId });
        // count(*) always yields exactly one row, so moveToFirst succeeds even when nothing
        // matches.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        if (count == 0) { // 没下完
            return true;
        } else {
            return false;
        }
    }
    
    public synchronized void close() {
        dbHelper.close();
    }
    
    public synchronized int getCount() {
         SQLiteDatabase db = dbHelper.getReadableDatabase();
         // Counts every row, finished or not.
         Cursor cursor = db.rawQuery("select count(*) from download_info",null);
         cursor.moveToFirst();
         // ==== 获取第一行数据的第一列 ====
         int result = cursor.getInt(0);
         cursor.close();
         return result;
    }
}
