/*
 * Binds one row per DashboardDataResp, showing magnitude, date and time, direction, a colour-coded
 * event type, a magnitude background and either depth or distance. When the adapter was given a
 * reference latitude and longitude, the last column shows the truncated kilometre distance from
 * that point instead of the depth. Tapping a row opens FragmentDetailMap, and tapping the alert
 * icon opens FeltEarthquake. Both taps pass the row's event and the current filterDataResp through
 * BaseActvity.replaceFragment, and both show a toast when there is no network. setNotifiedDataList
 * swaps the list and redraws; setFilterDataResp only changes what later taps pass on.
 */
package gov.in.seismo.riseq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.activity.BaseActvity;
import gov.in.seismo.riseq.app.NetworkAvailability;
import gov.in.seismo.riseq.fragment.FeltEarthquake;
import gov.in.seismo.riseq.fragment.FragmentDetailMap;

import java.util.List;

/****
 * This is the adapter class for the EarthQuake list
 */

public class OptiEarthQuakeRecyclerAdapter extends RecyclerView.Adapter<OptiEarthQuakeRecyclerAdapter.MyViewHolder> {
    private Context context;
    private List<DashboardDataResp> dataList;
    private DashboardFilterDataResp filterDataResp;
    private LayoutInflater mLayoutInflater;
    /**
     * Both strings empty means no reference point; otherwise both must parse as numbers.
     */
    private String latitude = "";
    private String longitude = "";


    /**
     * The context must be a BaseActvity, because the click handlers cast it to call
     * replaceFragment.
     */
    public OptiEarthQuakeRecyclerAdapter(Context context, List<DashboardDataResp> dashboardModelList, DashboardFilterDataResp filterDataResp, String latitude, String longitude) {
        this.context = context;
        this.dataList = dashboardModelList;
        this.filterDataResp = filterDataResp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.content_adapter_optimize_base_fragment, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DashboardDataResp modelData = dataList.get(position);

        // Concatenating with "" turns the numeric magnitude into text for setText.
        holder.magnitude.setText(modelData.getMagnitude() + "");
        holder.time.setText(modelData.getDate() + " " + modelData.getTime() + " " + modelData.getTimeZone());
        holder.direction.setText(modelData.getDirection());
        holder.bgColor = modelData.getMagnitudeBgColor();

        // Colour is chosen case-insensitively: "auto" gives red and "Reviewed" gives green.
        if (modelData.getEventType().equalsIgnoreCase("auto")) {
            holder.earthquakeType.setText(modelData.getEventType());
            holder.earthquakeType.setTextColor(Color.parseColor("#FF0000"));
        } else if (modelData.getEventType().equalsIgnoreCase("Reviewed")) {
            holder.earthquakeType.setText(modelData.getEventType());
            holder.earthquakeType.setTextColor(Color.parseColor("#006600"));
        }

        // Only the exact spelling "Auto" is relabelled. "Auto" shows red "Unscrutinized", while
        // "auto" keeps its own text but still turns red.
        if (modelData.getEventType().equals("Auto")) {
            holder.earthquakeType.setText("Unscrutinized");
        } else {
            holder.earthquakeType.setText(modelData.getEventType());
        }

        String bgColor = modelData.getMagnitudeBgColorHex();
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
        // any other format.
        holder.llMagnitude.setBackgroundColor(Color.parseColor(bgColor));

        Log.e("show before adapter latitude", latitude);
        Log.e("show before adapter longitude", longitude);
        //These conditions are used to show total distance, instead of depth, when a location is given.
        //Here, we are converting Latitude and Longitude from String to Double in order to calculate.
        String total_distance;
        // Only when both strings are empty is the depth shown. Any other pair goes to
        // Double.parseDouble, which throws NumberFormatException on an empty or non-numeric
        // string.
        if ("".equals(latitude) && "".equals(longitude)) {
            latitude = "";
            longitude = "";
            total_distance = modelData.getDepth() + modelData.getDepthUnit();
        } else {
            // The distance is truncated toward zero, so 12.9 km shows as "12" followed by the
            // depth unit. The row's own coordinates must also be numeric strings.
            int total_distance_formatted = (int) getDistanceInKm_FromLatLong(Double.parseDouble(latitude), Double.parseDouble(longitude), Double.parseDouble(modelData.getLatitude()), Double.parseDouble(modelData.getLongitude()));
            total_distance = String.valueOf(total_distance_formatted) + modelData.getDepthUnit();
            Log.d("101", "show total distance: " + total_distance);
        }

        Log.e("show adapter latitude", latitude);
        Log.e("show adapter longitude", longitude);

        holder.depth_unit.setText(total_distance);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row views once; the click listeners read the current position at tap time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        String bgColor;
        TextView magnitude, time, direction, depth_unit, backId, earthquakeType;
        ImageView ivAlert;
        RelativeLayout rlEarthquakeList, layoutch;
        LinearLayout llMagnitude;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlEarthquakeList = itemView.findViewById(R.id.rlEarthquakeList);
            magnitude = itemView.findViewById(R.id.magnitude);
            time = itemView.findViewById(R.id.time);
            direction = itemView.findViewById(R.id.direction);
            depth_unit = itemView.findViewById(R.id.depth);
            // Points to the same view as magnitude.
            backId = itemView.findViewById(R.id.magnitude);
            earthquakeType = itemView.findViewById(R.id.earthquakeType);
            llMagnitude = itemView.findViewById(R.id.llMagnitude);
            ivAlert = itemView.findViewById(R.id.ivAlert);
            ivAlert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being replaced or animated out has no position, and no event to open.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // When offline, only a toast is shown and no fragment is opened.
                    if (NetworkAvailability.isNetworkAvailable(context.getApplicationContext())) {
                        // Uses the current adapter position rather than the bind-time position, so
                        // the event matches the row as it is now.
                        DashboardDataResp dataResp = dataList.get(getAdapterPosition());
                        FeltEarthquake feltEarthquake = new FeltEarthquake();
                        feltEarthquake.setDataObject(dataResp, filterDataResp);
                        BaseActvity baseActvity = (BaseActvity) context;
                        baseActvity.replaceFragment(feltEarthquake);
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            rlEarthquakeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as for the alert icon: a row with no position has no event to
                    // open.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (NetworkAvailability.isNetworkAvailable(context.getApplicationContext())) {
                        DashboardDataResp dataResp = dataList.get(getAdapterPosition());
                        FragmentDetailMap fragmentDetailMap = new FragmentDetailMap();
                        fragmentDetailMap.setDataObject(dataResp, filterDataResp);
                        BaseActvity baseActvity = (BaseActvity) context;
                        baseActvity.replaceFragment(fragmentDetailMap);
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }


    /**
     * Replaces the list reference and rebinds every row; filterDataResp and the reference point
     * stay unchanged.
     */
    public void setNotifiedDataList(List<DashboardDataResp> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows are not redrawn; only taps made afterwards pass the new filter.
     */
    public void setFilterDataResp(DashboardFilterDataResp filterDataResp) {
        this.filterDataResp = filterDataResp;
    }

    /**
     * Location.distanceTo returns metres along the WGS84 ellipsoid, so dividing by 1000.0 gives
     * kilometres. For example, 1500 m becomes 1.5.
     */
    public static double getDistanceInKm_FromLatLong(double latitude, double longitude, double destLatitude, double destLongitude) {
        // The provider name is unused for distance; only the latitude and longitude set below
        // matter.
        final Location sourceLocation = new Location("");
        sourceLocation.setLatitude(latitude);
        sourceLocation.setLongitude(longitude);
        final Location destinationLocation = new Location("");
        destinationLocation.setLatitude(destLatitude);
        destinationLocation.setLongitude(destLongitude);
        return sourceLocation.distanceTo(destinationLocation) / 1000.0;
    }
}
