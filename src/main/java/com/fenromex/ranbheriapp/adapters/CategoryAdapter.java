/*
 * Shows a list of CategoriesModel items as rows with an image and a name, and opens
 * NewsListActivity for the tapped category. onCreateViewHolder inflates layout_category_adapter
 * and MyViewHolder looks up its views once. onBindViewHolder then fills those views from the list
 * entry at the bound position and sets the click handler. The constructor keeps the caller's list
 * reference without copying it, so the row count follows whatever that list holds.
 */
package com.fenromex.ranbheriapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.activity.NewsListActivity;
import com.fenromex.ranbheriapp.models.CategoriesModel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    Context mContext;
    private final List<CategoriesModel> mListenerList;
    String path;

    /**
     * The caller's list is stored as given, not copied, so after changing it the caller must
     * notify this adapter before the rows update.
     */
    public CategoryAdapter(List<CategoriesModel> listenerList, Context mContext) {
        this.mContext = mContext;
        mListenerList = listenerList;
        path = "jokeCat";
    }

    @Override
    public int getItemCount() {
        return mListenerList.size();
    }

    @NonNull
    @Override
    public CategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_adapter, parent, false);

        return new CategoryAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder holder, int position) {

        final String categoryName = mListenerList.get(position).getcategoryName();
        // Glide runs only when an image URL is set. If it is null, the reused view's earlier load
        // is cleared, so it shows no other category's image.
        if (mListenerList.get(position).getcategoryImage() != null) {
            Glide.with(mContext).load(mListenerList.get(position).getcategoryImage()).placeholder(R.drawable.placeholder).into(holder.im_CategoryImage);
        } else {
            Glide.with(mContext).clear(holder.im_CategoryImage);
        }
        holder.tv_CatName.setText(categoryName);

        // Each bind replaces the row's listener with a new one. It reads the entry at the position
        // captured here, so the category passed is the one bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, NewsListActivity.class);
                // The category name is passed to NewsListActivity as a String extra under the key
                // postCategory.
                intent.putExtra("postCategory", mListenerList.get(position).getcategoryName());
                mContext.startActivity(intent);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView im_CategoryImage;
        TextView tv_CatName;
        RelativeLayout LLCategoryView;

        /**
         * The views are found once, when the holder is built, so each bind only sets their
         * content.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            im_CategoryImage = itemView.findViewById(R.id.im_category);
            tv_CatName = itemView.findViewById(R.id.tv_category_name);
            LLCategoryView = itemView.findViewById(R.id.LLCategoryView);
        }
    }

}
