package gov.in.seismo.riseq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import gov.in.seismo.riseq.R;

/**
 * Shown in place of the list or the felt screen when there is no network and nothing cached.
 */
public class NoInternetFragment extends Fragment {

    public NoInternetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_internet, container, false);
    }
}
