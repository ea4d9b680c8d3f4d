/*
 * Static helpers for one app-wide progress dialog and for short and long toasts.
 */
package gov.in.seismo.riseq.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;

public class Methods {

    private static ProgressDialog mProgressDialog;

    private Context context;
    private RequestQueue requestQueue;

    /**
     * Only one dialog is tracked: one still showing is dismissed and replaced, and the new one
     * cannot be cancelled by the user, so cloaseProgress must be called to remove it.
     */
    public static void showProgress(Context context, String msg) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog exists, so extra calls are harmless.
     */
    public static void cloaseProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public static void longToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
