/*
 * Saves a base64-encoded image into the device's Downloads and posts a notification that opens it
 * in a viewer. saveReceiptImage takes either a URL whose filename and data query parameters carry
 * the name and payload, or those two values directly. Up to SDK level Q it first needs
 * WRITE_EXTERNAL_STORAGE, requesting it and calling itself again once granted. saveBase64Image
 * strips any data-URI prefix and decodes the payload. Below Q it writes a plain file through
 * saveImageFile; from Q on it writes through a pending MediaStore Downloads row. Each failure
 * shows a dialog from showMessageDialog, and dialogs and notifications use the activity context
 * held by SsgApplication.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.environs.SsgApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReceiptImageSaver {
    /**
     * Returns nothing; the outcome is reported only through a dialog and, on success, a
     * notification.
     */
    public static void saveBase64Image(Context context, String base64Image, String savingFileName) {
        // Example: "data:image/png;base64,AAAA" has the marker at index 15, so 15 + 7 = 22 and the
        // payload becomes "AAAA". A string of 22 characters or fewer is decoded as given.
        if (base64Image.length() > 22) {
            int base64PreHeaderLocation = base64Image.indexOf("base64,");
            // Greater than zero, not zero, so a string that starts with "base64," keeps that
            // marker.
            if (base64PreHeaderLocation > 0) {
                base64Image = base64Image.substring(base64PreHeaderLocation + "base64,".length());
            }
        }

        // Base64.decode throws IllegalArgumentException on malformed input, and this method then
        // shows the failure dialog instead of saving.
        byte[] decodedBase64Image;
        try {
            decodedBase64Image = Base64.decode(base64Image, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
            return;
        }

        // Below Q the image goes straight to the public Download folder as a file; from Q on it
        // goes through MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File saveMediaFolder = new File(Environment.getExternalStorageDirectory(), "Download");
            File savedFile = saveImageFile(SsgApplication.sActivityContext, saveMediaFolder, savingFileName, decodedBase64Image);
            // saveImageFile returns null on any failure, including a name that resolves outside
            // the folder.
            if(savedFile != null) {
                showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_success_saving_image));
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file is shared through a FileProvider content uri with authority package
                // name plus ".provider", and the read flag lets the opening app read it.
                Uri content_uri = FileProvider.getUriForFile(SsgApplication.sActivityContext,
                        SsgApplication.sActivityContext.getApplicationContext().getPackageName() + ".provider",
                        savedFile);
                intent.setDataAndType(content_uri, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Channel "default", the success message as title, the saved file name as text,
                // and a tap that opens the image.
                NotificationData.PlainNotification notification = new NotificationData.PlainNotification(
                        "default",
                        SsgApplication.getContext().getString(StringResourceIds.msg_success_saving_image),
                        savedFile.getName(),
                        PendingIntentUtils.toPendingIntent(intent, SsgApplication.sActivityContext)
                );

                // The task does no background work; it only posts the notification from
                // onPostExecute on the main thread.
                new SaveImageNotifyTask(SsgApplication.sActivityContext, notification).execute();
            } else {
                showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
            }
        } else {
            // get tiled file name with current datetime
            String nowDateString = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            // Example: a file named "receipt.png" is stored as the yyyyMMddHHmmss stamp, an
            // underscore, then "receipt.png".
            String tiledFileName = nowDateString + "_" + savingFileName;

            // set metadata
            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, tiledFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            // IS_PENDING 1 keeps the new row hidden from other apps until it is cleared after the
            // write.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            final ContentResolver resolver = context.getContentResolver();
            final Uri uri = resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
            boolean written = false;
            // A null descriptor leaves written false, which the check below treats as a failure.
            try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w", null)) {
                if (pfd != null) {
                    // The stream is closed before written is set, so an error while closing also
                    // counts as a failed save.
                    try (FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor())) {
                        fos.write(decodedBase64Image);
                    }
                    written = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!written) {
                // The pending row is removed so no empty entry stays in Downloads after a failed
                // write.
                resolver.delete(uri, null, null);
                showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
                return;
            }
            // Cleared so that the update changes only IS_PENDING. This runs only after the
            // write above succeeded.
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            // Setting IS_PENDING to 0 publishes the finished file to other apps.
            resolver.update(uri, contentValues, null, null);

            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MediaStore uri is used directly here; no FileProvider is involved on this path.
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            NotificationData.PlainNotification notification = new NotificationData.PlainNotification(
                    "default",
                    SsgApplication.getContext().getString(StringResourceIds.msg_success_saving_image),
                    tiledFileName,
                    PendingIntentUtils.toPendingIntent(intent, SsgApplication.sActivityContext)
            );

            new SaveImageNotifyTask(SsgApplication.sActivityContext, notification).execute();
        }
    }

    /**
     * Posts one prepared notification. The background step does nothing, so execute only delays
     * the post to onPostExecute on the main thread.
     */
    public static class SaveImageNotifyTask extends AsyncTask<Void, Void, Void> {
        public final Context context;
        public final NotificationData notification;

        public SaveImageNotifyTask(
                Context context,
                NotificationData notification
        ) {
            this.context = context;
            this.notification = notification;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void vo) {
            NotificationManagerHelper.INSTANCE.notify(context, notification);
        }
    }

    /**
     * Shows message as 16sp centered text with 20dp top and bottom margins. The OK button has no
     * listener and only closes the dialog.
     */
    public static void showMessageDialog(Context context, String message) {

        FrameLayout layout = new FrameLayout(context);

        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // Width
                ViewGroup.LayoutParams.WRAP_CONTENT // Height
        );
        lp.gravity = Gravity.CENTER;
        lp.bottomMargin = DensityUtils.dpToPx(context,20);
        lp.topMargin = DensityUtils.dpToPx(context,20);

        final TextView textView = new TextView(context);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(message);
        layout.addView(textView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        builder.setPositiveButton(StringResourceIds.ok, null);
        builder.show();
    }

    /**
     * Writes the bytes into saveMediaFolder under savingFileName, or a numbered variant if that
     * name is taken. Returns the written file, or null on failure or when the name resolves
     * outside the folder.
     */
    public static File saveImageFile(Context context, File saveMediaFolder, String savingFileName, byte[] decodedBase64Image) {
        File file = null;
        OutputStream outputStream = null;

        try {
            // The result of mkdirs is not checked; a folder that could not be made shows up as an
            // error when the stream is opened.
            if (!saveMediaFolder.exists()) {
                saveMediaFolder.mkdirs();
            }

            file = new File(saveMediaFolder, savingFileName);
            // Example: if "receipt.png" exists, "receipt_1.png", "receipt_2.png" and so on are
            // tried until one is free; "receipt" without a dot becomes "receipt_1".
            if (file.exists()) {
                // append a counter to the base name until the name is free
                int i = 0;
                int dotIndex = savingFileName.lastIndexOf('.');
                String baseName = dotIndex >= 0 ? savingFileName.substring(0, dotIndex) : savingFileName;
                String extension = dotIndex >= 0 ? savingFileName.substring(dotIndex) : "";

                while (true) {
                    i++;
                    String renameFleName = baseName + "_" + i + extension;
                    file = new File(saveMediaFolder, renameFleName);

                    if (!file.exists()) {
                        break;
                    }
                }
            }

            // Example: a name like "../x.png" resolves outside the folder, so null is returned
            // before anything is written.
            if (!isInsideFolder(saveMediaFolder, file)) {
                return null;
            }

            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(decodedBase64Image);
                outputStream.flush();
            } catch (IOException io) {
                io.printStackTrace();
                // Setting file to null here keeps the finally block from asking the media scanner
                // to index a failed file.
                file = null;
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (file != null) {
                    // The media scanner broadcast makes the new file appear in galleries and
                    // download lists.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The separator is added so a sibling folder sharing the prefix is not accepted. Example:
     * "/sd/Download2/a.png" does not start with "/sd/Download/".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }

    public static void saveReceiptImage(Context context, String receiptUrl) {
        // Level Q itself takes the permission branch here, while saveBase64Image treats Q as a
        // MediaStore device.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // save storage permission check
            if (!PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Request code 1002. The callback calls this method again only when the permission
                // is present, which repeats the check and then saves.
                PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                    @Override
                    public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                        if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // save external storage write permission granted
                            saveReceiptImage(context, receiptUrl);
                        }
                    }
                }, SsgApplication.sActivityContext, 1002, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
            } else {
                Uri receiptUri = Uri.parse(receiptUrl);

                String savingFileName = receiptUri.getQueryParameter("filename");
                String base64Image = receiptUri.getQueryParameter("data");

                // An absent or empty parameter shows the failure dialog instead of attempting a
                // save.
                if(StringUtils.isEmpty(savingFileName) || StringUtils.isEmpty(base64Image)) {
                    showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
                } else {
                    saveBase64Image(context, base64Image, savingFileName);
                }
            }
        } else {
            // Above Q no storage permission is requested; the URL is parsed the same way as in the
            // branch above.
            Uri receiptUri = Uri.parse(receiptUrl);
            String savingFileName = receiptUri.getQueryParameter("filename");
            String base64Image = receiptUri.getQueryParameter("data");

            if(StringUtils.isEmpty(savingFileName) || StringUtils.isEmpty(base64Image)) {
                showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
            } else {
                saveBase64Image(context, base64Image, savingFileName);
            }
        }
    }

    /**
     * Same flow as the URL overload, but the file name and payload are passed in directly instead
     * of read from query parameters.
     */
    public static void saveReceiptImage(Context context, String base64Image, String savingFileName) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // save storage permission check
            if (!PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // On grant, this overload is called again with the same arguments, so the save
                // continues without the caller retrying.
                PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                    @Override
                    public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                        if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // save external storage write permission granted
                            saveReceiptImage(context, base64Image, savingFileName);
                        }
                    }
                }, SsgApplication.sActivityContext, 1002, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
            } else {
                if(StringUtils.isEmpty(savingFileName) || StringUtils.isEmpty(base64Image)) {
                    showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
                } else {
                    saveBase64Image(context, base64Image, savingFileName);
                }
            }
        } else {
            // Above Q the values are checked and saved at once, with no permission request.
            if(StringUtils.isEmpty(savingFileName) || StringUtils.isEmpty(base64Image)) {
                showMessageDialog(SsgApplication.sActivityContext, SsgApplication.getContext().getString(StringResourceIds.msg_fail_saving_image));
            } else {
                saveBase64Image(context, base64Image, savingFileName);
            }
        }
    }
}
