/*
 * Starts the app with the terms not agreed and checks that exactly one terms dialog appears and
 * that its disclaimer text arrives. Agree must dismiss it, store dialogShown and request
 * WRITE_EXTERNAL_STORAGE. A later BaseActvity must then show no second terms dialog.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import gov.in.seismo.riseq.activity.BaseActvity;

/** The first start shows the CMS 3 disclaimer; Agree stores it and asks for storage. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest extends StandInTest {

    public TermsTest() {
        super(false);
    }

    @Test
    public void firstStartShowsTheDisclaimerAndAgreeIsRemembered() {
        BaseActvity activity = AppTestSupport.startApp();
        List<Dialog> shown = termsDialogs();
        assertEquals(1, shown.size());
        Dialog dialog = shown.get(0);
        TextView disclaimer = dialog.findViewById(R.id.disclaimer);
        // The disclaimer is filled in after the dialog is shown, so the text is awaited instead of
        // read at once.
        AppTestSupport.idleUntil(() -> disclaimer.getText().length() > 0);
        assertTrue(disclaimer.getText().toString().startsWith("The earthquake parameters shown are preliminary"));

        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getBoolean("dialogShown", false));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // getShownDialogs keeps every dialog shown during the test, so a count still at 1 after a
        // new BaseActvity means the stored agreement kept the dialog away.
        Robolectric.buildActivity(BaseActvity.class, activity.getIntent()).setup();
        assertEquals(1, termsDialogs().size());
    }

    /**
     * Terms dialogs are told apart by their disclaimer view, so other dialogs, such as an update
     * alert, are not counted.
     */
    private static List<Dialog> termsDialogs() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.disclaimer) != null).collect(Collectors.toList());
    }
}
