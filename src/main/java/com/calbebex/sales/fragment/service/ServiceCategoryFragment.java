/*
 * Shows one category's entries in a vertical RecyclerView with dividers, or an empty-state text
 * instead. The static factory puts the list straight into a field and puts the id and name into
 * the argument Bundle. onCreateView reads the id and name back, and onViewCreated hands all three
 * to a LogAdapter.
 */
package com.calbebex.sales.fragment.service;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.LayoutIds;

import com.calbebex.sales.adptder.LogAdapter;
import com.calbebex.sales.databinding.ListBinding;

import java.util.ArrayList;

public class ServiceCategoryFragment extends Fragment {
    private ListBinding binding;
    private Context context;
    /**
     * Raw, untyped list that only newInstance sets; null is allowed and leads to the empty-state
     * branch.
     */
    private ArrayList items;



    /**
     * The list bypasses the Bundle, while id and name go in under the keys "id" and "name", which
     * onCreateView reads.
     */
    public static ServiceCategoryFragment newInstance(int id, String name, ArrayList items) {
        ServiceCategoryFragment fragmentDemo = new ServiceCategoryFragment();
        fragmentDemo.items = items;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        fragmentDemo.setArguments(args);
        return fragmentDemo;
    }
    private int categoryId;
    private String categoryName;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_service_category, container, false);
        context = getContext();
        if(getArguments()!=null) {
            // Defaults of 0 and "" apply only to keys missing from a non-null Bundle; with no
            // arguments at all the fields keep their Java defaults of 0 and null.
            categoryId = getArguments().getInt("id", 0);
            categoryName = getArguments().getString("name", "");
        }
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or zero-size list takes the else branch, so the adapter and layout manager are
        // set up only when there is at least one row.
        if (items != null && items.size() > 0) {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            binding.recyclerList.setAdapter(new LogAdapter(context,categoryId, items,categoryName));
        } else {// Empty data
            binding.recyclerList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }



}
