/*
 * Shows earthquake intensity levels fetched from the MMI_DATA endpoint and lets the user post a
 * felt report for one of them to FELT_SAVE. onCreateView reads the filter and event-ID sessions,
 * captures the time, zone and device coordinates, wires the views and starts the fetch. The parsed
 * list is saved through FeltEarthquakeViewModel and, whether it comes from the network or from the
 * view model's observer, is rendered into a ViewPager with a description and twelve indicator
 * backgrounds. Page swipes and the previous/next buttons share the color list and repaint those
 * backgrounds through setStack. Tapping a level calls imageClick. With no event from setDataObject
 * it opens a date-and-time dialog that posts the device location; otherwise it opens a detail
 * dialog that posts the event's own fields.
 */
package gov.in.seismo.riseq.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;
import gov.in.seismo.riseq.DataBase.viewmodel.FeltEarthquakeViewModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.Service.GPSTracker;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.adapter.BannerPagerAdapter;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.AppController;
import gov.in.seismo.riseq.app.NetworkAvailability;
import gov.in.seismo.riseq.session.EventIdSession;
import gov.in.seismo.riseq.session.FilterSession;
import gov.in.seismo.riseq.utils.CustomActionBar;
import gov.in.seismo.riseq.utils.Logger;

import im.delight.android.location.SimpleLocation;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to every BannerPagerAdapter it builds, and imageClick is the interface method that
 * receives the chosen model. Members share state through fields, so the order in which
 * onCreateView sets them up matters.
 */
public class FeltEarthquake extends Fragment implements BannerPagerAdapter.MyClassImage {

    boolean leftToRight = true;
    private ViewPager mPager;
    /**
     * Replaced as a whole by the network parse and by the view-model observer. The description
     * text, the page listener and both buttons index into it, so index i is the i-th level shown.
     */
    private List<FelthEarhtquakeModel> imageUrls = new ArrayList<>();
    private LinearLayout visible, back1, back2, back3, back4, back5, back6, back7, back8, back9, back10, back11, back12;
    /**
     * Page chosen last, starting at 0. onPageSelected compares it with the new page to tell
     * forward (LEFT) from backward (RIGHT) moves, then overwrites it.
     */
    private int currentPosition;
    TextView discripton;
    /**
     * Drawable ids, one per indicator view; setStack copies entry i onto back(i+1) and reads
     * indexes 0 to 11, so at least twelve entries must exist.
     */
    ArrayList<Integer> color;
    private LinearLayout mmiVisibility;
    LinearLayout viewPagerCountDots;
    /**
     * Captured once in onCreateView and never refreshed before a post. timeStamp is sent by both
     * posting methods, timezone only by callPostAp.
     */
    private String timeStamp, timezone;
    private String android_id, Lat, Lng;
    private TextView btnPrevious, btnNext;
    TextView response;
    /**
     * Position used by the previous and next buttons, set to 0 in previousNextAction. It is kept
     * apart from currentPosition: swiping the pager does not move it, and pressing the buttons
     * does not move the pager.
     */
    private Integer indexCal;
    String id, timeS;
    private String dateS;
    private ViewPager pager;
    private HashMap<String, String> eventId;
    EventIdSession eventIdSession;
    TextView retry;
    private Location location;
    BannerPagerAdapter mBannerAdapter;
    private FelthEarhtquakeModel gifModel;
    private FeltEarthquakeViewModel feltViewModel;
    String eqtype;
    /**
     * Event handed over by setDataObject. When null, imageClick asks for a date and time;
     * otherwise it shows this event, and callPostApi sends its latitude, longitude, date, time,
     * zone, type and ID.
     */
    private DashboardDataResp selectedData;
    private CustomActionBar customActionBar;
    private DashboardFilterDataResp filterDataResp;
    private FilterSession filterSession;
    /**
     * Filter session snapshot read in onCreateView; its "eq_type" value is posted as event_type by
     * callPostAp.
     */
    private HashMap<String, String> filterData;
    /**
     * Coordinates posted by callPostAp, either the four-decimal GPS values or the fixed fallback
     * pair when GPS is off. They are set only in onCreateView.
     */
    String lat, lng;
    private String mmi;
    LocationManager locationManager;
    /**
     * Holds the dialog of the latest post. Each post creates a new one and replaces the reference,
     * and onDetach dismisses it if it is still showing.
     */
    private ProgressDialog progressBar;

    private final static String TAG = FeltEarthquake.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_feltquake, container, false);
        // Reaches into the host activity's layout, not this fragment's view, to show the share
        // icon.
        getActivity().findViewById(R.id.ivShareList).setVisibility(View.VISIBLE);


        // Sessions are read before anything else. filterData is the same map callPostAp later
        // reads eq_type from, so both values come from this one snapshot.
        filterSession = new FilterSession(getActivity());
        filterData = filterSession.getUserDetails();
        eqtype = filterData.get("eq_type");

        // First read of the event session. imageClick and opendialogDetail read it again, so
        // callPostAp posts the event_id present at tap time.
        eventIdSession = new EventIdSession(getActivity());
        eventId = eventIdSession.getDetails();

        Calendar cal = Calendar.getInstance();
        // Both formats use the default locale and zone. timeS uses the 12-hour "hh" pattern with
        // no AM/PM marker, so 3 AM and 3 PM both give "03:...". openDilogDateTime overwrites both
        // fields with 24-hour and day-first forms before showing them.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("hh:mm:ss");
        timeS = simpledateformat.format(cal.getTime());
        dateS = dateFormat.format(cal.getTime());
        timezone = TimeZone.getDefault().getID();
        // Whole seconds since the epoch, truncated: 5,999 milliseconds gives "5".
        timeStamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device using network location alone still takes
        // the fallback branch.
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // With GPS off, fixed fallback coordinates are kept and the user is pointed to settings.
        // Turning GPS on there does not update lat and lng, which are set only here.
        if (!enabled) {
            lat = "28.5479";
            lng = "77.2031";
            enableLocation();
        } else {

            GPSTracker gps = new GPSTracker(getActivity());

            // A null location leaves both values at 0, so the report is posted with "0.0000" for
            // each.
            location = gps.getLocation();
            double latitude = 0;
            double longitude = 0;

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            // Four decimals with a decimal point in every locale, e.g. 28.54791 becomes "28.5479".
            lat = String.format(Locale.US, "%.4f", latitude);
            lng = String.format(Locale.US, "%.4f", longitude);

        }

        Log.e("show felt latitude", lat);
        Log.e("show felt longitude", lng);

        // Index 0 starts lit and indexes 1 to 11 start unselected. setStack is not called here, so
        // the indicator views keep the layout's own backgrounds until the first page change or
        // button press.
        color = new ArrayList<>();
        color.add(0, R.drawable.i1_instrumental);
        color.add(1, R.drawable.i13non_selected);
        color.add(2, R.drawable.i13non_selected);
        color.add(3, R.drawable.i13non_selected);
        color.add(4, R.drawable.i13non_selected);
        color.add(5, R.drawable.i13non_selected);
        color.add(6, R.drawable.i13non_selected);
        color.add(7, R.drawable.i13non_selected);
        color.add(8, R.drawable.i13non_selected);
        color.add(9, R.drawable.i13non_selected);
        color.add(10, R.drawable.i13non_selected);
        color.add(11, R.drawable.i13non_selected);

        // Must run before fetchMmiData, which uses the response and retry views set up here.
        findViewByIds(v);

        // The list can also arrive first from the view model's stored copy, through the observer
        // registered in findViewByIds. Both routes render with updateDataInDBAndUI.
        fetchMmiData();

        return v;
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps can't close it. Its one
     * button opens the device location settings through SimpleLocation. The fallback coordinates
     * stay in use either way.
     */
    private void enableLocation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("GPS must be enabled on your device");
        alertDialogBuilder
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                SimpleLocation.openSettings(FeltEarthquake.this.getContext());
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // customActionBar is created in findViewByIds during onCreateView, which runs before
        // onResume, so it is set by now.
        customActionBar.setFeltEarthquakeActionBar();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Runs once per view. It wires the buttons, builds the action bar helper and the view model,
     * hides the data area and the error text, and subscribes to the stored list.
     */
    private void findViewByIds(View v) {
        // Runs first, so indexCal is 0 and both buttons are hidden before any data can arrive.
        previousNextAction(v);
        customActionBar = new CustomActionBar(getActivity());
        mPager = v.findViewById(R.id.pager);
        visible = v.findViewById(R.id.visible);
        back1 = v.findViewById(R.id.back1);
        back3 = v.findViewById(R.id.back3);
        back2 = v.findViewById(R.id.back2);
        back4 = v.findViewById(R.id.back4);
        back5 = v.findViewById(R.id.back5);
        back6 = v.findViewById(R.id.back6);
        back7 = v.findViewById(R.id.back7);
        back8 = v.findViewById(R.id.back8);
        back9 = v.findViewById(R.id.back9);
        back10 = v.findViewById(R.id.back10);
        back11 = v.findViewById(R.id.back11);
        back12 = v.findViewById(R.id.back12);
        response = v.findViewById(R.id.response);
        mmiVisibility = v.findViewById(R.id.mmiVisibility);
        discripton = v.findViewById(R.id.discripton);
        // The data area stays hidden until updateDataInDBAndUI has a list to show.
        mmiVisibility.setVisibility(View.GONE);
        retry = v.findViewById(R.id.retry);
        response.setVisibility(View.GONE);

        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        feltViewModel = ViewModelProviders.of(this).get(FeltEarthquakeViewModel.class);

        // fetchMmiData already sets a waiting text. The two lines after it run later in this
        // listener, so the label ends as "Please Wait....." and the error text is hidden either
        // way.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMmiData();
                response.setVisibility(View.GONE);
                retry.setText("Please Wait.....");
            }
        });

        // Tied to the view lifecycle, so no callback reaches the views after onDestroyView. A
        // non-empty list is shown. An empty or null list with no network swaps in
        // NoInternetFragment. An empty list with a network does nothing and leaves the fetch to
        // fill the screen.
        feltViewModel.getFeltEarthquakeModelList().observe(getViewLifecycleOwner(), new Observer<List<FelthEarhtquakeModel>>() {
            @Override
            public void onChanged(List<FelthEarhtquakeModel> dataResps) {
                if (dataResps != null && dataResps.size() > 0) {
                    Log.e("FELT TRUE", "");
                    Logger.d(TAG, dataResps.toString());
                    imageUrls = dataResps;

                    updateDataInDBAndUI();

                } else if (!NetworkAvailability.isNetworkAvailable(getContext().getApplicationContext())) {
                    // The host activity must be a BaseActvity, or the cast below throws.
                    Log.e("FELT FALSE", "");
                    ((BaseActvity) getActivity()).replaceFragment(new NoInternetFragment());
                }
            }
        });


    }


    /**
     * POSTs to MMI_DATA and reads the "data" array of the JSON body into the list. The list is
     * stored through the view model and then rendered. Any exception leaves the list empty and
     * offers Try Again.
     */
    private void fetchMmiData() {

        response.setVisibility(View.GONE);
        retry.setText("Please Wait .....");

        // The lambda parameter response is the reply body and hides the TextView field of the same
        // name, which is why the catch names FeltEarthquake.this.response. There is no getParams
        // override, so the POST carries no form fields.
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.MMI_DATA, response -> {

            imageUrls = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString returns the "data" array as JSON text. Gson then reads that text into
                // model objects, and the TypeToken keeps the List element type that a plain class
                // literal would lose.
                String mainobject = jsonObject.getString("data");

                Log.e("show felt response", response);

                Type listType = new TypeToken<List<FelthEarhtquakeModel>>() {
                }.getType();
                imageUrls = new Gson().fromJson(mainobject, listType);
                feltViewModel.insertFeltEarthquakeModelList(imageUrls);
                Log.e("show felt response imageUrls", imageUrls + "");
                updateDataInDBAndUI();

            } catch (Exception e) {
                // A reply that can't be read offers Try Again, as a failed request does.
                retry.setText("Try Again");
                FeltEarthquake.this.response.setVisibility(View.VISIBLE);
            }


        }, error -> {

            // Every listed subtype gives the same result. Volley's NoConnectionError extends
            // NetworkError, so such errors take the first branch. A VolleyError of any other type
            // changes nothing here, and the label keeps its waiting text.
            if (error instanceof com.android.volley.NetworkError) {

                retry.setText("Try Again");
                response.setVisibility(View.VISIBLE);
            } else if (error instanceof com.android.volley.ServerError) {

                retry.setText("Try Again");
                response.setVisibility(View.VISIBLE);
            } else if (error instanceof com.android.volley.AuthFailureError) {

                retry.setText("Try Again");
                response.setVisibility(View.VISIBLE);
            } else if (error instanceof com.android.volley.ParseError) {

                retry.setText("Try Again");
                response.setVisibility(View.VISIBLE);
            } else if (error instanceof com.android.volley.NoConnectionError) {

                retry.setText("Try Again");
                response.setVisibility(View.VISIBLE);
            } else if (error instanceof com.android.volley.TimeoutError) {
                response.setVisibility(View.VISIBLE);
                retry.setText("Try Again");
            }

        });

        // Added to the queue held by AppController. Both callbacks run later on the main thread,
        // after onCreateView has returned.
        AppController.getInstance().addToRequestQueue(request);

    }


    /**
     * Needs at least one element, because get(0) on an empty list throws and the catch then offers
     * Try Again. Each call adds one more page-change listener, and listeners from earlier calls
     * stay attached to mPager.
     */
    private void updateDataInDBAndUI() {
        // The "" prefix turns a null description into the text "null" instead of passing null to
        // setText.
        try {
            discripton.setText("" + imageUrls.get(0).getDescription());
            // LinkMovementMethod makes any link spans in the description respond to taps.
            discripton.setMovementMethod(LinkMovementMethod.getInstance());

            // A new adapter is built on each call over the current imageUrls, so the pager shows
            // exactly the list just parsed or observed.
            mBannerAdapter = new BannerPagerAdapter(getActivity(), imageUrls, this);

            mPager.setAdapter(mBannerAdapter);
            mmiVisibility.setVisibility(View.VISIBLE);
            // Hides the retry label once data is shown.
            retry.setVisibility(View.GONE);

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


                @Override
                public void onPageSelected(final int newPosition) {
                    // Reads the field imageUrls at selection time, so this listener indexes
                    // whatever list replaced the earlier one.
                    FelthEarhtquakeModel gifModel = imageUrls.get(newPosition);
                    String desp = gifModel.getDescription();

                    // Same null handling as above: a missing description shows as "null".
                    String s = desp + "";
                    // Moving from page 2 to page 3 passes LEFT and lights slot 3. Moving from 3 to
                    // 2 passes RIGHT and clears slot 3. Equal positions change no indicator.
                    if (currentPosition < newPosition) {

                        setIndicator(newPosition, s, "LEFT");

                    } else if (currentPosition > newPosition) {

                        setIndicator(newPosition, s, "RIGHT");

                    }

                    // Updated after the comparison, so the next selection is compared against this
                    // page.
                    currentPosition = newPosition;

                }


                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (Exception e) {
            retry.setText("Try Again");
            response.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Treats the twelve indicators as a stack filled from slot 0 up to the current page. LEFT sets
     * the level drawable for newPosition. Positions above 11 match no branch and leave both the
     * colors and the description unchanged.
     */
    private void setIndicator(int newPosition, String s, String direction) {
        if (direction.equalsIgnoreCase("LEFT")) {


            if (newPosition == 0) {

                color.set(newPosition, R.drawable.i1_instrumental);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 1) {

                color.set(newPosition, R.drawable.i2_feeble_indicator);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 2) {

                color.set(newPosition, R.drawable.i3_slight);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 3) {

                color.set(newPosition, R.drawable.i4_moderate);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 4) {

                color.set(newPosition, R.drawable.i5_rather_strong);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 5) {

                color.set(newPosition, R.drawable.i6_strong);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 6) {

                color.add(newPosition, R.drawable.i7_very_strong);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 7) {

                color.set(newPosition, R.drawable.i8_destructive);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 8) {

                color.set(newPosition, R.drawable.i9_ruines);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 9) {

                color.set(newPosition, R.drawable.i10_disastrous);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 10) {

                color.set(newPosition, R.drawable.i11_very_disastrous);
                discripton.setText(s);
                setStack();
            } else if (newPosition == 11) {

                color.set(newPosition, R.drawable.i12catastrophic);
                discripton.setText(s);
                Log.e("discription",""+s);
                setStack();
            }

        } else if (direction.equalsIgnoreCase("RIGHT")) {

            // RIGHT clears the slot just above the new page: going from 5 to 4 resets index 5 and
            // keeps 0 to 4 lit. setStack then repaints all twelve views.
            color.set(newPosition + 1, R.drawable.i13non_selected);
            discripton.setText(s);
            setStack();
        }
    }

    /**
     * Repaints all twelve indicator views from color, so a change to the list shows only after
     * this runs. It needs a Context, so it must run while the fragment is attached.
     */
    private void setStack() {

        back1.setBackground(ContextCompat.getDrawable(getContext(), color.get(0)));
        back2.setBackground(ContextCompat.getDrawable(getContext(), color.get(1)));
        back3.setBackground(ContextCompat.getDrawable(getContext(), color.get(2)));
        back4.setBackground(ContextCompat.getDrawable(getContext(), color.get(3)));
        back5.setBackground(ContextCompat.getDrawable(getContext(), color.get(4)));
        back6.setBackground(ContextCompat.getDrawable(getContext(), color.get(5)));
        back7.setBackground(ContextCompat.getDrawable(getContext(), color.get(6)));
        back8.setBackground(ContextCompat.getDrawable(getContext(), color.get(7)));
        back9.setBackground(ContextCompat.getDrawable(getContext(), color.get(8)));
        back10.setBackground(ContextCompat.getDrawable(getContext(), color.get(9)));
        back11.setBackground(ContextCompat.getDrawable(getContext(), color.get(10)));
        back12.setBackground(ContextCompat.getDrawable(getContext(), color.get(11)));
    }

    /**
     * Both buttons start invisible. The listeners rely on imageUrls holding at least indexCal + 1
     * entries.
     */
    private void previousNextAction(View v) {
        indexCal = 0;
        btnPrevious = v.findViewById(R.id.btnPrevious);
        btnNext = v.findViewById(R.id.btnNext);
        btnPrevious.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.INVISIBLE);
        btnPrevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Decrements before the check. From 3 it becomes 2, clears slot 3 and shows item
                // 2's description. From 0 it becomes -1 and nothing changes.
                indexCal--;

                if (indexCal >= 0) {

                    FelthEarhtquakeModel gifModel = imageUrls.get(indexCal);

                    String desp = gifModel.getDescription();


                    color.set(indexCal + 1, R.drawable.i13non_selected);
                    discripton.setText(desp);
                    setStack();


                }
            }
        });


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps only while below 11, so from 4 it moves to 5 and lights slot 5, and 11 is
                // the highest index reached.
                if (11 > indexCal) {

                    indexCal++;

                    FelthEarhtquakeModel gifModel = imageUrls.get(indexCal);

                    String desp = gifModel.getDescription();


                    if (indexCal == 0) {
                        color.set(indexCal, R.drawable.i1_instrumental);
                        discripton.setText(desp);
                        setStack();

                    } else if (indexCal == 1) {

                        color.set(indexCal, R.drawable.i2_feeble_indicator);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 2) {

                        color.set(indexCal, R.drawable.i3_slight);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 3) {

                        color.set(indexCal, R.drawable.i4_moderate);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 4) {

                        color.set(indexCal, R.drawable.i5_rather_strong);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 5) {

                        color.set(indexCal, R.drawable.i6_strong);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 6) {

                        color.add(indexCal, R.drawable.i7_very_strong);

                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 7) {

                        color.set(indexCal, R.drawable.i8_destructive);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 8) {

                        color.set(indexCal, R.drawable.i9_ruines);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 9) {

                        color.set(indexCal, R.drawable.i10_disastrous);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 10) {

                        color.set(indexCal, R.drawable.i11_very_disastrous);
                        discripton.setText(desp);
                        setStack();
                    } else if (indexCal == 11) {

                        color.set(indexCal, R.drawable.i12catastrophic);
                        discripton.setText(desp);
                        Log.e("discription",desp);
                        setStack();
                    }

                }
            }
        });
    }

    @Override
    public void imageClick(FelthEarhtquakeModel felthEarhtquakeModel) {
        // The event session is reread on every tap, so eventId holds the current event_id when
        // callPostAp builds its parameters.
        eventIdSession = new EventIdSession(getActivity());
        eventId = eventIdSession.getDetails();
        String mmi_ID = felthEarhtquakeModel.getMmi_id();

        // Checked before any dialog opens, so an offline tap shows a toast and posts nothing.
        if (!NetworkAvailability.isNetworkAvailable(getContext().getApplicationContext())) {

            Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        // selectedData chooses the path. When it is null, the user enters a date and time and the
        // device coordinates are posted. Otherwise the event's own details are confirmed and
        // posted.
        if (selectedData == null)
            openDilogDateTime(mmi_ID);
        else if (selectedData != null)
            opendialogDetail(mmi_ID);


        Log.e("SAVE FELT Response MMI_ID", "" + mmi_ID);


    }

    /**
     * The defaults shown are the current time as dd-MM-yyyy and HH:mm, and they overwrite the
     * dateS and timeS fields. Picked values use another form: day 5 of month index 2 gives
     * "5-3-<year>", and 9:05 gives "9:5".
     */
    private void openDilogDateTime(String mmi_ID) {
        // FEATURE_NO_TITLE has to be requested before setContentView, which Android enforces by
        // throwing. The size and centering attributes are applied after show().
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not cancelable, so only Yes or No close it.
        dialog.setCancelable(false);
        params.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.submit_felt_report);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        Button yes = dialog.findViewById(R.id.btn_yes);
        Button no = dialog.findViewById(R.id.btn_no);
        TextView inputTime = dialog.findViewById(R.id.inputTime);
        // inputDate is declared final for the anonymous listener. inputTime is effectively final,
        // which Java also accepts.
        final TextView inputDate = dialog.findViewById(R.id.inputDate);


        inputDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                // Calendar months count from 0, and the picker takes the same 0-based value.
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(FeltEarthquake.this.getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the text view
                                String date = dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year;
                                inputDate.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        inputTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current hour and minute
                final Calendar c = Calendar.getInstance();
                // Hour of day runs 0 to 23, matching the 24-hour picker chosen by the last
                // constructor argument.
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // time picker dialog
                TimePickerDialog picker = new TimePickerDialog(FeltEarthquake.this.getContext(),
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                                String times = sHour + ":" + sMinute;
                                inputTime.setText(times);
                            }
                        }, mHour, mMinute, true);
                picker.setTitle("Select Time");
                picker.show();
            }
        });


        Calendar cal = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("HH:mm");
        timeS = simpledateformat.format(cal.getTime());
        dateS = dateFormat.format(cal.getTime());


        inputDate.setText(dateS);
        inputTime.setText(timeS);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The posted text is whatever the two fields hold: the untouched defaults in
                // dd-MM-yyyy HH:mm form, or "5-3-<year> 9:5" style after picking. No parsing or
                // validation happens.
                String dateTime = inputDate.getText().toString() + " " + inputTime.getText().toString();

                callPostAp(dateTime, mmi_ID);

                // Dismissed right after the post is queued; the progress dialog from callPostAp
                // shows the request's outcome.
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

    }


    private void opendialogDetail(String mmi_Id) {

        // eventId is refreshed here too, though callPostApi takes every event field from
        // selectedData.
        eventIdSession = new EventIdSession(getActivity());
        eventId = eventIdSession.getDetails();

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        params.gravity = Gravity.CENTER;
        // Same window setup as openDilogDateTime, with the event detail layout.
        dialog.setContentView(R.layout.submit_felt_detail);
        dialog.show();
        dialog.getWindow().setAttributes(params);


        TextView direction = dialog.findViewById(R.id.direction);
        TextView magnitude = dialog.findViewById(R.id.magnitude);
        TextView depth = dialog.findViewById(R.id.depth);
        TextView date = dialog.findViewById(R.id.date);
        Button yes = dialog.findViewById(R.id.btn_yes);
        Button no = dialog.findViewById(R.id.btn_no);

        // Reached only from the branch of imageClick where selectedData is set, so these getters
        // run on the event handed to setDataObject.
        direction.setText(selectedData.getDirection());
        // Appending "" hands setText a String, so a numeric magnitude shows as text and is not
        // taken as a resource id.
        magnitude.setText(selectedData.getMagnitude() + "");
        // Value and unit are joined by a space.
        depth.setText(selectedData.getDepth() + " " + selectedData.getDepthUnit());
        date.setText(selectedData.getDate() + " " + selectedData.getTime());
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts first and closes the confirmation at once; the progress dialog tracks the
                // request.
                callPostApi(mmi_Id);

                dialog.dismiss();
            }
        });


    }

    // Posts a felt report for the selected earthquake using its own location and time
    private void callPostApi(final String mmi_ID) {

        // Every listed error subtype and every parsed response dismisses this dialog. Other error
        // types leave it showing until onDetach dismisses it.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Please Wait....");
        progressBar.show();

        StringRequest sr = new StringRequest(Request.Method.POST, AppConfig.FELT_SAVE, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("SAVE FELT Response", "" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // Both branches show the server's "message" the same way. A missing key lands
                    // in the catch and only hides the dialog.
                    boolean status = jObj.getBoolean("status");

                    if (!status) {
                        String msg = jObj.getString("message");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        progressBar.dismiss();

                    } else {
                        String msg = jObj.getString("message");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        progressBar.dismiss();
                    }
                } catch (JSONException e) {
                    progressBar.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // ServerError is the only listed type that closes the progress dialog without a
                // toast.
                if (error instanceof com.android.volley.NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.ServerError) {
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.AuthFailureError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();

                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.ParseError) {
                    Toast.makeText(getActivity(), "Parsing error! Please try again after some time!!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.NoConnectionError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.TimeoutError) {
                    Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                }

            }
        }) {
            // Volley calls getParams when it builds the body and form-encodes the map. Every field
            // except mmi_id and timestamp comes from selectedData at that moment, not at tap time.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("mmi_id", mmi_ID);
                params.put("latitude", selectedData.getLatitude());
                params.put("logitude", selectedData.getLongitude());
                params.put("date_time", selectedData.getDate() + " " + selectedData.getTime());
                // timeStamp is the view's creation time: a tap ten minutes after opening sends a
                // value 600 seconds old.
                params.put("timestamp", timeStamp);
                params.put("timezone", selectedData.getTimeZone());
                params.put("event_type", selectedData.getEventType());
                params.put("event_id", selectedData.getID());

                Log.e("Post", "Posting params: " + params.toString());
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(sr);

    }

    // Posts a felt report with the user's location and the entered date and time
    private void callPostAp(String date_time, final String mmi_ID) {

        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Please Wait....");
        progressBar.show();
        // Parses and reports like callPostApi: both branches show the server's message the same
        // way, and a missing key only hides the dialog.
        StringRequest sr = new StringRequest(Request.Method.POST, AppConfig.FELT_SAVE, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", "" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean status = jObj.getBoolean("status");

                    if (!status) {
                        String msg = jObj.getString("message");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        progressBar.dismiss();

                    } else {
                        String msg = jObj.getString("message");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        progressBar.dismiss();
                    }
                } catch (JSONException e) {
                    progressBar.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Same error handling as callPostApi, including the ServerError branch without a
                // toast and no action for unlisted types.
                if (error instanceof com.android.volley.NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.ServerError) {
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.AuthFailureError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.ParseError) {
                    Toast.makeText(getActivity(), "Parsing error! Please try again after some time!!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.NoConnectionError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                } else if (error instanceof com.android.volley.TimeoutError) {
                    Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_LONG).show();
                    progressBar.dismiss();
                }

            }
        }) {
            // Fields come from this fragment's own state rather than an event object: lat and lng
            // from onCreateView, the entered date_time, the zone ID captured there, eq_type from
            // the filter session and event_id from the last imageClick read.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();



                params.put("mmi_id", mmi_ID);
                params.put("latitude", lat);
                params.put("logitude", lng);
                params.put("date_time", date_time);
                params.put("timestamp", timeStamp);
                params.put("timezone", timezone);
                params.put("event_type", filterData.get("eq_type"));
                params.put("event_id", eventId.get("event_id"));

                Log.e("Post", "Posting params: " + params.toString());
                return params;

            }
        };

        AppController.getInstance().addToRequestQueue(sr);

    }

    /**
     * Runs when the fragment leaves its activity; a progress dialog still showing is closed here
     * so it does not stay on screen.
     */
    @Override
    public void onDetach() {

        if (progressBar != null && progressBar.isShowing()) {

            progressBar.dismiss();
        }

        super.onDetach();
    }

    /**
     * selectedData is null when the header's felt icon has no event to hand over; imageClick then
     * asks for the date and time.
     */
    public void setDataObject(DashboardDataResp selectedData, DashboardFilterDataResp filterDataResp) {

        Log.e("Post", "Posting params new: " + selectedData);
        // Call this before the user taps a level. The stored event decides imageClick's path on
        // every later tap, and opendialogDetail and callPostApi read it directly.
        this.selectedData = selectedData;
        this.filterDataResp = filterDataResp;
    }

    /**
     * Empty body; calling it changes nothing in this fragment.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {


    }
}
