/*
 * Stand-in for the apkdownloader library's ApkInstaller (not served on Maven Central): downloads the
 * APK at url into external storage as "<title>.apk", then hands it to the system installer through the
 * app's FileProvider ("<package>.provider"). It may be called from any thread.
 */
package com.myozawoo.apkdownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ApkInstaller {
  public void install(Context context, String url, String title, String message) {
    Handler main = new Handler(Looper.getMainLooper());
    main.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    String name = title.endsWith(".apk") ? title : title + ".apk";
    File apk = new File(Environment.getExternalStorageDirectory(), name);
    new Thread(() -> {
      try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(apk)) {
        in.transferTo(out);
      } catch (IOException e) {
        Log.e("ApkInstaller", "download failed: " + url, e);
        return;
      }
      main.post(() -> {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE)
            .setData(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      });
    }, "ApkInstaller").start();
  }
}
