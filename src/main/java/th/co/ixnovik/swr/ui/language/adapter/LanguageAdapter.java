/*
 * Binds a list of LanguageItem rows to RecyclerView cells and forwards taps on them to a
 * separately set ItemClickListener. Each cell shows a flag image, a language name and a selection
 * mark. onCreateViewHolder inflates the same holder_language layout for every position, and
 * onBindViewHolder fills it from the list entry at that position. The ViewHolder then reports
 * clicks with its adapter position. The constructor keeps a reference to the caller's list, so the
 * list's current size and contents decide what each bind shows.
 */
package th.co.ixnovik.swr.ui.language.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.language.LanguageItem;
import th.co.ixnovik.swr.ui.language.LanguageActivity;
import th.co.ixnovik.swr.utils.ItemClickListener;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private LanguageActivity context;
    private List<LanguageItem> languageItemList;

    /**
     * Must be set through setItemClickListener before the first tap, because ViewHolder.onClick
     * calls it without a null check.
     */
    private ItemClickListener itemClickListener;

    public LanguageAdapter(LanguageActivity context, List<LanguageItem> languageItemList){
        this.context = context;
        this.languageItemList = languageItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate items on recyclerView
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_language, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener _itemClickListener){
        itemClickListener = _itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // create view from languageItem to ViewHolder
        LanguageItem languageItem = languageItemList.get(position);
        // The flag string is used as a mipmap resource name in this package;
        // Resources.getIdentifier returns 0 when no mipmap has that name.
        holder.ivFlag.setImageResource(getMipmapFromLanguageFlag(languageItem));
        // Only items whose isSelect() is true show the check icon; the rest use GONE, so the icon
        // takes no layout space.
        holder.ivSelect.setVisibility(getViewFromLanguageId(languageItem));
        holder.tvLanguage.setText(languageItem.getLanguageName());
    }

    @Override
    public int getItemCount() {
        return languageItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares one view type and the single layout
        // inflated above.
        return super.getItemViewType(position);
    }

    // get mipmap from languageFlag
    private int getMipmapFromLanguageFlag(LanguageItem languageItem){
        String languageFlag = languageItem.getLanguageFlag();
        return context.getResources().getIdentifier(languageFlag, "mipmap", context.getPackageName());
    }

    // check view from languageId
    private int getViewFromLanguageId(LanguageItem languageItem){
        return languageItem.isSelect() ? View.VISIBLE : View.GONE;
    }

    // ViewHolder of LanguageAdapter
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView ivFlag, ivSelect;
        private TextView tvLanguage;

        ViewHolder(View view) {
            super(view);
            ivFlag = view.findViewById(R.id.iv_flag);
            ivSelect = view.findViewById(R.id.iv_select);
            tvLanguage = view.findViewById(R.id.tv_language);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            itemClickListener.onClick(view, getAdapterPosition());
        }
    }
}
