package gov.in.seismo.riseq.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.fragment.FragmentAbout;
import gov.in.seismo.riseq.fragment.FragmentSetting;
import gov.in.seismo.riseq.fragment.OptimizeBaseFragment;
import gov.in.seismo.riseq.fragment.SafetyTipsFragment;
import gov.in.seismo.riseq.utils.VersionAndTermsConditions;

/**
 * Hosts every screen in one fragment container under the shared header. It opens with the
 * earthquake list, and the bottom bar opens the list, safety tips, settings and about screens.
 */
public class BaseActvity extends AppCompatActivity implements View.OnClickListener {

    // The file that VersionAndTermsConditions writes "dialogShown" to on agreement.
    private static final String PREFS_NAME = "MyPrefsFile";
    private static final int REQUEST_WRITE_STORAGE = 112;
    private Button navList, navSafetyTips, navSettings, navAbout;
    private VersionAndTermsConditions versionAndTermsConditions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        init();
        // The first screen is not put on the back stack, so Back from the list leaves the app.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new OptimizeBaseFragment())
                    .commit();
        }
        versionAndTermsConditions = new VersionAndTermsConditions(this);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The terms dialog shows on every start of the app until the user agrees.
        if (!settings.getBoolean("dialogShown", false)) {
            versionAndTermsConditions.showDialogTC();
        }
        versionAndTermsConditions.versionCheck();
    }

    private void init() {
        navList = findViewById(R.id.navList);
        navSafetyTips = findViewById(R.id.navSafetyTips);
        navSettings = findViewById(R.id.navSettings);
        navAbout = findViewById(R.id.navAbout);
        navList.setOnClickListener(this);
        navSafetyTips.setOnClickListener(this);
        navSettings.setOnClickListener(this);
        navAbout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navList:
                replaceFragment(new OptimizeBaseFragment());
                break;
            case R.id.navSafetyTips:
                replaceFragment(new SafetyTipsFragment());
                break;
            case R.id.navSettings:
                replaceFragment(new FragmentSetting());
                break;
            case R.id.navAbout:
                replaceFragment(new FragmentAbout());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fragment in the container and puts the change on the back stack, so Back returns
     * to the previous screen.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
    }
}
