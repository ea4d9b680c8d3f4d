/*
 * Sends string POST requests through the queue obtained from SingletonRequestQueue and reports
 * each outcome to one InterfaceVolleyResult callback, tagged with the caller's request type. On
 * success, the listener passes the type it captured. On failure, reportError writes the type into
 * the requestType field before the shared errorListener reads it; the listener then shows a Toast
 * for some error kinds and calls notifyError. With a null callback, nothing is reported except the
 * Toasts.
 */
package gov.in.seismo.riseq.app;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class VolleyService {


    /**
     * requestType is the caller's own tag and is passed back unchanged, so one callback can tell
     * several requests apart.
     */
    public interface InterfaceVolleyResult {
        void notifySuccess(String type, String response);

        void notifyError(String requestType, VolleyError error);
    }

    private RequestQueue requestQueue;
    private SingletonRequestQueue singletonRequestQueue;
    private InterfaceVolleyResult mResultCallback = null;
    private Context mContext;
    /**
     * Written by each send method and by reportError, and read only by errorListener; success
     * callbacks use their captured parameter instead.
     */
    private String requestType;
    private JSONObject jsonObjectParams = null;
    private Gson gson;

    public VolleyService(InterfaceVolleyResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
        singletonRequestQueue = SingletonRequestQueue.getInstance(context);
        requestQueue = singletonRequestQueue.getRequestQueue();
        gson = new Gson();

    }

    public Gson getGson() {
        return gson;
    }

    /**
     * param becomes the request body through getParams, which Volley form-encodes. If building or
     * queueing throws, the exception is dropped and no callback arrives.
     */
    public void postStringRequestWithParam(final String requestType, String URL, final Map<String, String> param) {
        try {
            this.requestType = requestType;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    if (mResultCallback != null) {
                        mResultCallback.notifySuccess(requestType, response);
                    }

                }

            }, error -> reportError(requestType, error)) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return param;
                }


            };
            // With caching off, every call goes to the network instead of being answered from
            // Volley's cache.
            stringRequest.setShouldCache(false);

            // 10000 ms timeout, one retry, backoff multiplier 1: the retry's timeout grows by
            // 10000*1 to 20000 ms, so an unresponsive server is reported after about 30 seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
            requestQueue.add(stringRequest);
        } catch (Exception ex) {

        }
    }

    /**
     * Also a POST, but getParams is not overridden, so no form parameters are sent; it uses the
     * same callbacks as postStringRequestWithParam.
     */
    public void getStringRequest(final String requestType, String URL) {
        try {
            this.requestType = requestType;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {

                    if (mResultCallback != null) {
                        mResultCallback.notifySuccess(requestType, response);
                    }

                }

            }, error -> reportError(requestType, error));
            stringRequest.setShouldCache(false);

            // Shorter budget: 5000 ms, then one retry at 10000 ms, about 15 seconds before the
            // error is reported.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1));
            requestQueue.add(stringRequest);
        } catch (Exception ex) {

        }
    }

    /**
     * Hands a request's error to the shared listener under that request's own type, so
     * overlapping requests on this instance each report their own failure.
     */
    private void reportError(String requestType, VolleyError error) {
        this.requestType = requestType;
        errorListener.onErrorResponse(error);
    }

    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only the Toast depends on the error kind. Every kind, including ServerError and any
            // kind not listed, still reaches notifyError below.
            if (error instanceof NetworkError) {
                Toast.makeText(mContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
            } else if (error instanceof ServerError) {
                // no message shown for server errors
            } else if (error instanceof AuthFailureError) {
                Toast.makeText(mContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();

            } else if (error instanceof ParseError) {
                Toast.makeText(mContext, "Parsing error! Please try again after some time!!", Toast.LENGTH_LONG).show();

            } else if (error instanceof NoConnectionError) {
                Toast.makeText(mContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();

            } else if (error instanceof TimeoutError) {
                Toast.makeText(mContext, "connection Time out !", Toast.LENGTH_LONG).show();

            }
            if (mResultCallback != null) {
                // reportError set the field to the type of the request that failed.
                mResultCallback.notifyError(requestType, error);
            }
        }
    };


}
