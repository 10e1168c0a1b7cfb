package th.co.ixnovik.swr.utils;

import android.view.View;

/**
 * Receives a tap on a list row: the tapped view and the row's position in the adapter.
 */
public interface ItemClickListener {
    void onClick(View view, int position);
}
