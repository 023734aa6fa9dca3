/*
 * Writes log text to files in the app's log directory on one background thread. appendLiveLog
 * creates the single-thread executor on first use and passes entries to writeToFile, which queues
 * each write so writes run in submission order. Append mode adds the entry at the end and restarts
 * the file once it passes 200 lines; the other mode overwrites the file. getLogDirectory prefers
 * app-specific external storage and falls back to internal storage.
 */
package app.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.teltevex.hrss.student.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {

    /**
     * Only appendLiveLog sets this, and writeToFile uses it directly. Calling writeToFile before
     * any appendLiveLog call therefore throws NullPointerException.
     */
    public static ExecutorService writeExecutor;

    // 获取日志存储路径
    public static String getLogDirectory() {
        Context appContext = MyApplication.getAppContext();

        // External storage is used only when the write permission is granted and the medium is
        // mounted.
        if (hasStoragePermission(appContext) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDir = appContext.getExternalFilesDir("");

            if (externalFilesDir != null && externalFilesDir.exists()) {
                return externalFilesDir.getAbsolutePath();
            } else {
                // When getExternalFilesDir gives null or a missing directory, the same
                // Android/data/<package>/files path is built by hand and created if needed.
                File root = new File(new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data"), appContext.getPackageName());
                File filesDir = new File(root, "files");
                if (!filesDir.exists()) {
                    if (filesDir.mkdirs()) {
                        return filesDir.getAbsolutePath();
                    }
                } else {
                    return filesDir.getAbsolutePath();
                }
            }
        }
        // Also reached when that fallback directory cannot be created.
        return appContext.getFilesDir().getAbsolutePath(); // 回退到应用内部存储路径
    }

    // 获取文档行数，读取失败时返回 0
    public static int countLines(File file) {
        try {
            FileReader fileReader = new FileReader(file);
            LineNumberReader reader = new LineNumberReader(fileReader);
            int lines = 0;
            // Counts lines by reading each one, so a final line with no newline still counts.
            while (reader.readLine() != null) {
                lines++;
            }
            reader.close();
            fileReader.close();
            return lines;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 检查 WRITE_EXTERNAL_STORAGE 权限
    public static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    // 写入日志
    public static void appendLiveLog(String data) {
        // The class lock makes sure the executor is created only once, even if two threads log for
        // the first time together.
        synchronized (FileLogger.class) {
            if (writeExecutor == null) {
                //单线程写入日志
                writeExecutor = Executors.newSingleThreadExecutor();
            }
        }
        FileLogger.writeToFile(data, "app_live_log.txt", true, true);
    }

    public static synchronized void writeToFile(final String data, final String fileName, final boolean append, final boolean enter) {
        // Null or empty data is dropped before anything is queued.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 提交写入任务
        writeExecutor.execute(() -> {
            // The directory is resolved on each write, so it follows changes in permission or
            // storage state.
            String logDirectory = getLogDirectory();
            RandomAccessFile randomAccessFile = null;
            FileOutputStream fileOutputStream = null;

            File logFile = !TextUtils.isEmpty(fileName)
                    ? new File(logDirectory + File.separator + fileName)
                    : null;

            try {
                if (append) {
                    randomAccessFile = new RandomAccessFile(logFile, "rw");
                    // Seeking to the current length makes the write an append. The "rw" mode
                    // creates the file if it does not exist.
                    randomAccessFile.seek(logFile.length());

                    // 写入数据并添加换行符
                    randomAccessFile.write(data.getBytes());
                    if (enter) {
                        randomAccessFile.write("\n".getBytes());
                    }

                    // 检查行数并覆写日志文件（如行数超过约定）
                    int maxLines = 200;
                    // The count includes the entry just written. When the 201st line arrives, the
                    // file is truncated and holds only that entry, with its newline when enter is set.
                    if (countLines(logFile) > maxLines) {
                        fileOutputStream = new FileOutputStream(logFile);
                        fileOutputStream.write(data.getBytes());
                        if (enter) {
                            fileOutputStream.write("\n".getBytes());
                        }
                        fileOutputStream.flush();
                    }
                } else {
                    // 非追加模式：直接覆盖写入
                    fileOutputStream = new FileOutputStream(logFile);
                    fileOutputStream.write(data.getBytes());
                    fileOutputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed here, whichever branch opened them.
                try {
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
