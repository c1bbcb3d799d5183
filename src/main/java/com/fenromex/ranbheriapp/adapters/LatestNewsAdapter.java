/*
 * Shows NewsModel posts as compact rows with an image, title and a category / time-ago line, and
 * opens the tapped post. MyViewHolder finds its three views once, and onBindViewHolder fills them
 * from the entry at the bound position and installs a click handler. Each bind also gets the
 * FirebaseDatabase instance and keeps a reference to the LatestPosts node in myRef. A tap keeps a
 * reference to the node named by the post's category in myRefCat, then sends the post on. Posts
 * with postNewsType 1 go to FullViewActivity and all others to WebViewActivity, with the NewsModel
 * as a Serializable extra named data.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.activity.FullViewActivity;
import com.fenromex.ranbheriapp.activity.WebViewActivity;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.fenromex.ranbheriapp.util.Utils;

import java.util.List;

public class LatestNewsAdapter extends RecyclerView.Adapter<LatestNewsAdapter.MyViewHolder> {

    Context mContext;
    private final List<NewsModel> mListenerList;
    String path;
    /**
     * Reference to the LatestPosts node, reset on every bind.
     */
    DatabaseReference myRef;
    /**
     * Reference to the node named after the category of the post tapped last, set in the click
     * handler.
     */
    DatabaseReference myRefCat;


    public LatestNewsAdapter(List<NewsModel> listenerList, Context mContext) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_latest_adapter, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // database is a local variable that the click listener below captures, so it must stay
        // effectively final.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        myRef = database.getReference("LatestPosts");

        final String categoryName = mListenerList.get(position).getpostCategory();
        String POST_TITLE = mListenerList.get(position).getpostTitle();
        // A null URL clears the earlier Glide request on this recycled view, so no stale image
        // stays in the row.
        if (mListenerList.get(position).getpostImageUrl() != null) {
            Glide.with(mContext).load(mListenerList.get(position).getpostImageUrl()).placeholder(R.drawable.placeholder).into(holder.im_newsImage);
        } else {
            Glide.with(mContext).clear(holder.im_newsImage);
        }

        // Puts the category and the time-ago text, split by a slash, in font tags of the same
        // colour. Html.fromHtml renders this markup.
        String Text = "</font><font color=" + "#FFFFFF" + ">" + mListenerList.get(position).getpostCategory() + "</font>"+" / "
                +"<font color=" + "#FFFFFF" + ">" + Utils.getTimeAgoString(mListenerList.get(position).getpostTimeStamp());

        holder.tv_category.setText(Html.fromHtml(Text));
        holder.tv_title.setText(POST_TITLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String getPostCategory = mListenerList.get(position).getpostCategory();
                // getReference takes the category string as a path, so a category that contains
                // slashes addresses a nested node.
                myRefCat = database.getReference(getPostCategory);
                Log.d("getpostKey", "getpostKey" + mListenerList.get(position).getpostKey());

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

        ImageView im_newsImage;
        TextView tv_title, tv_category;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            im_newsImage = itemView.findViewById(R.id.im_news_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_category = itemView.findViewById(R.id.tv_category);

        }
    }

}
