package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: each row is the layout getItemLayoutId names for the
 * row's view type, held by the subclass's BaseRecyclerViewHolder, which binds the row's item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    protected List<T> data;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** The rows' items (the list itself, not a copy). */
    public List<T> getData() {
        return data;
    }

    /** The layout of rows of view type [viewType]. */
    public abstract int getItemLayoutId(int viewType);

    /** The holder of a row inflated from getItemLayoutId. */
    public abstract BaseRecyclerViewHolder<T> onCreateViewHolder(View view, int viewType);

    @NonNull
    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return onCreateViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder<T> holder, int position) {
        holder.onBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
