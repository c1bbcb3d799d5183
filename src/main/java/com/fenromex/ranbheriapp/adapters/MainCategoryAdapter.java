/*
 * Shows CategoriesModel items as image-and-name tiles from news_category_adapter, and opens
 * NewsListActivity with the tapped category name. MyViewHolder looks up the image and name views
 * once, and onBindViewHolder fills them from the entry at the bound position. The click handler
 * checks the path field before it starts the activity.
 */
package com.fenromex.ranbheriapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.activity.NewsListActivity;
import com.fenromex.ranbheriapp.models.CategoriesModel;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MyViewHolder> {

    Context mContext;
    private final List<CategoriesModel> mListenerList;
    /**
     * Set in the constructor and tested in the click handler.
     */
    String path;

    /**
     * The list reference is kept as given, so the caller owns the list and must notify this
     * adapter after changing it.
     */
    public MainCategoryAdapter(List<CategoriesModel> listenerList, Context mContext) {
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
    public MainCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_category_adapter, parent, false);

        return new MainCategoryAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MainCategoryAdapter.MyViewHolder holder, final int position) {

        final String categoryName = mListenerList.get(position).getcategoryName();
        // Glide loads only when an image is set. A null image clears the recycled view's earlier
        // load.
        if (mListenerList.get(position).getcategoryImage() != null) {
            Glide.with(mContext).load(mListenerList.get(position).getcategoryImage()).placeholder(R.drawable.placeholder).into(holder.im_CategoryImage);
        } else {
            Glide.with(mContext).clear(holder.im_CategoryImage);
        }
        holder.tv_CatName.setText(categoryName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The constructor sets path to exactly this value, so unless something reassigns
                // it, a tap always opens the list. With any other value the tap does nothing.
                if (path.equals("jokeCat")) {

                    Intent intent = new Intent(mContext, NewsListActivity.class);
                    // Passes the category name under postCategory. The name is read at tap time,
                    // from the position captured at bind.
                    intent.putExtra("postCategory", mListenerList.get(position).getcategoryName());
                    mContext.startActivity(intent);

                }
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView im_CategoryImage;
        TextView tv_CatName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            im_CategoryImage = itemView.findViewById(R.id.im_CategoryImage);
            tv_CatName = itemView.findViewById(R.id.tv_CatName);
        }
    }

}
