/*
 * onBindViewHolder sets a reused row's title and Glide-loaded flag from one Server of the list. It
 * then attaches the holder's three observers to that server's Progress, ProgressColor and
 * ConnectionStatus LiveData, so the row's progress bar, color and status text follow those values.
 * Each ViewHolder creates its observers once and records which server they are attached to. A tap
 * hands the bound server to the CounteryInterface.
 */
package io.github.lorlabex.hermesVpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.lorlabex.hermesVpn.databinding.CountryRowBinding;
import io.github.lorlabex.hermesVpn.model.Server;

import java.util.List;

/**
 * Server rows (flag, title, progress bar and status text). Each row observes its server's
 * LiveData with the given LifecycleOwner; a rebound row drops the observers of its old server.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {
    /**
     * The list is used as given. Changes to it reach the screen only after the adapter is
     * notified.
     */
    private final List<Server> list;
    private final Context context;
    private final LifecycleOwner owner;
    private final CounteryInterface listener;

    public CountriesAdapter(List<Server> list, Context context, LifecycleOwner owner, CounteryInterface listener) {
        this.list = list;
        this.context = context;
        this.owner = owner;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CountryRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Server server = list.get(position);
        // This is null only on a holder's first bind, when no observers are attached yet.
        if (holder.server != null) {
            holder.server.Progress.removeObserver(holder.progress);
            holder.server.ProgressColor.removeObserver(holder.color);
            holder.server.ConnectionStatus.removeObserver(holder.status);
        }
        holder.server = server;
        holder.binding.txtCountryName.setText(server.getTitle());
        Glide.with(context).load(server.getCountery_icon()).into(holder.binding.imgFlag);
        // Observing through owner ties each subscription to that lifecycle, so LiveData stops
        // delivering once owner is destroyed.
        server.Progress.observe(owner, holder.progress);
        server.ProgressColor.observe(owner, holder.color);
        server.ConnectionStatus.observe(owner, holder.status);
        // The lambda captures this server rather than the position, so the tap still reports the
        // right server if positions shift.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClick(server));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CountryRowBinding binding;
        /**
         * The server the three observers are currently attached to; null until the first bind.
         */
        Server server;
        final Observer<Integer> progress;
        final Observer<Integer> color;
        final Observer<Boolean> status;

        ViewHolder(CountryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            progress = p -> binding.loadingProgress.setProgress(p);
            color = c -> binding.loadingProgress.setIndicatorColor(c);
            // Only TRUE shows "Connected". A null or false status clears the text.
            status = s -> binding.connectionStatus.setText(Boolean.TRUE.equals(s) ? "Connected" : "");
        }
    }
}
