/*
 * Taps the list's share icon and checks the whole share path. The tap must raise a confirmation
 * alert, and its positive button must start a chooser wrapping an ACTION_SEND of a PNG. That
 * intent's stream must be a content URI for screenshot.png, which must also exist in the app's
 * cache directory as a decodable image.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import gov.in.seismo.riseq.activity.BaseActvity;

/** The list's share icon asks, then shares a capture of the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends StandInTest {

    @Test
    public void yesSharesAnImageOfTheScreen() throws Exception {
        BaseActvity activity = AppTestSupport.startApp();
        activity.findViewById(R.id.ivShareList).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to share a screenshot?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click left queued on the main looper, so the started chooser is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://gov.in.seismo.riseq.fileprovider/shared/screenshot.png", image.toString());
        // Checking the file as well as the URI means a capture that was never written, or is not
        // an image, fails here.
        assertNotNull(BitmapFactory.decodeFile(new File(activity.getCacheDir(), "screenshot.png").getPath()));
    }
}
