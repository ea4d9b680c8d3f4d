/*
 * Builds a map-page URL from the filter saved in FilterSession and loads it into a WebView,
 * showing a spinner while each page loads. onCreateView inflates the layout once and calls
 * findViewByIds, which reads the saved filter and period code; this must happen before the query
 * string is assembled from them. MyWebViewClient keeps followed links inside the WebView and, once
 * a page finishes, hides the spinner and the top bar. onResume reapplies the custom action bar,
 * which relies on onCreateView having created it.
 */
package gov.in.seismo.riseq.fragment;

import android.graphics.Bitmap;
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

import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.session.FilterSession;
import gov.in.seismo.riseq.utils.CustomActionBar;

import java.util.HashMap;

/**
 * Shows all events of the saved filter on the general map page in a WebView.
 */
public class FragmentMapView extends Fragment {

    private FilterSession filterSession;
    /**
     * Saved filter values keyed by FilterSession's constants, read once per inflation in
     * findViewByIds.
     */
    private HashMap<String, String> filterData;
    private WebView myWebView;
    /**
     * Kept across onCreateView calls: once set, later calls return it without building or loading
     * the URL again.
     */
    View view;
    private AVLoadingIndicatorView progressBar;
    LinearLayout topbar;
    private CustomActionBar customActionBar;
    /**
     * Period code derived from the saved travel-time value, spliced into the URL as the last
     * parameter.
     */
    String eq_period;

    public FragmentMapView() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate only once and reuse the view afterwards
        if (view == null) {
            view = inflater.inflate(R.layout.map_view, container, false);
            // Must run first: it fills filterData and eq_period, which the URL built next reads.
            findViewByIds(view);

            // The same query as the event map, without an event: every value comes from the
            // saved filter.
            String appendUrl = "magnitude_min=" + filterData.get(FilterSession.MIN_MAGNITUDE) + "&magnitude_max=" + filterData.get(FilterSession.MAX_MAGNITUDE) + "&latitude_min=" + filterData.get(FilterSession.MIN_LATITUDE) + "&latitude_max=" + filterData.get(FilterSession.MAX_LATITUDE) + "&longitude_min=" + filterData.get(FilterSession.MIN_LONGITUDE) + "&longitude_max=" + filterData.get(FilterSession.MAX_LONGITUDE) + "&depth_min=" + filterData.get(FilterSession.MIN_DEPTH) + "&depth_max=" + filterData.get(FilterSession.MAX_DEPTH) + "&timezone=" + filterData.get(FilterSession.TIMEZONE) + "&eq_type=" + filterData.get(FilterSession.EQTYPE) + "&region=" + filterData.get(FilterSession.REGION) + "&eq_period=" + eq_period;

            // WEB_VIEW is prefixed directly, with no separator added here. Any filter key that
            // maps to null is written into the URL as the text "null" by string concatenation.
            String urlString = AppConfig.WEB_VIEW + appendUrl;

            Log.e("Complete URL", urlString);

            // The map page runs with JavaScript and DOM storage on, and wide viewport with
            // overview mode fits the page to the screen width.
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setLoadWithOverviewMode(true);
            myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            myWebView.getSettings().setDomStorageEnabled(true);
            myWebView.getSettings().setUseWideViewPort(true);
            myWebView.getSettings().setSupportZoom(true);
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            myWebView.getSettings().setBuiltInZoomControls(true);
            myWebView.getSettings().setDisplayZoomControls(false);

            // Set before loadUrl so the first page's start and finish callbacks already drive the
            // spinner.
            myWebView.setWebViewClient(new MyWebViewClient());
            myWebView.loadUrl(urlString);
        }

        return view;
    }

    private void findViewByIds(View view) {

        // Created here rather than in onResume; onResume calls it, so it depends on this method
        // having run during onCreateView.
        customActionBar = new CustomActionBar(getActivity());

        filterSession = new FilterSession(getActivity());
        filterData = filterSession.getUserDetails();

        // The same period codes as the event map.
        eq_period = FragmentDetailMap.eqPeriod(filterData.get(FilterSession.TRAVEL_TIME));

        myWebView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar1);
        topbar = view.findViewById(R.id.topbar);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the action bar is applied again each time
        // the fragment comes back.
        customActionBar.setFragmentMapViewActionBar();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Followed links stay inside this WebView instead of opening a browser.
            view.loadUrl(url);
            // Returning true tells WebView the load was handled here, so no other app is asked to
            // open the link.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at the start of every page, including pages reached through followed links.
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // Once a page has finished, the top bar stays hidden; nothing in this class shows it
            // again.
            topbar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

}
