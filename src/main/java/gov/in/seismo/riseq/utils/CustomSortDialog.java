/*
 * Shows a sort dialog with date and magnitude radio buttons as soon as it is constructed. It reads
 * the current sort type from the app-wide settings object to preselect a button, and on a new
 * choice writes that choice back into the object, passes it to the settings view model's insert,
 * tells the fragment through SortListListenerInterface and closes.
 */
package gov.in.seismo.riseq.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.DataBase.viewmodel.AppSettingAndURLViewModel;
import gov.in.seismo.riseq.R;
import gov.in.seismo.riseq.app.AppController;
import gov.in.seismo.riseq.interfaces.SortListListenerInterface;

public class CustomSortDialog {

    private Context context;
    private Fragment fragment;
    private static AppSettingAndURL appSettingAndURL;
    private AppSettingAndURLViewModel viewModel;
    private SortListListenerInterface listenerInterface;

    /**
     * The fragment is cast to SortListListenerInterface, so a non-null fragment must implement it;
     * a null fragment gives a null listener, and a choice is then saved without any callback.
     */
    public CustomSortDialog(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        listenerInterface = (SortListListenerInterface) fragment;
        appSettingAndURL = AppController.getAppSettingAndURL();
        viewModel = AppController.getInstance().getAppSettingAndURLViewModel();
        sortDialog();
    }

    private void sortDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not cancelable, so back presses and outside taps leave it open; only the cancel icon or
        // a choice dismisses it.
        dialog.setCancelable(false);
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.dialog_sort);
        dialog.show();
        dialog.getWindow().setAttributes(lp);

        final ImageView cancel = dialog.findViewById(R.id.cancel);
        final RadioGroup rg = dialog.findViewById(R.id.rg);
        final RadioButton date = dialog.findViewById(R.id.date);
        final RadioButton magnitude = dialog.findViewById(R.id.magnitude);

        // Preselection runs before the change listener is attached, so it triggers no save or
        // callback; a stored value matching neither name leaves both buttons unchecked.
        if (appSettingAndURL.getDashboardDataSortType().equals(EnumConstant.DATE.name())) {
            date.setChecked(true);
        } else if (appSettingAndURL.getDashboardDataSortType().equals(EnumConstant.MAGNITUDE.name())) {
            magnitude.setChecked(true);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The listener fires only when the checked button changes, so tapping the already-selected
        // option does nothing and the dialog stays open until cancel is tapped.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (date.isChecked()) {
                    dialog.dismiss();
                    appSettingAndURL.setDashboardDataSortType(EnumConstant.DATE.name());
                    viewModel.insertAppSettingAndURL(appSettingAndURL);
                    setSortType(EnumConstant.DATE.name());

                } else if (magnitude.isChecked()) {
                    appSettingAndURL.setDashboardDataSortType(EnumConstant.MAGNITUDE.name());
                    viewModel.insertAppSettingAndURL(appSettingAndURL);
                    setSortType(EnumConstant.MAGNITUDE.name());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the enum name, "DATE" or "MAGNITUDE", the same string stored in the settings.
     */
    private void setSortType(String sortType) {
        if (listenerInterface != null) {
            listenerInterface.selectedSortType(sortType);
        }
    }
}
