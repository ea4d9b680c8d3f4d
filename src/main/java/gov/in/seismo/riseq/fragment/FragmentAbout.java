/*
 * Shows the "about" text kept in local storage and refreshes it from the server for content
 * category "1". onCreateView binds the views, observes the view model's stored about data and
 * posts the request; notifySuccess parses the reply and inserts it through the same view model, so
 * the text view is filled only from stored data. The action bar is set on every resume, and both
 * callbacks hide the progress bar through hideProgressBar.
 */
package gov.in.seismo.riseq.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp;
import gov.in.seismo.riseq.DataBase.viewmodel.AboutUsViewModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppConfig;
import gov.in.seismo.riseq.app.RequestParameter;
import gov.in.seismo.riseq.app.VolleyService;
import gov.in.seismo.riseq.utils.CustomActionBar;
import gov.in.seismo.riseq.utils.Methods;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAbout extends Fragment implements VolleyService.InterfaceVolleyResult {
    private static final String TAG = "AboutUS";
    private VolleyService volleyService;

    TextView aboutus;
    private RequestParameter requestParameter;
    private CustomActionBar customActionBar;
    private AboutUsViewModel aboutUsViewModel;
    private List<AboutUsResp> aboutUsRespList;


    AVLoadingIndicatorView progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_about, container, false);
        findViewByIds(view);
        aboutUsViewModel = ViewModelProviders.of(this).get(AboutUsViewModel.class);
        aboutUsViewModel.getAboutUsData().observe(getViewLifecycleOwner(), new Observer<List<AboutUsResp>>() {
            @Override
            public void onChanged(List<AboutUsResp> aboutUsRespList) {
                // Only the first entry is shown; a null or empty list leaves the current text in
                // place.
                if(aboutUsRespList!=null&&aboutUsRespList.size()>0){

                    // Text stored with a literal backslash-n pair, such as History\nMission, is
                    // split into paragraphs with a blank line between.
                    String replace = aboutUsRespList.get(0).getText().replaceAll("\\\\n","\n\n");
                    aboutus.setText(replace);

                }

            }

        });

        //API
        AboutNcsApi(view);
        return view;
    }

    private void findViewByIds(View view) {
        // Created here and used by onResume, which the fragment lifecycle runs after onCreateView.
        customActionBar = new CustomActionBar(getActivity());
        progressBar = view.findViewById(R.id.progressBar);
        aboutus =  view.findViewById(R.id.about);

    }

    @Override
    public void onResume() {
        super.onResume();
        customActionBar.setFragmentAboutActionBar();
    }

    //API Request Set for About
    private void AboutNcsApi(View view) {
        progressBar.setVisibility(View.VISIBLE);
        // Both branches set category "1"; the object is created once per fragment instance and
        // reused.
        if (requestParameter == null) {
            requestParameter = new RequestParameter();
            requestParameter.setCategory("1");
        }else {
            requestParameter.setCategory("1");
        }

        volleyService = new VolleyService(this, getActivity());

        volleyService.postStringRequestWithParam(
                AppConfig.CONTENT,AppConfig.CONTENT,
                requestParameter.getHashMap());

    }


    @Override
    public void notifySuccess(String requestType, String response) {
        Log.i(TAG, "notify Sucess:" + response);
        if (requestType.equalsIgnoreCase(AppConfig.CONTENT)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean status = jsonObject.getBoolean("status");
                // getBoolean and getString throw JSONException when a key is missing; the catch
                // below then leaves stored data as it was.
                String message = jsonObject.getString("message");

                if (status) {
                    String data = jsonObject.getString("data");

                    Type type = new TypeToken<List<AboutUsResp>>() {
                    }.getType();

                    aboutUsRespList = volleyService.getGson().fromJson(data, type);

                    // The parsed list is passed on as it is, whatever its size.
                    aboutUsViewModel.insertAboutUsData(aboutUsRespList);


                } else {

                    // A false status shows the server's message as a short toast and stores
                    // nothing.
                    Methods.shortToast(getActivity(), message);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        hideProgressBar();
    }

    @Override
    public void notifyError(String requestType, VolleyError error) {
        // Errors are logged only; the stored text stays on screen.
        Log.i(TAG, "notifyError: " + error.toString());

        hideProgressBar();
    }
    /**
     * The null check covers a callback arriving when the progress bar was never bound.
     */
    public void hideProgressBar() {
        if (null != progressBar)
            progressBar.setVisibility(View.GONE);
    }

}
