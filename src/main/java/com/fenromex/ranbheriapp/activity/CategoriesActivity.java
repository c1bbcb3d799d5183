/*
 * Shows the children of the Categories node in the Firebase Realtime Database as a one-column
 * scrolling list. onCreate sets the header texts and the back button, then builds a
 * MainCategoryAdapter from categoriesArrayList. It then attaches a child listener that appends
 * each arriving category to that same list and tells the adapter to redraw. The listener object is
 * kept in categoriesListener so that onDestroy can detach it from myRef.
 */
package com.fenromex.ranbheriapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.adapters.MainCategoryAdapter;
import com.fenromex.ranbheriapp.databinding.ActivityCatListBinding;
import com.fenromex.ranbheriapp.models.CategoriesModel;

import java.util.ArrayList;

public class CategoriesActivity extends AppCompatActivity {

    ActivityCatListBinding binding;
    DatabaseReference myRef;
    MainCategoryAdapter adapter;
    /**
     * Filled only by onChildAdded. Each append is followed by notifyDataSetChanged on the adapter
     * that was built from this list.
     */
    ArrayList<CategoriesModel> categoriesArrayList = new ArrayList<CategoriesModel>();
    ChildEventListener categoriesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cat_list);
        myRef = FirebaseDatabase.getInstance().getReference("Categories");

        binding.inclHeader.tvHeading.setText("रणभेरी");
        binding.inclHeader.tvHeading2.setText("टोपिक्स");

        binding.inclHeader.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        categoriesArrayList.clear();
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CategoriesActivity.this, 1);
        binding.reclNewsCategory.setLayoutManager(gridLayoutManager);
        binding.reclNewsCategory.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        binding.reclNewsCategory.setNestedScrollingEnabled(false);
        binding.reclNewsCategory.setHasFixedSize(false);
        adapter = new MainCategoryAdapter(categoriesArrayList, CategoriesActivity.this);
        binding.reclNewsCategory.setAdapter(adapter);

        // onChildAdded fires once for each child already stored and then once for each child added
        // later, until onDestroy, so rows appear in arrival order. Changes, removals, moves and
        // cancellation leave the list as it is.
        categoriesListener = myRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // getValue maps the child's stored fields onto a new CategoriesModel by matching
                // names.
                CategoriesModel model = snapshot.getValue(CategoriesModel.class);
                categoriesArrayList.add(model);
                // notifyDataSetChanged rebinds every row, even though only one row was appended.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the exact object that addChildEventListener returned stops further
        // onChildAdded calls once the screen is gone.
        myRef.removeEventListener(categoriesListener);
    }
}
