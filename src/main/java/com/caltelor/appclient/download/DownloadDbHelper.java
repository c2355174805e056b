/*
 * Creates and versions the download.db SQLite database that DownloadDao reads and writes. It holds
 * one table, download_info, with 14 columns, all NVARCHAR(100) except Time, and no primary key.
 * onCreate builds the table on first open. onUpgrade runs when the stored version is older than
 * DATABASE_VERSION. For the step from 1 to 2 it rebuilds the table and deletes the download
 * directory.
 */
package com.caltelor.appclient.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caltelor.appclient.imageloader.SdCardFileHelper;
import com.caltelor.util.AppUtils;

import java.io.File;

/**
 * 下载数据库帮助类
 * 
 */
public final class DownloadDbHelper extends SQLiteOpenHelper {

    // 数据库名字
    private static final String DATABASE_NAME = "download.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, passing the old
     * and new versions.
     */
    private static final int DATABASE_VERSION = 2;
    private Context context;

    public DownloadDbHelper(Context context) {//不用传工厂
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	// NVARCHAR gives the columns text affinity, so values such as Pgr and CurrentNum are
    	// stored and compared as strings.
    	db.execSQL("create table download_info(Videoid NVARCHAR(100),"
                + "Path NVARCHAR(100),"
                + "Courseperiod NVARCHAR(100),"
                + "Packid NVARCHAR(100),"
                + "TeacherName NVARCHAR(100),"
                +"Title NVARCHAR(100),"
                +"State NVARCHAR(100),"
                +"TotalCount NVARCHAR(100),"
                +"CurrentNum NVARCHAR(100),"
                +"Pgr NVARCHAR(100),"             
                + "Time datetime,"
                + "Standby1 NVARCHAR(100),"
                + "Standby2 NVARCHAR(100),"
                + "Standby3 NVARCHAR(100)"
        		+ ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("执行了更新数据库 : **版本" + oldVersion + "** ==> **版本" + newVersion + "**");
        //数据库升级：
        if (oldVersion == 1 && newVersion == 2) {
            // Dropping the table loses every record. The downloaded files are deleted below as
            // well, so no file stays on storage without a matching row.
            db.execSQL("DROP TABLE download_info");
            db.execSQL("create table download_info(Videoid NVARCHAR(100),"
                    + "Path NVARCHAR(100),"
                    + "Courseperiod NVARCHAR(100),"
                    + "Packid NVARCHAR(100),"
                    + "TeacherName NVARCHAR(100),"
                    +"Title NVARCHAR(100),"
                    +"State NVARCHAR(100),"
                    +"TotalCount NVARCHAR(100),"
                    +"CurrentNum NVARCHAR(100),"
                    +"Pgr NVARCHAR(100),"            			
                    + "Time datetime,"
                    + "Standby1 NVARCHAR(100),"
                    + "Standby2 NVARCHAR(100),"
                    + "Standby3 NVARCHAR(100)"
            		+ ")");
            // 删除所有已经开始下载的文件
            SdCardFileHelper sdCardFileHelper=new SdCardFileHelper();
            File file = new File(sdCardFileHelper.getDirectory());
            AppUtils.deleteRecursive(file);          
        }
    }

}
