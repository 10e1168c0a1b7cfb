package th.co.ixnovik.swr.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Opens the dashboard. The dashboard page lives in MainActivity (its first page), so this hands
 * over to MainActivity brought back to its root and closes itself.
 */
public class DashboardActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLanguage(new TaskController().getLanguageIdFromUserTable());
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
