/*
 * Shows a checkbox list of education choices, ticked from the ids passed in, and returns every row
 * with its state on Submit. loadEducations fills the educations list once in onCreate. The adapter
 * reads and writes isChecked on those same row objects, so ticks survive view recycling and reach
 * the result as they are. Leaving through the home button finishes without setting a result.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.EducationFilterDAO;
import com.seldenor.databinding.ActivityEducationFilterBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The education pick of the contact filters: "Any", any bachelor's, any master's and each degree
 * of the education list (dynamic array 8), ticked from "SelectedEducationsKeys". Submit returns
 * the whole list, ticks included, as "SelectedEducationsList".
 */
public class EducationFilterActivity extends BaseActivity {

    private ActivityEducationFilterBinding binding;
    private final ArrayList<EducationFilterDAO> educations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_education_filter);
        setToolbarTitle(getString(R.string.contact_education));
        ArrayList<Integer> selected = getIntent().getIntegerArrayListExtra("SelectedEducationsKeys");
        // A missing extra becomes an empty list, so the contains() checks need no null guard and
        // nothing starts ticked.
        loadEducations(selected == null ? new ArrayList<Integer>() : selected);
        // The list is built synchronously above, so the loader can be hidden straight away.
        binding.pbLoader.setVisibility(View.GONE);
        binding.rvEducations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvEducations.setAdapter(new EducationAdapter());
        binding.tvSubmit.setOnClickListener(v -> {
            Intent result = new Intent();
            // The whole list goes back, not just the ticked rows; the caller has to filter on
            // isChecked.
            result.putParcelableArrayListExtra("SelectedEducationsList", educations);
            setResult(RESULT_OK, result);
            finish();
        });
    }

    @SuppressWarnings("unchecked")
    private void loadEducations(ArrayList<Integer> selected) {
        // The three fixed rows (ids 0, 555 and 666, type 2) always come first and are ticked by
        // the same id match as the degrees.
        educations.add(new EducationFilterDAO(0, getString(R.string.srch_frm_any_txt), selected.contains(0), 2));
        educations.add(new EducationFilterDAO(555, getString(R.string.any_bach_degree), selected.contains(555), 2));
        educations.add(new EducationFilterDAO(666, getString(R.string.any_master_degree), selected.contains(666), 2));
        // Each group maps degree ids to names. Only the degrees become rows, as type 3, in group
        // order; a null result leaves just the three fixed rows.
        Set<Map.Entry<String, LinkedHashMap<String, String>>> groups = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        if (groups == null) return;
        for (Map.Entry<String, LinkedHashMap<String, String>> group : groups) {
            for (Map.Entry<String, String> degree : group.getValue().entrySet()) {
                // Keys are parsed so they compare with the integer ids; for example, key "12"
                // ticks its row when 12 is among the selected ids.
                int key = Integer.parseInt(degree.getKey());
                educations.add(new EducationFilterDAO(key, degree.getValue(), selected.contains(key), 3));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class EducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain CheckBoxes made in code; an anonymous subclass is used because
            // RecyclerView.ViewHolder is abstract.
            CheckBox box = new CheckBox(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EducationFilterDAO row = educations.get(position);
            CheckBox box = (CheckBox) holder.itemView;
            // Without detaching first, setChecked on a recycled box would fire the previous row's
            // listener and overwrite that row's isChecked.
            box.setOnCheckedChangeListener(null);
            box.setText(row.value);
            box.setChecked(row.isChecked);
            // Degrees sit under the group rows.
            box.setPadding(row.type == 3 ? 48 : 0, 0, 0, 0);
            box.setOnCheckedChangeListener((b, checked) -> row.isChecked = checked);
        }

        @Override
        public int getItemCount() {
            return educations.size();
        }
    }
}
