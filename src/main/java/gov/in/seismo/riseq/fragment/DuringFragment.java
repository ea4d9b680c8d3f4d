/*
 * Shows the stored earthquake safety tip for category "22" with the "During" type, refreshing it
 * from the server whenever the view is built. onCreateView binds the views, observes the view
 * model's stored tips and posts a content request. notifySuccess parses the reply and inserts it
 * through the same view model, so what appears on screen always comes from stored data via the
 * observer. The progress bar appears once the request is posted and either callback hides it.
 */
package gov.in.seismo.riseq.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp;
import gov.in.seismo.riseq.DataBase.viewmodel.SafetyTipsViewModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.RequestParameter;
import gov.in.seismo.riseq.app.VolleyService;
import gov.in.seismo.riseq.utils.Methods;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DuringFragment extends Fragment implements VolleyService.InterfaceVolleyResult {
    private static final String TAG = "Safty";
    private TextView header;
    private ImageView image_xml;
    private VolleyService volleyService;
    private SafetyTipsViewModel safetyTipsViewModel;
    private List<SafetyTipsResp> safetyTipsRespList;
    /**
     * Used in the stored-data query and as the tag put on the first downloaded item before it is
     * inserted.
     */
    private String categoryType = "During";

    private RequestParameter requestParameter;
    private TextView jtvInfoSafetyTips;

    AVLoadingIndicatorView progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saftyadapteritemlist, container, false);

        findViewByIds(view);
        safetyTipsViewModel = ViewModelProviders.of(this).get(SafetyTipsViewModel.class);
        // Tied to the view's lifecycle so it stops with the view; only the first entry is
        // displayed, and a null or empty list leaves the current content.
        safetyTipsViewModel.getSafetyTipsData("22",categoryType).observe(getViewLifecycleOwner(), new Observer<List<SafetyTipsResp>>() {
            @Override
            public void onChanged(List<SafetyTipsResp> safetyTipsResps) {
                if(safetyTipsResps!=null&&safetyTipsResps.size()>0){

                    // Concatenation renders a null heading as the text null instead of failing.
                    String header_s = "" + safetyTipsResps.get(0).getHeading();
                    header.setText(header_s);

                    // Matches a literal backslash followed by n, so Drop\nHold with those two
                    // characters becomes two paragraphs with a blank line between.
                    String replace = safetyTipsResps.get(0).getText().replaceAll("\\\\n","\n\n");
                    jtvInfoSafetyTips.setText(replace);

                    Glide.with(getActivity())
                            .asBitmap()
                            .load(safetyTipsResps.get(0).getImage())
                            .into(image_xml);

                }

            }
        });

        //API
        duringapirequest();

        return view;
    }


    private void findViewByIds(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        header = view.findViewById(R.id.header);
        image_xml = view.findViewById(R.id.image_inner);
        jtvInfoSafetyTips = view.findViewById(R.id.jtvInfoSafetyTips);



    }

    private void duringapirequest() {

        // Both branches set category "22", so one object per fragment instance is built and
        // reused.
        if (requestParameter == null) {
            requestParameter = new RequestParameter();
            requestParameter.setCategory("22");
        }else {
            requestParameter.setCategory("22");
        }

        // A fresh service per request with this fragment as callback; notifySuccess uses its Gson,
        // so it has to be set before a reply.
        volleyService = new VolleyService(this, getActivity());

        volleyService.postStringRequestWithParam(
                AppConfig.CONTENT,AppConfig.CONTENT,
                requestParameter.getHashMap());

        progressBar.setVisibility(View.VISIBLE);

    }
    @Override
    public void notifySuccess(String requestType, String response) {
        Log.i(TAG, "notify Sucess:" + response);

        // Any other request type only hides the progress bar.
        if (requestType.equalsIgnoreCase(AppConfig.CONTENT)) {
            try {

                JSONObject jsonObject = new JSONObject(response);

                // A missing status or message key throws JSONException, caught below, leaving
                // stored tips untouched.
                boolean status = jsonObject.getBoolean("status");
                String message = jsonObject.getString("message");

                if (status) {
                    String data = jsonObject.getString("data");

                    Type type = new TypeToken<List<SafetyTipsResp>>() {
                    }.getType();


                    safetyTipsRespList = volleyService.getGson().fromJson(data, type);
                    // An empty list stores nothing, so the tips already stored stay shown.
                    if (!safetyTipsRespList.isEmpty()) {
                        safetyTipsRespList.get(0).setCategoryType(categoryType);

                        safetyTipsViewModel.insertSafteyTipsData(safetyTipsRespList);
                    }


                } else {

                    // When status is false the server message is toasted and nothing is stored.
                    Methods.shortToast(getActivity(), message);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs after a stored reply, a false status or a caught JSON failure.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void notifyError(String requestType, VolleyError error) {

        // Errors are just logged; whatever the observer already showed stays.
        Log.i(TAG, "notifyError: " + error.toString());
        progressBar.setVisibility(View.GONE);

    }
}
