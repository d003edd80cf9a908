/*
 * Lists the company's career resources under the company icon. Two independent requests go through
 * AppSettingsPresenter.enqueue. One returns an untyped body whose icon string Picasso loads. The
 * other returns the Career list, which fills the careers field that CareerAdapter reads by
 * position. A tapped row starts CareerResourceViewerActivity with that row's name, URL and type. A
 * failed list load shows a dialog that closes the screen; a failed icon load is ignored.
 */
package com.lanletia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanletia.R;
import com.lanletia.databinding.ActivityCareerResourcesBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Career;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.presenter.AppSettingsPresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** The company's career resource documents (v2/api/career-resources) under its icon; a tap opens one. */
public class CareerResourcesActivity extends AppCompatActivity {
    ActivityCareerResourcesBinding b;
    /**
     * Filled only by the list callback and read by the adapter; each change is followed by
     * notifyDataSetChanged.
     */
    private final List<Career> careers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_career_resources);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.rvCareerResources.setLayoutManager(new LinearLayoutManager(this));
        // Set before loading, so the list starts with zero rows and fills when the reply arrives.
        b.rvCareerResources.setAdapter(new CareerAdapter());

        ApiEndpoint api = RetrofitRequest.getInstance(this).getApi();
        AppSettingsPresenter.enqueue(this, api.careerResourceIcon(AppSettingsPresenter.COMPANY), new AppSettingsPresenter.Result<Object>() {
            @Override
            public void onSuccess(Object body) {
                // The body is untyped, so Gson turns it into a tree to read icon; a body that is
                // not a JSON object throws from getAsJsonObject.
                JsonElement icon = new Gson().toJsonTree(body).getAsJsonObject().get("icon");
                // Skips when the activity is finishing, or icon is missing, not a primitive, or
                // empty, leaving the layout's own image.
                if (!isFinishing() && icon != null && icon.isJsonPrimitive() && !icon.getAsString().isEmpty()) {
                    Picasso.get().load(icon.getAsString()).placeholder(R.drawable.ic_menu_document).into(b.ivIcon);
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
        AppSettingsPresenter.enqueue(this, api.getCareerResources(AppSettingsPresenter.COMPANY), new AppSettingsPresenter.Result<List<Career>>() {
            @Override
            public void onSuccess(List<Career> body) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    // The list request runs once per onCreate, so the list ends up holding a
                    // single reply.
                    careers.addAll(body);
                    // Decided on the total after adding: an empty reply shows tvEmpty over zero
                    // rows.
                    b.tvEmpty.setVisibility(careers.isEmpty() ? View.VISIBLE : View.GONE);
                    b.rvCareerResources.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    // The dialog's callback finishes the activity, so the screen closes once the
                    // error is dismissed.
                    Commons.displayMaterialAlertDialog(CareerResourcesActivity.this, "", error, true, () -> finish());
                }
            }
        });
    }

    /**
     * Inner class, so it reads careers and starts the viewer through the enclosing activity.
     */
    class CareerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Anonymous subclass, as RecyclerView.ViewHolder is abstract; views are found by id on
            // each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_career_resource, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Career career = careers.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(career.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(career.getType());
            // The listener captures this position's career, so a recycled row opens the document
            // it now shows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(CareerResourcesActivity.this, CareerResourceViewerActivity.class);
                intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, career.getName());
                intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL, career.getUrl());
                intent.putExtra(CareerResourceViewerActivity.KEY_TYPE, career.getType());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return careers.size();
        }
    }
}
