/*
 * Only the dialog's Yes button leads to shareScreenshot, which draws the activity's decor view
 * onto a bitmap, writes it as PNG to one fixed file in the cache folder, and passes a FileProvider
 * content URI to a share chooser. Each share overwrites the previous image. If the file cannot be
 * written, a toast is shown and no chooser opens.
 */
package gov.in.seismo.riseq.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import gov.in.seismo.riseq.activity.BaseActvity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks whether to share the screen, then captures the activity's window to a PNG in the cache
 * folder and offers it to a share chooser.
 */
public class ScreenShot {

    /**
     * Must equal the authority the app declares for its FileProvider; getUriForFile throws
     * IllegalArgumentException if the cache file is not covered by it.
     */
    private static final String AUTHORITY = "gov.in.seismo.riseq.fileprovider";
    private BaseActvity activity;

    public ScreenShot(BaseActvity activity) {
        this.activity = activity;
    }

    public void showAlertBeforeShareScreenshot() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you want to share a screenshot?");
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog has its own window, so it is not part of the decor view drawn
                        // next.
                        dialog.dismiss();
                        shareScreenshot();
                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void shareScreenshot() {
        View view = activity.getWindow().getDecorView().getRootView();
        // A view not yet laid out has no size; a 1x1 image keeps createBitmap from failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view hierarchy into the bitmap instead of reading the screen, so only this
        // window's content is captured.
        view.draw(canvas);

        // Fixed name: each share replaces the file written by the previous one.
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "Screenshot could not be saved", Toast.LENGTH_SHORT).show();
            // Without a saved file there is nothing to share, so the method stops before building
            // the intent.
            return;
        }

        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app chosen in the chooser read the content URI; without it that app cannot open
        // the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share screenshot"));
    }
}
