/*
 * Hosts the history screens, showing either the event fragment (page 0) or the map fragment (page
 * 1) in container_history. It keeps the state those fragments share through its getters and
 * setters: the filter passed in by the launching intent, the filtered event list and the map
 * options. Each page change is pushed onto the back stack. currentPage tracks which page is shown,
 * so the toolbar's back arrow and onBackPressed can choose between going back a page and closing
 * the activity.
 */
package th.co.ixnovik.swr.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.historymap.HistoryMapOptionItem;
import th.co.ixnovik.swr.ui.history.event.HistoryEventFragment;
import th.co.ixnovik.swr.ui.history.map.HistoryMapFragment;
import th.co.ixnovik.swr.utils.TaskController;

public class HistoryActivity extends LocalizationActivity {

    /**
     * 0 for HistoryEventFragment and 1 for HistoryMapFragment, matching the positions in
     * changePage.
     */
    private int currentPage;

    private Fragment fragment;

    private HistoryEvent.HistoryEventFilter historyEventFilter;

    private Toolbar toolbar;
    private HistoryMapOptionItem historyMapOptionItem;

    private List<HistoryEvent.HistoryEventTable> historyEventFromFilterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TaskController taskController = new TaskController();
        // The language is read from the user table and set before super.onCreate and before the
        // layout is inflated.
        String language = taskController.getLanguageIdFromUserTable();
        setLanguage(language);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        bindView();
        setupInstance();
        setupView();

        // On first creation the event page is shown; after recreation the fragment manager
        // restores the fragments, so no page is added again.
        if (savedInstanceState == null) {
            changePage(0);
        }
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    private void setupInstance() {
        setupIntent();
        historyEventFromFilterList = new ArrayList<>();
        historyMapOptionItem = new HistoryMapOptionItem();
    }

    private void setupIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // The filter arrives wrapped by Parceler under the "history_event_filter" extra.
            Parcelable parcelable = intent.getParcelableExtra("history_event_filter");
            historyEventFilter = Parcels.unwrap(parcelable);
        }
    }

    private void setupView() {
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.blank));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.TextViewTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> {

            // From the map page the arrow steps back through the back stack; from the event page
            // it closes the activity.
            if (currentPage != 0) {
                onBackPressed();
            } else {
                finish(); //back
            }
        });
    }

    public void changePage(int position) {
        currentPage = position;
        switch (position) {
            case 0:
                fragment = new HistoryEventFragment();
                break;
            case 1:
                fragment = new HistoryMapFragment();
                break;
        }

        // Each page replaces the container and is added to the back stack, so opening the event
        // page and then the map page leaves two entries; commitAllowingStateLoss lets the commit
        // go through even after the activity state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_history, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    public void toHistoryEventFragment() {
        changePage(0);
    }

    public void toHistoryMapFragment() {
        changePage(1);
    }

    public void setupTitleToolbar(String title) {
        toolbar.setTitle(title);
    }

    public List<HistoryEvent.HistoryEventTable> getHistoryEventFromFilterList() {
        return historyEventFromFilterList;
    }

    public void setHistoryEventFromFilterList(List<HistoryEvent.HistoryEventTable> historyEventFromFilterList) {
        this.historyEventFromFilterList = historyEventFromFilterList;
    }

    public HistoryEvent.HistoryEventFilter getHistoryEventFilter() {
        return historyEventFilter;
    }

    public void setHistoryEventFilter(HistoryEvent.HistoryEventFilter historyEventFilter) {
        this.historyEventFilter = historyEventFilter;
    }

    public HistoryMapOptionItem getHistoryMapOptionItem() {
        return historyMapOptionItem;
    }

    public void setHistoryMapOptionItem(HistoryMapOptionItem historyMapOptionItem) {
        this.historyMapOptionItem = historyMapOptionItem;
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With one entry left, popping would empty the container, so the activity finishes
        // instead; for example, after the event page and then the map page, the first back press
        // pops to the event page and the second closes the activity.
        if (count <= 1) {
            finish();
        } else {
            super.onBackPressed();
            // currentPage is recomputed from the fragment type in the container: a
            // HistoryMapFragment gives 1, anything else gives 0.
            currentPage = getSupportFragmentManager().findFragmentById(R.id.container_history) instanceof HistoryMapFragment ? 1 : 0;
        }
    }
}
