/*
 * Screen where the user picks the app language. onCreate binds the views, applies the current
 * language from the user table, sets up the toolbar and list, then has LanguagePresenter read the
 * languages from a raw JSON resource. The presenter passes the list back through
 * setLanguageItemList and updateAdapter. A tap applies the chosen language, saves it in the user
 * table and sends it with the device id through a second presenter. That presenter calls
 * toMainActivity when the send ends.
 */
package th.co.ixnovik.swr.ui.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.fcm.LanguageDevice;
import th.co.ixnovik.swr.model.language.LanguageItem;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.language.adapter.LanguageAdapter;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.SimpleDividerItemDecoration;
import th.co.ixnovik.swr.utils.TaskController;

public class LanguageActivity extends LocalizationActivity implements ItemClickListener {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private LanguageAdapter adapter;

    private TaskController taskController;
    private List<LanguageItem> languageItemList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the views and the empty list must exist before callService, because
        // the presenter calls updateAdapter, which uses recyclerView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        bindView();
        setupInstance();
        setupView();
        callService();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        recyclerView = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        // Starts empty so the list is never null before the JSON load fills it.
        languageItemList = new ArrayList<>();
        taskController = new TaskController();
    }

    private void setupView() {
        setupLanguage();
        setupToolbar();
        setupRecyclerView();
    }

    private void setupLanguage() {
        // setLanguage from LocalizationActivity applies the stored language id to this screen.
        setLanguage(taskController.getLanguageIdFromUserTable());
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.select_language));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The divider is inset by getMargin so it lines up past the row's padding and image.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, DividerItemDecoration.VERTICAL, getMargin()));
    }

    /**
     * Each pixel dimension is divided by the screen density, and the result is truncated to an int.
     */
    private int getMargin() {
        // Sum of horizontal padding, image size and default space, each divided by the density

        int paddingHorizontal = (int) (DtcMobileApplication.getAppContext()
                .getResources()
                .getDimension(R.dimen.padding_horizontal) / getResources().getDisplayMetrics().density);
        // Truncation drops the fraction. For example, a 50 px image size at density 3.0 gives
        // 16.67, stored as 16.
        int imageSize = (int) (DtcMobileApplication.getAppContext()
                .getResources()
                .getDimension(R.dimen.image_view_size) / getResources().getDisplayMetrics().density);
        int space = (int) (DtcMobileApplication.getAppContext()
                .getResources()
                .getDimension(R.dimen.space_default) / getResources().getDisplayMetrics().density);

        return paddingHorizontal + imageSize + space;
    }

    private void callService(){
        // Any exception while loading is only printed, which leaves the list empty and no adapter
        // set.
        try {
            LanguagePresenter languagePresenter = new LanguagePresenter(LanguageActivity.this);
            languagePresenter.getLanguageFromJson();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    public void callServiceUpdateLanguage(String languageID){
        try {
            // This presenter is built with the request, so it has the ApiService that
            // send_language_device needs.
            LanguagePresenter languagePresenter = new LanguagePresenter(LanguageActivity.this,getLanguageDeviceRequestToService(languageID));
            languagePresenter.send_language_device();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private LanguageDevice.LanguageDeviceRequest getLanguageDeviceRequestToService(String languageID) {
        // The request pairs this device's id with the chosen language id.
        String deviceId = SecurityController.getDeviceId(getApplicationContext());
        return new LanguageDevice.LanguageDeviceRequest(deviceId,languageID);
    }



    public void updateAdapter() {
        List<LanguageItem> languageItems = getLanguageItemList();

        // An empty list leaves the RecyclerView without an adapter; otherwise each call builds a
        // new adapter.
        if (!languageItems.isEmpty()) {
            adapter = new LanguageAdapter(this, languageItems);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // position indexes the same list given to the adapter, so taps line up with the rows
        // shown.
        LanguageItem item = getLanguageItemList().get(position);
        setLanguage(item.getLanguageId());
        updateLanguageId(item.getLanguageId());
    }


    private void updateLanguageId(String languageID) {
        User.UserTable userTable = taskController.getItemFromUserTable();
        // The user table is saved before the network send, so the new language stays stored
        // locally even if the send fails.
        userTable.setLanguageId(languageID);
        taskController.updateLanguageIdOfItemOnUserTable(userTable);
        callServiceUpdateLanguage(languageID);
    }



    public void toMainActivity() {
        startActivity(new Intent(LanguageActivity.this, MainActivity.class));
        // finish takes this screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    public List<LanguageItem> getLanguageItemList() {
        return languageItemList;
    }

    public void setLanguageItemList(List<LanguageItem> languageItemList) {
        this.languageItemList = languageItemList;
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
