/*
 * Binds landmark results into the station-list row layout, hides the map button and shows a
 * landmark icon on every row. Taps on the focus and share icons go to the ItemClickListener with
 * the row position, and the listener tells them apart by the view it receives.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark.FindLandMarkAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.landmark.LandMark;
import th.co.ixnovik.swr.ui.main.mainaddstation.findlandmark.FindLandMarkFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;

/**
 * Shows landmark search results by Thai name. The focus and share buttons report the row
 * position to the fragment.
 */
public class FindLandMarkAdapter extends RecyclerView.Adapter<FindLandMarkAdapter.ViewHolder> {

    /**
     * Kept by reference, so changes to the caller's list show after a notify call. A null list
     * gives zero rows.
     */
    private List<LandMark.LandMarkResult> landMarkResultList;
    private FindLandMarkFragment fragment;
    /**
     * Must be set before any tap, because ViewHolder.onClick calls it with no null check.
     */
    private ItemClickListener itemClickListener;

    public FindLandMarkAdapter(FindLandMarkFragment fragment, List<LandMark.LandMarkResult> landMarkResultList) {
        this.fragment = fragment;
        this.landMarkResultList = landMarkResultList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FindLandMarkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_station_list, parent, false);
        return new FindLandMarkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindLandMarkAdapter.ViewHolder holder, int i) {
        LandMark.LandMarkResult data = landMarkResultList.get(i);
        holder.name.setText(data.getLM_TNAME());
        // The status image is always the landmark icon, whatever the result holds.
        holder.status.setImageResource(R.drawable.landmark);
    }

    @Override
    public int getItemCount() {
        return landMarkResultList == null ? 0 : landMarkResultList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView toMap, share, status, focus;
        TextView name;

        ViewHolder(View view) {
            super(view);
            toMap = view.findViewById(R.id.toMap);
            share = view.findViewById(R.id.shar);
            status = view.findViewById(R.id.mapview);
            focus = view.findViewById(R.id.focus);
            name = view.findViewById(R.id.name);
            // The map button is hidden and given no listener, so only share and focus report taps.
            toMap.setVisibility(View.GONE);
            share.setOnClickListener(this);
            focus.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 while the list is changing layout, and the value is
            // passed on unchanged.
            itemClickListener.onClick(view, getAdapterPosition());
        }
    }
}
