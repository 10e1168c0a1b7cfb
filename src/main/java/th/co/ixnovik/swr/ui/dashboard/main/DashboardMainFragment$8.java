package th.co.ixnovik.swr.ui.dashboard.main;

class DashboardMainFragment$8 implements android.view.View.OnTouchListener {
    final th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment this$0;

    DashboardMainFragment$8(th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        return true;
    }
}
