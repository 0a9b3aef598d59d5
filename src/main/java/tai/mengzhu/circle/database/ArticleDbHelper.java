/*
 * Reads ArticleModel rows from a bundled SQLite file. On first use openDatabase copies data.db
 * from the app assets into the databases directory, then opens it. loadArticles opens the database
 * and maps every row of the datamodel table to an ArticleModel. It closes the cursor and the
 * database before returning the list.
 */
package tai.mengzhu.circle.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleDbHelper {
    public static List<ArticleModel> loadArticles() {
        SQLiteDatabase sqLiteDatabase = new ArticleDbHelper().openDatabase(App.getContext());
        // No ORDER BY, so the list follows the order SQLite returns the rows.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from datamodel", null);
        List<ArticleModel> list = new ArrayList<>();
        // moveToFirst returns false for an empty table, which leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                ArticleModel articleModel = new ArticleModel();
                articleModel.title = cursor.getString(cursor.getColumnIndex("title"));
                articleModel.img = cursor.getString(cursor.getColumnIndex("img"));
                // The content column is stored in the model's url field.
                articleModel.url = cursor.getString(cursor.getColumnIndex("content"));
                list.add(articleModel);
            } while (cursor.moveToNext());//从结果集合里面一条条读取
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        sqLiteDatabase.close();
        return list;
    }

    // Copies the bundled data.db from assets when it is missing, then opens it
    public SQLiteDatabase openDatabase(Context context) {
        // getParent gives the databases directory, which may not exist yet on first run; the file
        // path is rebuilt from it.
        String pathStr = context.getDatabasePath("data.db").getParent();
        String path = pathStr + "/data.db";
        File file = new File(path);
        // An existing file is opened as it is, so the asset is copied only once and a changed
        // asset is not picked up later.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            file = new File(pathStr);
            Log.i("test", "pathStr=" + file);
            // mkdir returns false both when the directory already exists and when creation fails;
            // the result is only logged.
            boolean mkdir = file.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");
            try {
                InputStream inputStream = context.getAssets().open("data.db");
                Log.i("test", inputStream + "");
                FileOutputStream fileOutputStream = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int count = 0;

                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a copy failure callers get null instead of a database.
                return null;
            }
        }
        // After a successful copy the file exists, so this recursive call takes the first branch
        // and opens it.
        return openDatabase(context);
    }
}
