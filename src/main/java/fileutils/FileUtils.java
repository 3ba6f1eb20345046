/*
 * Static helpers for file handling and device details. Files live under the app-specific external
 * files directory: getExportDirectory resolves it and getSubDirectory builds named folders inside
 * it, both returning paths that end in a separator. File extensions drive two lookups, getMimeType
 * for the view intent in openFile and getFileTypeIcon for list icons, and each falls back to a
 * catch-all value for unknown extensions. compressImageToFile re-encodes an image Uri into a JPEG
 * file, and the remaining methods read version, device and resource-id data.
 */
package fileutils;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calbebex.sales.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FileUtils {
    /**
     * These strings are public and not final, so assigning any of them changes the value every
     * caller reads.
     */
    public static String pendingDevice = "pending_device";
    public static String fcmNotFound = "fcm_not_found"; 		//FCM Not Found

    public static String reportIndex = "report_index";
    public static String fromDate = "from_date";
    public static String toDate = "to_date";
    public static String regular = "regular";
    public static String gpsOff = "gps_off";
    public static String switchOff = "switch_off";
    public static String critical = "critical";

    /**
     * mkdir creates only this one level. The trailing separator lets callers append a file or
     * folder name directly.
     */
    private static String getExportDirectory(Context context) {
        File path = context.getExternalFilesDir(null);
        if (!path.exists())
            path.mkdir();
        return path.getPath() + File.separator;
    }

    private static String getMimeType(String extension) {

        String mimeType;

        switch (extension) {
            case "pdf":
                mimeType = "application/pdf";
                break;
            case "svg":
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                mimeType = "image/*";
                break;
            case "mp3":
                mimeType = "audio/*";
                break;
            case "mp4":
                mimeType = "video/mp4";
                break;
            case "txt":
                mimeType = "text/plain";
                break;
            case "zip":
                mimeType = "application/zip";
                break;
            case "xls":
            case "xlsx":
                mimeType = "application/vnd.ms-excel";
                break;
            case "ppt":
            case "pptx":
                mimeType = "application/vnd.ms-powerpoint";
                break;
            case "doc":
            case "docx":
                mimeType = "application/*";
                break;
            default:
                mimeType = "*/*";
                break;
        }

        return mimeType;
    }

    /**
     * Any failure, not only a missing package, yields the fixed "Version Not Found" string, so no
     * exception reaches the caller.
     */
    public static String getAppVersionName(Context context) {


        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("Exception Version Name: " + e.getLocalizedMessage());
            versionName = "Version Not Found";
        } catch (Exception e) {
            Logger.logError("Exception: " + e.getLocalizedMessage());
            versionName = "Version Not Found";
        }
        return versionName;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * For a path of "reports" this returns "<export dir>/reports/". Only the last level is
     * created, so "a/b" needs "a" to exist already, and the path string is returned even if mkdir
     * fails.
     */
    public static String getSubDirectory(Context context, String path) {
        File file = new File(getExportDirectory(context) + path);
        if (!file.exists())
            file.mkdir();
        return file.getPath() + File.separator;
    }

    /**
     * Unlisted extensions, including every image type, keep the default icon. "rar" gets the
     * archive icon here although getMimeType does not list it.
     */
    public static int getFileTypeIcon(String extension) {
        int iconId = DrawableIds.defaultFileIcon;
        switch (extension) {
            case "rar":
            case "zip":
                iconId = DrawableIds.archiveFileIcon;
                break;
            case "mp4":
                iconId = DrawableIds.videoFileIcon;
                break;
            case "mp3":
                iconId = DrawableIds.audioFileIcon;
                break;
            case "xls":
            case "xlsx":
                iconId = DrawableIds.excelFileIcon;
                break;
            case "doc":
            case "docx":
                iconId = DrawableIds.wordFileIcon;
                break;
            case "ppt":
            case "pptx":
                iconId = DrawableIds.powerpointFileIcon;
                break;
            case "pdf":
                iconId = DrawableIds.pdfFileIcon;
                break;
            case "txt":
                iconId = DrawableIds.textFileIcon;
                break;
            case "csv":
            case "rtf":
            case "tar":
                iconId = DrawableIds.documentFileIcon;
                break;
        }
        return iconId;
    }

    /**
     * A new list is built on each call, so callers may change it, and the eight ids always come in
     * this fixed order.
     */
    public static ArrayList getReportTypeIds() {
        ArrayList list = new ArrayList();

        list.add(ResourceIds.firstReportId);
        list.add(ResourceIds.secondReportId);
        list.add(ResourceIds.thirdReportId);
        list.add(ResourceIds.fourthReportId);
        list.add(ResourceIds.fifthReportId);
        list.add(ResourceIds.sixthReportId);
        list.add(ResourceIds.seventhReportId);
        list.add(ResourceIds.eighthReportId);
        return list;
    }

    /**
     * The comparison is exact and lowercase-only, and a null extension throws
     * NullPointerException.
     */
    public static boolean isImageExtension(String extension) {
        return extension.equals("gif") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png") || extension.equals("bmp") || extension.equals("svg");
    }

    public static void openFile(Context context, File file, String extension) {

        String mimeType = getMimeType(extension);
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), mimeType);
            } else {
                intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, StringIds.fileOpenError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the image behind the Uri and writes it to the file as a JPEG (quality 70). A Uri
     * that cannot be read or decoded leaves the file unwritten; the failure is logged.
     */
    public static void compressImageToFile(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                Logger.logError("Not an image: " + uri);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
        } catch (IOException | SecurityException e) {
            Logger.logError("Compressing " + uri + " failed: " + e.getLocalizedMessage());
        }
    }
}
