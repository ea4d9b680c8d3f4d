/*
 * Shows a web map for one selected earthquake. The event and the active filter are handed in
 * through setDataObject before the view is created; onCreateView then reads the saved filter
 * session, builds two addresses and loads the intensity page when the epicentre lies in a fixed
 * latitude and longitude box, otherwise the general map page. The view is kept in a field and
 * reused, except after a failure. The inner WebViewClient keeps navigation in the WebView, shows
 * the progress bar while a page loads and hides it and the top bar when loading ends.
 */
package gov.in.seismo.riseq.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.session.FilterSession;
import gov.in.seismo.riseq.utils.CustomActionBar;
import gov.in.seismo.riseq.utils.Methods;

import java.util.HashMap;

public class FragmentDetailMap extends Fragment {

    private FilterSession filterSession;
    private HashMap<String, String> filterData;
    private WebView myWebView;
    /**
     * Holds the inflated view across calls so the page is built and loaded only once per fragment
     * instance.
     */
    View view;
    private AVLoadingIndicatorView progressBar;
    LinearLayout topbar;
    private CustomActionBar customActionBar;
    private DashboardFilterDataResp filterDataResp;
    private DashboardDataResp selectedData;
    /**
     * Period code derived from the saved travel_time filter and added to the map query.
     */
    String eq_period;

    public FragmentDetailMap() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate only once and reuse the view afterwards
        if (view == null) {
            // On any exception the inflated view is returned without a page, with a message.
            // Causes include data not yet set through setDataObject, a missing travel_time, or an
            // unparsable coordinate. The view is then not kept, so a later call builds it again.
            try {
                view = inflater.inflate(R.layout.map_view, container, false);
                findViewByIds(view);

                // Latitude and longitude bounds are fixed to the whole globe; magnitude, depth,
                // timezone and region come from the filter, and the event ID and type from the
                // selected earthquake.
                String appendUrl = "event_id=" + selectedData.getID() + "&magnitude_min=" + filterDataResp.getMagnitudeMin() + "&magnitude_max=" + filterDataResp.getMagnitudeMax() + "&latitude_min=-90&latitude_max=90&longitude_min=-180&longitude_max=180&depth_min=" + filterDataResp.getDepthMin() + "&depth_max=" + filterDataResp.getDepthMax() + "&timezone=" + filterDataResp.getTimezone() + "&eq_type=" + selectedData.getEventType() + "&region=" + filterDataResp.getRegion() + "&eq_period=" + eq_period;
                // Path form is ID/eventType/timezone, appended to the intensity base address.
                String intensity_url_id = selectedData.getID() + "/" + selectedData.getEventType() + "/" + filterDataResp.getTimezone();

                String intensity_Url = AppConfig.WEB_VIEW_INTENSITY + intensity_url_id;

                String urlString = AppConfig.WEB_VIEW + appendUrl;

                Log.e("Complete URL", urlString);

                myWebView.getSettings().setJavaScriptEnabled(true);
                // Overview mode together with the wide viewport set below zooms the page out to
                // fit the screen width.
                myWebView.getSettings().setLoadWithOverviewMode(true);
                myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                // The page's own cache headers decide, so an expired page is fetched again.
                myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                myWebView.getSettings().setDomStorageEnabled(true);
                myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

                myWebView.getSettings().setUseWideViewPort(true);
                myWebView.getSettings().setSaveFormData(true);
                myWebView.getSettings().setEnableSmoothTransition(true);
                myWebView.getSettings().setSupportZoom(true);

                // Built-in zoom enables pinch zooming, while the on-screen zoom buttons are
                // switched off below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                    myWebView.getSettings().setBuiltInZoomControls(true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    myWebView.getSettings().setDisplayZoomControls(false);
                }

                // The client keeps navigation in this view and drives the progress bar and top
                // bar.
                myWebView.setWebViewClient(new MyWebViewClient());

                // Bounds are inclusive: latitude 6 to 38 and longitude 66 to 98 load the intensity
                // page, anything else the general map. For example latitude 28.6 with longitude
                // 77.2 loads the intensity page, while 28.6 with 100.5 loads the map.
                if (Float.parseFloat(selectedData.getLatitude()) >= 6 && Float.parseFloat(selectedData.getLatitude()) <= 38) {
                    if (Float.parseFloat(selectedData.getLongitude()) >= 66 && Float.parseFloat(selectedData.getLongitude()) <= 98) {
                        myWebView.loadUrl(intensity_Url);
                    } else {
                        myWebView.loadUrl(urlString);
                    }
                } else {
                    myWebView.loadUrl(urlString);
                }
            } catch (Exception e) {
                Methods.shortToast(getActivity(), "Unable to show this earthquake's map");
                View failed = view;
                view = null;
                return failed;
            }

            return view;
        }


        // Later calls return the cached view as it is, without rebuilding the address or
        // reloading.
        return view;
    }

    private void findViewByIds(View view) {

        customActionBar = new CustomActionBar(getActivity());

        // The saved filter is read each time the view is built, so its travel_time at that moment
        // decides the period.
        filterSession = new FilterSession(getActivity());
        filterData = filterSession.getUserDetails();

        eq_period = eqPeriod(filterData.get("travel_time"));

        myWebView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar1);
        topbar = view.findViewById(R.id.topbar);

    }


    /**
     * The checks run in order, using an exact match for "0" and then contains. So "2" gives
     * "10" and "3" gives "30", but "12" gives "1". A value matching none, such as "50", gives
     * "0", as in the list request.
     */
    static String eqPeriod(String time) {
        String eq_period;
        if (time.equals("0")) {
            eq_period = "0";
        } else if (time.contains("1")) {
            eq_period = "1";
        } else if (time.contains("2")) {
            eq_period = "10";
        } else if (time.contains("3")) {
            eq_period = "30";
        } else {
            eq_period = "0";
        }
        return eq_period;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the same event and filter given to setDataObject to the action bar.
        customActionBar.setFragmentDetailsMapActionBar(selectedData, filterDataResp);
    }


    /**
     * Has to be called before the view is created, because onCreateView reads both objects to
     * build the address.
     */
    public void setDataObject(DashboardDataResp selectedData, DashboardFilterDataResp filterDataResp) {

        this.selectedData = selectedData;
        this.filterDataResp = filterDataResp;
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Loading the address into the same view and returning true keeps link clicks inside this
         * WebView instead of handing them to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The top bar is hidden after the first page finishes, and nothing in this class shows
            // it again.
            progressBar.setVisibility(View.GONE);
            topbar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

}
