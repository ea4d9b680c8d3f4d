/*
 * Fetches a filtered earthquake list from the server, stores it in the local Room database through
 * two view models, and shows it sorted in a RecyclerView. onCreateView builds the view once, works
 * out the user's coordinates as four-decimal strings, then posts the filter values held in the
 * filter session. notifySuccess does not touch the list itself. It inserts the parsed rows and
 * filter response, and the LiveData observers set up in init pick them up, sort the rows by the
 * stored sort type and feed the adapter. Rows already in the database are therefore shown even
 * without a network.
 */
package gov.in.seismo.riseq.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;
import gov.in.seismo.riseq.DataBase.viewmodel.AppSettingAndURLViewModel;
import gov.in.seismo.riseq.DataBase.viewmodel.DashboardDataFilterRespViewModel;
import gov.in.seismo.riseq.DataBase.viewmodel.DashboardDataRespViewModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.Service.GPSTracker;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.adapter.OptiEarthQuakeRecyclerAdapter;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.AppController;
import gov.in.seismo.riseq.app.NetworkAvailability;
import gov.in.seismo.riseq.app.VolleyService;
import gov.in.seismo.riseq.interfaces.SortListListenerInterface;
import gov.in.seismo.riseq.session.FilterSession;
import gov.in.seismo.riseq.utils.CustomActionBar;
import gov.in.seismo.riseq.utils.EnumConstant;
import gov.in.seismo.riseq.utils.Logger;
import gov.in.seismo.riseq.utils.TimeStamp;

import im.delight.android.location.SimpleLocation;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

/**
 * Serves both as the Volley result receiver for its own request and as the sort listener;
 * selectedSortType is called by the list observer and can be called again to re-sort the held rows
 * without a new request.
 */
public class OptimizeBaseFragment extends Fragment implements VolleyService.InterfaceVolleyResult, SortListListenerInterface {

    /**
     * Kept across onCreateView calls, so layout, observers and request are set up once per
     * fragment instance and a later call returns the same view.
     */
    private View view;
    private RecyclerView rv;
    private AVLoadingIndicatorView progressBar;
    private HashMap<String, String> filterData;
    //View model calling for check data in database
    private AppSettingAndURLViewModel appSettingAndURLViewModel;
    private AppSettingAndURL appSettingAndURL;
    private DashboardDataRespViewModel dataRespViewModel;
    private DashboardDataFilterRespViewModel filterRespViewModel;
    private static final String TAG = "OptimizeBaseFragment";
    /**
     * Latest rows, set by notifySuccess before the insert and by the list observer after it; null
     * until either has run.
     */
    private List<DashboardDataResp> dashboardDataRespList;
    private DashboardFilterDataResp dashboardFilterDataResp;
    private FilterSession filterSession;
    private OptiEarthQuakeRecyclerAdapter adapter;
    private FusedLocationProviderClient fusedLocationClient;
    LocationManager locationManager, mLocationManager;
    /**
     * Four-decimal coordinate strings or the fixed fallback values, read once when the adapter is
     * created.
     */
    String lng ="";
    String lat = "";
    public Location location;
    private CustomActionBar customActionBar;
    private VolleyService volleyService;

    public OptimizeBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (view == null) {        // if there is no view
                // then we have to create a new one
                view = inflater.inflate(R.layout.fragment_optimize_base, container, false);
                // init must run first, because it finds the progress bar and creates the Volley
                // service that earthquakeList uses. An exception from any of these steps is
                // swallowed and the view is still returned.
                init();
                // Check for location permission
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    getCurrentLocation();
                } else {
                    getCurrentLocation();
                }
                earthquakeList();
            }
        }catch (Exception e){

        }
        return view;
    }

    /**
     * Its effect is on lat and lng; the returned field keeps whatever fix was last read, and is
     * null when GPS has not been on.
     */
    private Location getCurrentLocation(){
        locationManager = (LocationManager) this.getActivity().getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // With GPS off, no fix is attempted: the fixed fallback coordinates are used and a dialog
        // asks for GPS to be turned on.
        if (!isGPSEnabled){
            lat = "28.5479";  //default location
            lng = "77.2031";
            enableLocation();
        }
        else {
            GPSTracker gpsTracker = new GPSTracker(getActivity());
            // When GPSTracker gives no fix, both strings stay "0.0" and end up as the fallback
            // below.
            location = gpsTracker.getLocation();
            String latitude= "0.0";
            String longitude ="0.0";
            if (location != null) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());

            }
            // A fix of 12.345678 formats to "12.3457", with a point in every locale. A missing fix
            // keeps "0.0", which formats to "0.0000" and is caught just below.
            lat=String.format(Locale.US, "%.4f", Double.parseDouble(latitude));
            lng=String.format(Locale.US, "%.4f", Double.parseDouble(longitude));
            Log.e("show before base latitude", lat);
            Log.e("show before base longitude", lng);

            // Only the exact pair 0.0000, 0.0000 counts as no fix; a real position with one axis
            // at zero keeps its values.
            if (lat.equalsIgnoreCase("0.0000") && lng.equalsIgnoreCase("0.0000")){
                lat = "28.5479";  //default location
                lng = "77.2031";
            }
            Log.e("show base latitude", lat);
            Log.e("show base longitude", lng);
        }

        return location;
    }

    private void enableLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog can't be dismissed by back or outside taps. Ok only opens the location
        // settings, and the fallback coordinates already set stay in use.
        builder.setCancelable(false);
        builder.setTitle("GPS must be enabled on your device");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleLocation.openSettings(getContext());
            }
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, passing this fragment itself to the action
        // bar.
        customActionBar.optimizeBaseFragment(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void init(){
        appSettingAndURLViewModel = AppController.getInstance().getAppSettingAndURLViewModel();
        appSettingAndURL = AppController.getAppSettingAndURL();
        customActionBar = new CustomActionBar(getActivity());

        filterSession = new FilterSession(getActivity());
        // Filter values are read once here, and the request that uses them is only built on the
        // first pass through onCreateView.
        filterData = filterSession.getUserDetails();
        progressBar = view.findViewById(R.id.progressBar);
        rv = view.findViewById(R.id.rv);
        setRecyclerViewParam(rv);
        volleyService = new VolleyService(this, getContext());

        //ViewModel Provider of DashboardDataRespViewModel, DAO
        dataRespViewModel = ViewModelProviders.of(this).get(DashboardDataRespViewModel.class);
        //ViewModel Provider of DashboardDataFilterRespViewModel, DAO
        filterRespViewModel = ViewModelProviders.of(this).get(DashboardDataFilterRespViewModel.class);

        //call and get RoomDb data into DashboardDataResp list using ViewModel,
        dataRespViewModel.getDashboardDataRespList().observe(getViewLifecycleOwner(), new Observer<List<DashboardDataResp>>() {
            @Override
            public void onChanged(List<DashboardDataResp> dashboardDataRespList) {
                // Non-empty rows are shown even offline, with a toast and the spinner hidden. A
                // null or empty list while offline swaps in NoInternetFragment. An empty list
                // while online shows nothing and waits for the insert from notifySuccess.
                if (dashboardDataRespList != null && dashboardDataRespList.size()>0){
                    OptimizeBaseFragment.this.dashboardDataRespList = dashboardDataRespList;
                    // Uses the sort type kept in app settings, so the stored choice is reapplied
                    // each time the table emits.
                    selectedSortType(appSettingAndURL.getDashboardDataSortType());
                    if (!NetworkAvailability.isNetworkAvailable(getContext().getApplicationContext())){
                        Toast.makeText(getContext(),getString(R.string.no_internet) , Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }else if (!NetworkAvailability.isNetworkAvailable(getContext().getApplicationContext())){
                    ((BaseActvity) getActivity()).replaceFragment(new NoInternetFragment());
                }

            }
        });
        //call and get RoomDb data into DashboardDataFilterResp using ViewModel,
        filterRespViewModel.getDashboardFilterDataResp().observe(getViewLifecycleOwner(), new Observer<DashboardFilterDataResp>() {
            @Override
            public void onChanged(DashboardFilterDataResp filterDataResp) {
                // Null emissions are ignored, so the last filter response is kept. A response read
                // after the rows is handed on to the adapter, which the row taps pass on.
                if (filterDataResp != null) {
                    dashboardFilterDataResp = filterDataResp;
                    if (adapter != null) {
                        adapter.setFilterDataResp(filterDataResp);
                    }
                }
            }
        });

    }

    private void setRecyclerViewParam(RecyclerView rv) {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void earthquakeList() {

        progressBar.setVisibility(View.VISIBLE);

        String eqPeriod = filterData.get("travel_time");
        // travel_time must be an integer string; a null or non-numeric value throws here, the
        // catch in onCreateView absorbs it, and no request is sent.
        int travelTime = Integer.parseInt(eqPeriod);
        if (travelTime != 0){
            // The checks run in order on the text. "1" gives eq_period "1", "2" gives "10" and "3"
            // gives "30". "12" contains 1 and so gives "1", and "4" gives "0".
            if (eqPeriod.contains("1")){
                eqPeriod = "1";
            }else if (eqPeriod.contains("2")){
                eqPeriod = "10";
            }else if (eqPeriod.contains("3")) {
                eqPeriod = "30";
            }else {
                eqPeriod = "0";
            }
        }else {
            eqPeriod = "0";
        }

        // The other filter values go out unchanged; a key absent from the session is put as null.
        Map<String,String> params = new HashMap<>();
        params.put("eq_period",eqPeriod);
        params.put("magnitude_min",filterData.get("min_magnitude"));
        params.put("magnitude_max",filterData.get("max_magnitude"));
        params.put("latitude_min",filterData.get("min_latitude"));
        params.put("latitude_max",filterData.get("max_latitude"));
        params.put("longitude_min",filterData.get("min_longitude"));
        params.put("longitude_max",filterData.get("max_longitude"));
        params.put("depth_min",filterData.get("min_depth"));
        params.put("depth_max",filterData.get("max_depth"));
        params.put("eq_type",filterData.get("eq_type"));
        params.put("timezone",filterData.get("time_zone"));
        params.put("region",filterData.get("region"));
        Log.d(TAG,"body data: "+ params);
        // The URL doubles as the request tag, which notifySuccess compares against.
        volleyService.postStringRequestWithParam(AppConfig.URL, AppConfig.URL, params);
    }

    @Override
    public void notifySuccess(String requestType, String response) {
        try {
            progressBar.setVisibility(View.GONE);
            if (requestType.equals(AppConfig.URL)){
                JSONObject obj = new JSONObject(response);
                // A false status leaves the database and the shown list untouched; only the
                // spinner, already hidden above, changes.
                boolean status = obj.getBoolean("status");
                if (status) {
                    String dataObj = obj.getString("data");
                    String filterDataObj = obj.getString("filter");
                    // The TypeToken keeps the List element type, so Gson builds DashboardDataResp
                    // objects rather than maps.
                    Type type = new TypeToken<List<DashboardDataResp>>() {
                    }.getType();
                    dashboardDataRespList = volleyService.getGson().fromJson(dataObj, type);
                    dashboardDataRespList.stream().forEach(dashboardDataResp -> {

                        try {
                            // Date and time, read in the event's zone, are merged into dateTime
                            // before insert, because the DATE sort compares dateTime. On a
                            // ParseException, that item's dateTime is left unset.
                            dashboardDataResp.setDateTime(TimeStamp.dateFormat(dashboardDataResp.getDate() + " " + dashboardDataResp.getTime(), dashboardDataResp.getTimeZone()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    });
                    dashboardFilterDataResp = volleyService.getGson().fromJson(filterDataObj, DashboardFilterDataResp.class);
                    // The inserts fire the observers set up in init, which sort and show the rows;
                    // nothing here touches the adapter directly.
                    dataRespViewModel.insertDashboardDataRespList(dashboardDataRespList);
                    filterRespViewModel.insertDashboardDataFilterRespList(dashboardFilterDataResp);
                }
            }
        } catch (Exception e) {
            // JSON errors, such as a missing data or filter key, end here; hiding the spinner
            // again covers a failure at any step.
            Logger.e(TAG, e.getMessage());
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyError(String requestType, VolleyError error) {
        // No reply is coming, so the list stops showing that it waits for one.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * DATE orders a copy newest first and MAGNITUDE largest first, while the held list keeps its
     * order. A type matching neither name leaves the copy empty, and that empty list is what the
     * adapter gets.
     */
    @Override
    public void selectedSortType(String type) {
        // Before any rows have loaded there is nothing to sort; the stored choice sorts them later.
        if (dashboardDataRespList == null) {
            return;
        }
        List<DashboardDataResp> arrayList = new ArrayList<>();
        if (type.equals(EnumConstant.DATE.name())){
            arrayList = dashboardDataRespList.stream().sorted(Comparator.comparing(DashboardDataResp::getDateTime).reversed()).collect(Collectors.toList());
        }else if (type.equals(EnumConstant.MAGNITUDE.name())){
            arrayList = dashboardDataRespList.stream().sorted(Comparator.comparing(DashboardDataResp::getMagnitude).reversed()).collect(Collectors.toList());
        }

        // The adapter is created once, with the lat and lng held at that moment. Later changes to
        // those do not reach it; a later filter response does, through the filter observer.
        if (adapter == null && dashboardDataRespList.size() > 0){
            adapter = new OptiEarthQuakeRecyclerAdapter(getContext(),dashboardDataRespList, dashboardFilterDataResp, lat, lng);
            rv.setAdapter(adapter);
        }

        // The sorted copy replaces the adapter's data on every call, including the first. With
        // no rows yet shown there is no adapter.
        if (adapter != null) {
            adapter.setNotifiedDataList(arrayList);
        }

    }
}
