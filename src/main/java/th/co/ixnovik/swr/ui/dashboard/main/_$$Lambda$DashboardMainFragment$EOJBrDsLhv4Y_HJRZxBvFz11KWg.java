package th.co.ixnovik.swr.ui.dashboard.main;

import android.view.View;
import android.widget.TextView;

import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.utils.Intercom;

public final class _$$Lambda$DashboardMainFragment$EOJBrDsLhv4Y_HJRZxBvFz11KWg implements View.OnClickListener {
    public final Intercom f$0;
    public final TextView f$1;
    public final RealtimeEvent.RealtimeEventTable f$2;
    public final String f$3;
    public final String f$4;
    public final String f$5;
    public final String f$6;

    public _$$Lambda$DashboardMainFragment$EOJBrDsLhv4Y_HJRZxBvFz11KWg(Intercom intercom, TextView textView, RealtimeEvent.RealtimeEventTable realtimeEventTable, String firstText, String secondText, String thirdText, String fourthText) {
        this.f$0 = intercom;
        this.f$1 = textView;
        this.f$2 = realtimeEventTable;
        this.f$3 = firstText;
        this.f$4 = secondText;
        this.f$5 = thirdText;
        this.f$6 = fourthText;
    }

    @Override
    public final void onClick(View view) {
        DashboardMainFragment._lambda$setIntercom$16(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
