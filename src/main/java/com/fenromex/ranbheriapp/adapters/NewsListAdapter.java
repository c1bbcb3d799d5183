/*
 * Shows NewsModel posts as full cards with an image, title, content, view count and a category /
 * time-ago line. Rows use layout_news_adapter through data binding. onBindViewHolder fills each
 * row and sets a click handler on its RLItem view. That handler sends the post to FullViewActivity
 * when postNewsType is 1 and to WebViewActivity otherwise. The list is a public field that callers
 * can change, and getLastItemId and getLastItemSortID expose the final entry's postKey and
 * postSortId.
 */
package com.fenromex.ranbheriapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.activity.FullViewActivity;
import com.fenromex.ranbheriapp.activity.WebViewActivity;
import com.fenromex.ranbheriapp.databinding.LayoutNewsAdapterBinding;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.fenromex.ranbheriapp.util.Utils;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {

    Context mContext;
    /**
     * This list is public and shared with the caller, so after changing it the caller must notify
     * the adapter for the rows to update.
     */
    public List<NewsModel> mListenerList;
    DatabaseReference myRef;
    DatabaseReference myRefCat;

    /**
     * Binding of the row bound most recently, overwritten at the start of every bind.
     */
    LayoutNewsAdapterBinding binding;

    public NewsListAdapter(Context mContext, List<NewsModel> mListenerList) {
        this.mListenerList = mListenerList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_adapter, parent, false);

        return new NewsListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewsListAdapter.MyViewHolder holder, final int position) {

        // The row's binding is fetched from its view on each bind, so the holder stores no views.
        binding = DataBindingUtil.bind(holder.itemView);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        myRef = database.getReference("LatestPosts");

        Log.d("DDDDD", "onBindViewHolder: " + mListenerList.size());
        if (mListenerList.get(position).getpostImageUrl() != null) {
            Glide.with(mContext).load(mListenerList.get(position).getpostImageUrl()).placeholder(R.drawable.placeholder).into(binding.imBannerImage);
        } else {
            Glide.with(mContext).clear(binding.imBannerImage);
        }

        binding.tvContent.setText(mListenerList.get(position).getpostContent());
        binding.tvTitle.setText(mListenerList.get(position).getpostTitle());
        binding.tvView.setText(mListenerList.get(position).getpostViews() + "");


        // Category and time-ago text in the same font colour, split by a slash, rendered by
        // Html.fromHtml.
        String Text = "</font><font color=" + "#FFFFFF" + ">" + mListenerList.get(position).getpostCategory() + "</font>"+" / "
                +"<font color=" + "#FFFFFF" + ">" + Utils.getTimeAgoString(mListenerList.get(position).getpostTimeStamp());
        binding.tvDateTime.setText(Html.fromHtml(Text));

        // Only the RLItem view takes the tap, not the whole row view.
        binding.RLItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String getPostCategory = mListenerList.get(position).getpostCategory();
                // Keeps a reference to the node named by the post's category, using the category
                // string as a database path.
                myRefCat = database.getReference(getPostCategory);
                Log.d("getpostKey","getpostKey"+mListenerList.get(position).getpostKey());

                if (mListenerList.get(position).getpostNewsType() == 1) {

                    NewsModel data = mListenerList.get(position);
                    Intent intent = new Intent(mContext, FullViewActivity.class);
                    Bundle mBunde = new Bundle();
                    mBunde.putSerializable("data", data);
                    intent.putExtras(mBunde);
                    mContext.startActivity(intent);

                } else {

                    NewsModel data = mListenerList.get(position);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    Bundle mBunde = new Bundle();
                    mBunde.putSerializable("data", data);
                    intent.putExtras(mBunde);
                    mContext.startActivity(intent);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mListenerList.size();
    }


    /**
     * Index of the last row: 4 for five items, and -1 when the list is empty.
     */
    public int getLastItem() {
        return getItemCount() - 1;
    }

    /**
     * Needs a non-empty list. With no items, size() - 1 is -1 and get throws
     * IndexOutOfBoundsException.
     */
    public String getLastItemId() {
        return mListenerList.get(mListenerList.size() - 1).getpostKey();
    }

    /**
     * Has the same non-empty precondition as getLastItemId, and returns the last post's
     * postSortId.
     */
    public long getLastItemSortID() {
        return mListenerList.get(mListenerList.size() - 1).getpostSortId();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


        }
    }


    /**
     * The id equals the position, so it changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a recycled holder is reused only for the same
     * position. onCreateViewHolder ignores the type and inflates the same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
