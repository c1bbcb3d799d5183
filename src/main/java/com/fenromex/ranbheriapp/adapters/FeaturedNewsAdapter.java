/*
 * Shows NewsModel posts as cards with an image, title, content, view count and a coloured time-ago
 * / category line, and opens the tapped post. Rows use layout_news_adapter through its generated
 * data binding, and onBindViewHolder writes every field into the row. A tap sends the whole
 * NewsModel as a Serializable extra named data. It goes to FullViewActivity when postNewsType is 1
 * and to WebViewActivity for any other value.
 */
package com.fenromex.ranbheriapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.activity.FullViewActivity;
import com.fenromex.ranbheriapp.activity.WebViewActivity;
import com.fenromex.ranbheriapp.databinding.LayoutNewsAdapterBinding;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.fenromex.ranbheriapp.util.Utils;

import java.util.List;

public class FeaturedNewsAdapter extends RecyclerView.Adapter<FeaturedNewsAdapter.MyViewHolder> {

    Context mContext;
    private final List<NewsModel> mListenerList;
    String path;
    /**
     * Holds the binding of the row that was bound most recently. Each bind overwrites it before
     * using it.
     */
    LayoutNewsAdapterBinding binding;

    public FeaturedNewsAdapter(List<NewsModel> listenerList, Context mContext) {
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
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_adapter, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // DataBindingUtil.bind returns the binding for the row's view, so the holder itself keeps
        // no view references.
        binding = DataBindingUtil.bind(holder.itemView);
        final String categoryName = mListenerList.get(position).getpostCategory();
        String POST_TITLE = mListenerList.get(position).getpostTitle();
        // A null image URL clears any earlier Glide load on this recycled view, so the row does
        // not show another post's picture.
        if (mListenerList.get(position).getpostImageUrl() != null) {
            Glide.with(mContext).load(mListenerList.get(position).getpostImageUrl()).placeholder(R.drawable.placeholder).into(binding.imBannerImage);
        } else {
            Glide.with(mContext).clear(binding.imBannerImage);
        }

        binding.tvContent.setText(mListenerList.get(position).getpostContent());
        binding.tvTitle.setText(mListenerList.get(position).getpostTitle());
        // The view count is turned into a String so that setText shows it as text instead of
        // taking a number as a resource id.
        binding.tvView.setText(mListenerList.get(position).getpostViews() + "");


        // Builds HTML with two font colours: the time-ago text and a slash in one colour, the
        // category in the other. Html.fromHtml turns this markup into styled text.
        String Text = "<font color=" + "#4CAF50" + ">" + Utils.getTimeAgoString(mListenerList.get(position).getpostTimeStamp()) + " / "+ "</font>"
                + "<font color=" + "#C11E00" + ">" + mListenerList.get(position).getpostCategory() + "</font>";

        binding.tvDateTime.setText(Html.fromHtml(Text));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Type 1 opens FullViewActivity, and every other value, including 0, opens
                // WebViewActivity. Both activities receive the same data extra.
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

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
