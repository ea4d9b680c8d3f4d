/*
 * Builds a settings screen with two collapsible panels: notification preferences kept in a
 * NotificationSession and event-list filter preferences kept in a FilterSession. onCreateView
 * inflates the layout and calls findViewByIds, which looks up every view, creates the action bar
 * helper and wires the magnitude steppers. It then calls SessionData, which reads both stored
 * maps, sets the switches, chips, radio buttons and fields from them, and attaches handlers that
 * write changes back. Distance, count, timezone, region and switch changes are saved on click.
 * Magnitude ranges are saved only through the two apply buttons, after a range check. Opening
 * either panel collapses the other.
 */
package gov.in.seismo.riseq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;

import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.session.FilterSession;
import gov.in.seismo.riseq.session.NotificationSession;
import gov.in.seismo.riseq.utils.CustomActionBar;

import java.util.HashMap;

/**
 * Every view field is assigned in findViewByIds during onCreateView, so the handlers and onResume
 * depend on that call having run first.
 */
public class FragmentSetting extends Fragment {

    /**
     * The first pair belongs to the filter panel and the second to the notification panel. Their
     * text is read by the steppers and the apply handlers each time they run.
     */
    EditText minMagnitude, maxMagnitude, inputMinMag, inputMaxmagnitude;
    /**
     * Created in findViewByIds and used in onResume to set up this screen's action bar.
     */
    private CustomActionBar customActionBar;
    /**
     * Three distance chips and the notification magnitude steppers for the notification panel, and
     * three count chips (10, 25, 50) for the filter panel.
     */
    private TextView txt_10_earthQuake,txt_Noti_Min_Magnitude_Minus,txt_Noti_Min_Magnitude_Plus,
            txt_25_earthQuake, txt_50_Gr_distance, txt_100_Gr_distance,txt_Noti_Max_Magnitude_Minus,txt_Noti_Max_Magnitude_Plus,
            txt_100_Less_distance, txt_50_earthQuake;
    ImageView notificationSetting, filter;
    /**
     * These labels match the texts SessionData writes onto the three distance chips.
     */
    String[] spinnerData = {"<50 km", "<100 km", ">100 km"};
    String[] PeriodSpinner = {"Select", "10", "25", "50"};
    Button apply, applyNotif;

    FilterSession filterSession;
    /**
     * Holds the notification map first and is then reassigned to the filter map in SessionData, so
     * after that method it refers to filter values.
     */
    private HashMap<String, String> filterData;

    LabeledSwitch activateNotif;
    TextView notifSwitch;
    Spinner spin, period;
    LinearLayout notifvisibility, filtervisibility;
    TextView notificationAction, filterAction;
    NotificationSession notificationSession;
    /**
     * The stored "activate" value. Only "ON" turns the switch on when the view is built.
     */
    String staus;

    private RadioGroup rg, region, eqType;
    private RadioButton reviewd, itc, utc, India, world, auto;
    private TextView txt_Min_Magnitude_Minus, txt_Min_Magnitude_Plus, txt_Max_Magnitude_Minus, txt_Max_Magnitude_Plus;

    /**
     * These four counters hold only the last stepped value. Each stepper click overwrites its
     * counter from the field text, so they do not build up across clicks.
     */
    private int noti_Min_Count=0;
    private int noti_Max_Count=0;
    private int filter_Min_Count=0;
    private int filter_Max_Count=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View v = inflater.inflate(R.layout.fragment_setting, container, false);
        activateNotif = v.findViewById(R.id.activate);

        // Must run before any listener below is set, because those calls go through the fields
        // this method assigns.
        findViewByIds(v);
        // The arrow icon and the notificationAction label share this toggle. Opening the
        // notification panel also closes the filter panel and resets its arrow, so these handlers
        // never leave both panels open. The arrow points up only while its panel is visible.
        notificationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new rotate animation is loaded on each click and played on the clicked view,
                // which is the icon here and the label in the next handler.
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                view.startAnimation(rotate);
                if (notifvisibility.getVisibility() == View.VISIBLE) {
                    notifvisibility.setVisibility(View.GONE);
                    notificationSetting.setImageResource(R.drawable.arrow_down_icon);
                } else {
                    notifvisibility.setVisibility(View.VISIBLE);
                    notificationSetting.setImageResource(R.drawable.arrow_up_icon);
                    filtervisibility.setVisibility(View.GONE);
                    filter.setImageResource(R.drawable.arrow_down_icon);

                }
            }
        });

        // Same toggle as the arrow icon, so tapping the label behaves the same as tapping the
        // arrow.
        notificationAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                view.startAnimation(rotate);
                if (notifvisibility.getVisibility() == View.VISIBLE) {
                    notifvisibility.setVisibility(View.GONE);
                    notificationSetting.setImageResource(R.drawable.arrow_down_icon);
                } else {
                    notifvisibility.setVisibility(View.VISIBLE);
                    notificationSetting.setImageResource(R.drawable.arrow_up_icon);
                    filtervisibility.setVisibility(View.GONE);
                    filter.setImageResource(R.drawable.arrow_down_icon);
                }
            }
        });


        // Mirror of the notification toggle. Opening the filter panel closes the notification
        // panel and points its arrow down.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                view.startAnimation(rotate);
                if (filtervisibility.getVisibility() == View.VISIBLE) {
                    filtervisibility.setVisibility(View.GONE);
                    filter.setImageResource(R.drawable.arrow_down_icon);
                } else {
                    filtervisibility.setVisibility(View.VISIBLE);
                    filter.setImageResource(R.drawable.arrow_up_icon);
                    notifvisibility.setVisibility(View.GONE);
                    notificationSetting.setImageResource(R.drawable.arrow_down_icon);
                }
            }
        });


        // Label version of the filter toggle. It changes the same two panels and two arrows as the
        // icon handler.
        filterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                view.startAnimation(rotate);
                if (filtervisibility.getVisibility() == View.VISIBLE) {
                    filtervisibility.setVisibility(View.GONE);
                    filter.setImageResource(R.drawable.arrow_down_icon);
                } else {
                    filtervisibility.setVisibility(View.VISIBLE);
                    filter.setImageResource(R.drawable.arrow_up_icon);
                    notifvisibility.setVisibility(View.GONE);
                    notificationSetting.setImageResource(R.drawable.arrow_down_icon);
                }
            }
        });

        // Runs after findViewByIds because it fills and wires the views that method looks up.
        SessionData();
        return v;

    }

    /**
     * Restores the saved state of both panels and attaches the handlers that save changes. The
     * notification half runs first. After that, filterData is replaced with the filter map, and
     * the notification values survive only in the locals copied out earlier.
     */
    private void SessionData() {

        /*<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<----------Notification Session------------>>>>>>>>>>>>>>>>*/

        notificationSession = new NotificationSession(getContext());
        // The keys read below are "activate", "max_radius", "min_magnitude" and "max_magnitude".
        filterData = notificationSession.getUserDetails();

        staus = filterData.get("activate");
        String level = filterData.get("max_radius");
        String notifMinMagnitude = filterData.get("min_magnitude");
        String notifMaxMagnitude = filterData.get("max_magnitude");

        // The stored text is shown as it is, so it also becomes the starting point for the
        // notification steppers.
        inputMinMag.setText(notifMinMagnitude);
        inputMaxmagnitude.setText(notifMaxMagnitude);

        // Any value other than "ON" leaves the switch in its layout state.
        if (staus.equals("ON")) {
            activateNotif.setOn(true);
        }
        activateNotif.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                // Stores "ON" or "OFF", the same strings the check above compares, so the switch
                // state survives a rebuild of the view. Each change also marks the notification
                // session with "1".
                notificationSession.activateNotif(isOn ? "ON" : "OFF");
                notificationSession.saveNotifSession("1");
            }
        });


        // Each chip has two looks: the blue background marks the selected one and light blue marks
        // the others. The stored radius "50", "100" or "0" decides which chip starts blue, and no
        // chip does for any other value.
        txt_50_Gr_distance.setText("<50 km");
        if (level.equalsIgnoreCase("50")) {
            txt_100_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_100_Less_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_50_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
        }

        // Saves on click without waiting for apply, then repaints all three chips so exactly one
        // is blue.
        txt_50_Gr_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "50" is the same string the startup check compares, so this choice is shown
                // again the next time the view is built.
                notificationSession.saveDistanceRange("50");
                notificationSession.saveNotifSession("1");

                txt_100_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_100_Less_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_50_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);

            }
        });


        txt_100_Gr_distance.setText("<100 km");
        if (level.equalsIgnoreCase("100")) {

            txt_50_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_100_Less_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_100_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
        }

        // Same pattern as the first chip, with the value "100".
        txt_100_Gr_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationSession.saveDistanceRange("100");
                notificationSession.saveNotifSession("1");
                txt_50_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_100_Less_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_100_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
            }
        });


        txt_100_Less_distance.setText(">100 km");

        // "0" is the code the ">100 km" chip's handler below stores, not a zero radius.
        if (level.equalsIgnoreCase("0")) {

            txt_50_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_100_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_100_Less_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
        }

        // Stores "0", which the startup check above maps back to this chip.
        txt_100_Less_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationSession.saveDistanceRange("0");
                notificationSession.saveNotifSession("1");
                txt_50_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_100_Gr_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_100_Less_distance.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
            }
        });

        // The notification magnitude range is written only here. The steppers only change the
        // field text.
        applyNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                view.startAnimation(rotate);
                // Reads the live field text, so both typed values and stepped values are checked.
                String minMag = inputMinMag.getText().toString();
                String maxMag = inputMaxmagnitude.getText().toString();

                // An empty or non-numeric field reads as 0, which the range check refuses.
                double min = magnitude(minMag);
                double max = magnitude(maxMag);

                // Both bounds are inclusive, and the minimum may not exceed the maximum. The typed
                // text is saved as is, so "3.5" is stored as "3.5".
                if (min >= 1.0 && min <= 8.0 && max >= 1.0 && max <= 8.0 && min <= max) {
                    // For example, 3 and 5 pass and are saved. 6 and 4 fail the min <= max test,
                    // and 0.5 fails the lower bound. In both failing cases the toast is shown and
                    // nothing is stored.
                    notificationSession.saveMagRange(minMag, maxMag);
                    notificationSession.saveNotifSession("1");
                    Toast.makeText(getContext(), "Notification Filter applied", Toast.LENGTH_SHORT).show();
                    // The panel collapses only on success. After a rejected entry it stays open so
                    // the values can be corrected.
                    notifvisibility.setVisibility(View.GONE);
                    notificationSetting.setImageResource(R.drawable.arrow_down_icon);
                } else {
                    Toast.makeText(getContext(), "Please Enter Magnitude  between 1-8", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /*<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<-------------------------Filter Session------------------>>>>>>>>>>>>>>>>>>>>>>*/

        filterSession = new FilterSession(getActivity());
        // Reuses filterData. Every notification value needed later has already been copied into a
        // local above.
        filterData = filterSession.getUserDetails();
        // Compared below with "10", "25" and "50", the same strings the count chip handlers save.
        String period = filterData.get("travel_time");
        String filterMinMagnitude = filterData.get("min_magnitude");
        String filterMaxMagnitude = filterData.get("max_magnitude");
        String maxLatitude = filterData.get("max_latitude");
        String maxLongitude = filterData.get("max_longitude");
        String minLatitude = filterData.get("min_latitude");
        String minLoongitude = filterData.get("min_longitude");
        String minDepth = filterData.get("min_depth");
        String maxDepth = filterData.get("max_depth");
        String timeZone = filterData.get("time_zone");
        String regionCode = filterData.get("region");
        String filtStatus = filterData.get("filter_status");

        // The parsed values are not used; the calls only fail on stored values that are not numbers
        Double.parseDouble(notifMinMagnitude);
        // If any of these calls throws, SessionData stops here, and none of the filter panel's
        // fields, chips or listeners below are set up.
        Double.parseDouble(minDepth);
        Double.parseDouble(maxDepth);
        Double.parseDouble(notifMaxMagnitude);
        Double.parseDouble(maxLatitude);
        Double.parseDouble(maxLongitude);
        Double.parseDouble(minLatitude);
        Double.parseDouble(minLoongitude);

        // Filled with the stored text as is, which the filter steppers and apply handler then
        // read.
        minMagnitude.setText(filterMinMagnitude);
        maxMagnitude.setText(filterMaxMagnitude);
        // These defaults and the two session writes below run every time the view is built, after
        // filterData was read above, so the checks that follow still see the values loaded before
        // these writes.
        itc.setChecked(true);

        filterSession.saveEqType("Auto");
        filterSession.saveFilterSession("1");
        // India is the default region before the stored status is examined.
        India.setChecked(true);
        world.setChecked(false);

        // A status of "1" restores the saved timezone and region, and "0" resets them to IST and
        // India. Any other status keeps the defaults set just above.
        if (filtStatus.equals("1")) {
            if (timeZone.equals("IST")) {
                // The timezone listener below saves the radio button's own text, so this check
                // matches a saved timezone when the itc button's text is "IST". Any other value
                // selects utc.
                itc.setChecked(true);
            } else {
                utc.setChecked(true);
            }
            // The region listener saves only "I" or "W". "C" leaves both buttons unchecked, and
            // any other code keeps the India default.
            if (regionCode.equals("I")) {
                India.setChecked(true);
                world.setChecked(false);
            } else if (regionCode.equals("W")) {
                world.setChecked(true);
                India.setChecked(false);
            } else if (regionCode.equals("C")) {
                India.setChecked(false);
                world.setChecked(false);
            }
        } else if (filtStatus.equals("0")) {
            // Same defaults as the ones set above, applied again explicitly for the "0" status.
            itc.setChecked(true);
            India.setChecked(true);
            world.setChecked(false);
        }

        // Count chips use the same blue and light-blue scheme as the distance chips. A stored
        // period other than 10, 25 or 50 leaves every chip in its layout style.
        if (period.equalsIgnoreCase("10")) {
            txt_25_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_50_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_10_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
        }


        // Saves the period on click and repaints all three count chips so only this one is blue.
        txt_10_earthQuake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterSession.savePeriod("10");
                filterSession.saveFilterSession("1");
                txt_25_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_50_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_10_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
            }
        });

        if (period.equalsIgnoreCase("25")) {
            txt_10_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_50_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_25_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
        }


        // Same as the 10 chip, with "25".
        txt_25_earthQuake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterSession.savePeriod("25");
                filterSession.saveFilterSession("1");
                txt_10_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_50_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_25_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
            }
        });


        if (period.equalsIgnoreCase("50")) {
            txt_10_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_25_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
            txt_50_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
        }


        // Same as the 10 chip, with "50".
        txt_50_earthQuake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterSession.savePeriod("50");
                filterSession.saveFilterSession("1");
                txt_10_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_25_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_lightblue_corner);
                txt_50_earthQuake.setBackgroundResource(R.drawable.filter_noofearthquake_bg_blue_corner);
            }
        });


        // Attached after the setChecked calls above, so restoring the saved timezone does not
        // trigger a save. Only later changes are stored.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.itc) {
                    filterSession.saveTimezone(itc.getText().toString());
                    filterSession.saveFilterSession("1");
                } else if (checkedId == R.id.utc) {
                    filterSession.saveTimezone(utc.getText().toString());
                    filterSession.saveFilterSession("1");
                }
            }
        });

        // Also attached after the defaults and restore step, so only user changes reach
        // saveRegion. This listener never writes "C".
        region.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.India) {
                    filterSession.saveRegion("I");
                    filterSession.saveFilterSession("1");
                } else if (checkedId == R.id.world) {
                    filterSession.saveRegion("W");
                    filterSession.saveFilterSession("1");
                }
            }
        });


        // Filter counterpart of the notification apply handler. It uses the same magnitude parsing
        // and the same 1 to 8, min <= max check, but writes to filterSession.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                view.startAnimation(rotate);
                String minMag = minMagnitude.getText().toString();
                String maxMag = maxMagnitude.getText().toString();

                double min = magnitude(minMag);
                double max = magnitude(maxMag);

                // For example, "2" and "7.5" pass, while an empty minimum reads as 0 and is
                // refused.
                if (min >= 1.0 && min <= 8.0 && max >= 1.0 && max <= 8.0 && min <= max) {
                    filterSession.saveMagRange(minMag, maxMag);
                    filterSession.saveFilterSession("1");
                    Toast.makeText(getContext(), "Filter applied", Toast.LENGTH_SHORT).show();
                    // On success only, the filter panel collapses and its arrow points down.
                    filtervisibility.setVisibility(View.GONE);
                    filter.setImageResource(R.drawable.arrow_down_icon);
                } else {
                    Toast.makeText(getContext(), "Please Enter Magnitude  between 1-8", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * The magnitude typed in a field, or 0, outside the 1 to 8 range, when it is empty or not a
     * number.
     */
    private static double magnitude(String text) {
        // Double.parseDouble ignores leading and trailing whitespace, so " 4 " reads as 4. It also
        // accepts "NaN", which fails every range comparison, so the apply handlers refuse it.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // 0 is below the accepted range, so a bad entry is refused by apply, and the Plus
            // steppers turn it into 1.
            return 0;
        }
    }

    /**
     * The action bar is set up again on every resume, for example after returning from another
     * screen. customActionBar already exists by then because onCreateView runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        customActionBar.setFragmentSettingActionBar();

    }


    /**
     * Looks up every view, creates the action bar helper and attaches the eight magnitude stepper
     * listeners. Handlers read fields when clicked, not when attached, so assignment order matters
     * only for fields used directly in this method.
     */
    private void findViewByIds(View v) {
        // Built from the host activity, which is needed for the action bar call in onResume.
        customActionBar = new CustomActionBar(getActivity());

        notificationSetting = v.findViewById(R.id.notificationSetting);
        filter = v.findViewById(R.id.filter);
        notifvisibility = v.findViewById(R.id.notifvisibility);
        filtervisibility = v.findViewById(R.id.filtervisibility);
        applyNotif = v.findViewById((R.id.applyNotif));
        notificationSetting = v.findViewById(R.id.notificationSetting);
        activateNotif = v.findViewById(R.id.activate);
        notifSwitch = v.findViewById(R.id.notifSwitch);
        inputMinMag = v.findViewById(R.id.inputMinMag);
        inputMaxmagnitude = v.findViewById(R.id.inputMaxmagnitude);
        txt_50_Gr_distance = v.findViewById(R.id.txt_50_Gr_distance);
        txt_100_Gr_distance = v.findViewById(R.id.txt_100_Gr_distance);
        txt_100_Less_distance = v.findViewById(R.id.txt_100_Less_distance);
        txt_10_earthQuake = v.findViewById(R.id.txt_10_earthQuake);
        txt_25_earthQuake = v.findViewById(R.id.txt_25_earthQuake);
        txt_50_earthQuake = v.findViewById(R.id.txt_50_earthQuake);
        region = v.findViewById(R.id.region);
        rg = v.findViewById(R.id.RadioGroup);
        itc = v.findViewById(R.id.itc);
        utc = v.findViewById(R.id.utc);
        apply = v.findViewById(R.id.apply);
        India = v.findViewById(R.id.India);
        world = v.findViewById(R.id.world);
        auto = v.findViewById(R.id.auto);
        minMagnitude = v.findViewById(R.id.minMagnitude);
        maxMagnitude = v.findViewById(R.id.maxMagnitude);
        notificationAction = v.findViewById(R.id.notificationAction);
        filterAction = v.findViewById(R.id.filterAction);
        txt_Min_Magnitude_Minus = v.findViewById(R.id.txt_Min_Magnitude_Minus);
        txt_Min_Magnitude_Plus = v.findViewById(R.id.txt_Min_Magnitude_Plus);
        txt_Max_Magnitude_Minus = v.findViewById(R.id.txt_Max_Magnitude_Minus);
        txt_Max_Magnitude_Plus = v.findViewById(R.id.txt_Max_Magnitude_Plus);

        // Filter minimum Minus: steps the filter panel's minimum field down by one whole unit.
        txt_Min_Magnitude_Minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value=(int) magnitude(minMagnitude.getText().toString());
                // The stepper reads the current field text on each click, so typed edits are
                // picked up. It steps from the whole part and keeps the value within 1 to 8: 1
                // stays 1, 5 becomes 4, 3.5 becomes 2, and an empty field becomes 1 on Plus.
                if(value>1) {
                    // The counter is reloaded from the field before stepping, so the result
                    // depends only on the current text.
                    filter_Min_Count = value;
                    filter_Min_Count--;
                    minMagnitude.setText(String.valueOf(filter_Min_Count));
                }
            }
        });

        // Filter minimum Plus: 7.9 reads as 7 and becomes 8, while 8 or more is left unchanged.
        txt_Min_Magnitude_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = (int) magnitude(minMagnitude.getText().toString());
                if (val < 8) {

                    filter_Min_Count = val;
                    filter_Min_Count++;
                    minMagnitude.setText(String.valueOf(filter_Min_Count));
                }

            }
        });


        // Filter maximum Minus, with the same truncate-then-step rule: 6.8 becomes 5, and 1 or
        // less is left as typed.
        txt_Max_Magnitude_Minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int val = (int) magnitude(maxMagnitude.getText().toString());
                if (val > 1) {

                    filter_Max_Count = val;
                    filter_Max_Count--;
                    maxMagnitude.setText(String.valueOf(filter_Max_Count));
                }
            }
        });

        // Filter maximum Plus: an empty field becomes 1, and 8 stays 8.
        txt_Max_Magnitude_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int val = (int) magnitude(maxMagnitude.getText().toString());

                if (val < 8) {
                    filter_Max_Count = val;
                    filter_Max_Count++;
                    maxMagnitude.setText(String.valueOf(filter_Max_Count));
                }

            }
        });
        // The notification stepper views are looked up here, after the filter steppers are wired
        // and before their own listeners are set.
        txt_Noti_Min_Magnitude_Minus = v.findViewById(R.id.txt_Noti_Min_Magnitude_Minus);
        txt_Noti_Min_Magnitude_Plus = v.findViewById(R.id.txt_Noti_Min_Magnitude_Plus);
        txt_Noti_Max_Magnitude_Minus = v.findViewById(R.id.txt_Noti_Max_Magnitude_Minus);
        txt_Noti_Max_Magnitude_Plus = v.findViewById(R.id.txt_Noti_Max_Magnitude_Plus);


        // Notification minimum Minus. It works on inputMinMag, the field the notification apply
        // handler reads.
        txt_Noti_Min_Magnitude_Minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int val = (int) magnitude(inputMinMag.getText().toString());
                // The notification steppers use the same 1 to 8 clamp as the filter ones, so a
                // stepped value always passes the apply check's range.
                if (val > 1) {
                    noti_Min_Count=val;
                    noti_Min_Count--;
                    inputMinMag.setText(String.valueOf(noti_Min_Count));
                }
            }
        });

        // Notification minimum Plus: for example, an empty field becomes 1 and 4.2 becomes 5.
        txt_Noti_Min_Magnitude_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int val = (int) magnitude(inputMinMag.getText().toString());

                if (val < 8) {
                    noti_Min_Count=val;
                    noti_Min_Count++;
                    inputMinMag.setText(String.valueOf(noti_Min_Count));
                }

            }
        });

        // Notification maximum Minus: 8.5 reads as 8 and becomes 7.
        txt_Noti_Max_Magnitude_Minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int val = (int) magnitude(inputMaxmagnitude.getText().toString());
                if (val > 1) {
                    noti_Max_Count=val;
                    noti_Max_Count--;
                    inputMaxmagnitude.setText(String.valueOf(noti_Max_Count));
                }
            }
        });

        // Notification maximum Plus: 3 becomes 4, and at 8 the field is left unchanged.
        txt_Noti_Max_Magnitude_Plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int val = (int) magnitude(inputMaxmagnitude.getText().toString());

                if (val < 8) {
                    noti_Max_Count=val;
                    noti_Max_Count++;
                    inputMaxmagnitude.setText(String.valueOf(noti_Max_Count));
                }

            }
        });

    }
}
