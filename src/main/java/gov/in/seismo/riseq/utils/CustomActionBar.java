/*
 * Drives the toolbar of a BaseActvity: it looks up the toolbar views once, and callers then switch
 * the bar with optimizeBaseFragment or one of the set…ActionBar methods, between a home-style bar
 * with list, map, sort, share and felt icons and a plain bar showing only a title. Icon taps come
 * back to onClick, which opens the sort dialog, opens ScreenShot's prompt for sharing a
 * screenshot, or swaps the activity's fragment. Two pieces of state link the calls: the list
 * fragment stored by optimizeBaseFragment goes to the sort dialog, and the event data stored by
 * setFragmentDetailsMapActionBar goes to the felt-earthquake fragment.
 */
package gov.in.seismo.riseq.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.NetworkAvailability;
import gov.in.seismo.riseq.fragment.FeltEarthquake;
import gov.in.seismo.riseq.fragment.FragmentMapView;
import gov.in.seismo.riseq.fragment.OptimizeBaseFragment;

public class CustomActionBar implements View.OnClickListener {
    private BaseActvity activity;
    private Context context;
    private TextView header_list;
    private TextView header_map;
    private TextView tvHeaderAllText;
    private ImageView sortList, ivShareList, ivFelt;
    private LinearLayout llHeaderHomeScreenIcon,llHeaderHomeScreenMenuRight,llHeaderAllScreen;
    private Fragment fragment;
    private WebView webView;
    private DashboardDataResp selectedData;
    private DashboardFilterDataResp filterDataResp;
    private ScreenShot screenShot;


    /**
     * The activity must be a BaseActvity, since the cast is needed for replaceFragment, and its
     * content view must already be set so the lookups in init find the toolbar views.
     */
    public CustomActionBar(Activity activity) {
        this.activity = (BaseActvity) activity;
        this.context = activity;
       init();
    }

    private void init() {
        llHeaderHomeScreenIcon = activity.findViewById(R.id.llHeaderHomeScreenIcon);
        llHeaderHomeScreenMenuRight = activity.findViewById(R.id.llHeaderHomeScreenMenuRight);
        llHeaderAllScreen = activity.findViewById(R.id.llHeaderAllScreen);

        ivShareList = activity.findViewById(R.id.ivShareList);
        sortList = activity.findViewById(R.id.sortList);
        ivFelt = activity.findViewById(R.id.ivFelt);
        header_map = activity.findViewById(R.id.header_map);
        header_list = activity.findViewById(R.id.header_list);
        tvHeaderAllText = activity.findViewById(R.id.tvHeaderAllText);
        // One listener, this object, handles all five icons and tells them apart by view id in
        // onClick.
        sortList.setOnClickListener(this);
        ivShareList.setOnClickListener(this);
        header_map.setOnClickListener(this);
        header_list.setOnClickListener(this);
        ivFelt.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The fragment is set by optimizeBaseFragment, which also takes back the sort icon
            // from the bars of the screens shown since, so the list shown gets the chosen sort.
            case R.id.sortList:
                new CustomSortDialog(context, fragment);
                break;
            case R.id.ivShareList:
                screenShot = new ScreenShot(activity);
                screenShot.showAlertBeforeShareScreenshot();
                break;
            case R.id.header_map:
                // The map screen opens only with a network connection; without one a short toast
                // shows and the current screen stays.
                if(NetworkAvailability.isNetworkAvailable(context.getApplicationContext())) {
                    activity.replaceFragment(new FragmentMapView());
                }
                else {
                    Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.header_list:
                activity.replaceFragment(new OptimizeBaseFragment());
                break;
            case R.id.ivFelt:
                FeltEarthquake feltEarthquake = new FeltEarthquake();
                // Passes whatever setFragmentDetailsMapActionBar last stored; both are null if it
                // has not been called.
                feltEarthquake.setDataObject(selectedData, filterDataResp);
                activity.replaceFragment(feltEarthquake);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the fragment that the sort icon hands to CustomSortDialog, which casts it to
     * SortListListenerInterface, so it must implement that interface. Then shows the home-style
     * bar in list mode: sort, share and the map toggle visible, the list toggle and felt icon
     * hidden.
     */
    public void optimizeBaseFragment(Fragment base_fragment) {
        this.fragment = base_fragment;
        sortList.setOnClickListener(this);
        llHeaderHomeScreenIcon.setVisibility(View.VISIBLE);
        llHeaderHomeScreenMenuRight.setVisibility(View.VISIBLE);
        llHeaderAllScreen.setVisibility(View.GONE);

        ivFelt.setVisibility(View.GONE);
        sortList.setVisibility(View.VISIBLE);
        header_list.setVisibility(View.GONE);
        header_map.setVisibility(View.VISIBLE);
        ivShareList.setVisibility(View.VISIBLE);
    }

    public void setFragmentMapViewActionBar() {
        llHeaderHomeScreenIcon.setVisibility(View.VISIBLE);
        llHeaderHomeScreenMenuRight.setVisibility(View.VISIBLE);
        llHeaderAllScreen.setVisibility(View.GONE);

        ivFelt.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the share and sort icons' space in the layout.
        ivShareList.setVisibility(View.INVISIBLE);
        sortList.setVisibility(View.INVISIBLE);
        header_map.setVisibility(View.GONE);
        header_list.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the felt icon and keeps the event and filter data that onClick gives to
     * FeltEarthquake, so this must run before the felt icon is tapped for that fragment to receive
     * them.
     */
    public void setFragmentDetailsMapActionBar(DashboardDataResp selectedData, DashboardFilterDataResp filterDataResp) {
        llHeaderHomeScreenIcon.setVisibility(View.VISIBLE);
        llHeaderHomeScreenMenuRight.setVisibility(View.VISIBLE);
        ivFelt.setVisibility(View.VISIBLE);
        llHeaderAllScreen.setVisibility(View.GONE);

        ivShareList.setVisibility(View.INVISIBLE);
        sortList.setVisibility(View.GONE);
        header_map.setVisibility(View.GONE);
        header_list.setVisibility(View.VISIBLE);

        this.selectedData = selectedData;
        this.filterDataResp = filterDataResp;
    }

    /**
     * Hides both home-style groups and shows the title-only bar; icons inside the hidden groups
     * keep their own visibility, so the next home-style setter sets each of them again.
     */
    public void setFeltEarthquakeActionBar() {
        llHeaderHomeScreenIcon.setVisibility(View.GONE);
        llHeaderHomeScreenMenuRight.setVisibility(View.GONE);
        llHeaderAllScreen.setVisibility(View.VISIBLE);
        tvHeaderAllText.setText("I felt this earthquake");
    }

    public void setFragmentSettingActionBar() {
        llHeaderHomeScreenIcon.setVisibility(View.GONE);
        llHeaderHomeScreenMenuRight.setVisibility(View.GONE);
        llHeaderAllScreen.setVisibility(View.VISIBLE);
        tvHeaderAllText.setText("Settings");
    }

    public void setFragmentAboutActionBar() {
        llHeaderHomeScreenIcon.setVisibility(View.GONE);
        llHeaderHomeScreenMenuRight.setVisibility(View.GONE);
        llHeaderAllScreen.setVisibility(View.VISIBLE);
        tvHeaderAllText.setText("About Us");
    }


    public void setFragmentDisclaimerActionBar() {
        llHeaderHomeScreenIcon.setVisibility(View.GONE);
        llHeaderHomeScreenMenuRight.setVisibility(View.GONE);
        llHeaderAllScreen.setVisibility(View.VISIBLE);
        tvHeaderAllText.setText("Disclaimer");
    }
    public void setSafetyTipsActionBar() {
        llHeaderHomeScreenIcon.setVisibility(View.GONE);
        llHeaderHomeScreenMenuRight.setVisibility(View.GONE);
        llHeaderAllScreen.setVisibility(View.VISIBLE);
        tvHeaderAllText.setText("Safety Tips");
    }
}
