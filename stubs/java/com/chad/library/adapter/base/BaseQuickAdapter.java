// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter, which is not served here.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter that binds each item with convert(). Header views come first; every position
 * handed to callers (getItem, click listeners) is an index into the data list.
 * expand/collapse/expandAll take adapter positions, as given by the holder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;

    protected Context mContext;
    protected List<T> mData;
    private int mLayoutResId;
    private final List<View> headerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** position is an index into the data list; null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderLayoutCount() {
        return headerViews.size();
    }

    /** This adapter has no empty view, so headers show whether or not data is empty. */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return HEADER_VIEW_TYPE + position;
        }
        return getDefItemViewType(position - headerViews.size());
    }

    /** View type of the data item at this index; 0 unless a subclass tells types apart. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout inflated for a data row of this type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int header = viewType - HEADER_VIEW_TYPE;
        if (header >= 0 && header < headerViews.size()) {
            View view = headerViews.get(header);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Headers span the list's width, keeping their own height.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            return (K) new BaseViewHolder(view);
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - headerViews.size());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position >= headerViews.size()) {
            convert(holder, mData.get(position - headerViews.size()));
        }
    }

    /** Shows the sub-items of the expandable item at this adapter position. */
    public int expand(int position) {
        int index = position - headerViews.size();
        int before = mData.size();
        expandAt(index, false);
        int count = mData.size() - before;
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, count);
        return count;
    }

    /** Expands the item and, recursively, every expandable item below it; init skips notifying. */
    public int expandAll(int position, boolean init) {
        int before = mData.size();
        expandAt(position - headerViews.size(), true);
        if (!init) {
            notifyDataSetChanged();
        }
        return mData.size() - before;
    }

    /** Hides everything shown below the expandable item at this adapter position. */
    public int collapse(int position) {
        int index = position - headerViews.size();
        IExpandable<?> expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = shownBelow(expandable);
        List<T> removed = mData.subList(index + 1, index + 1 + count);
        for (T item : removed) {
            if (item instanceof IExpandable) {
                ((IExpandable<?>) item).setExpanded(false);
            }
        }
        removed.clear();
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    @SuppressWarnings("unchecked")
    private void expandAt(int index, boolean deep) {
        IExpandable<?> expandable = expandableAt(index);
        if (expandable == null || expandable.getSubItems() == null) {
            return;
        }
        List<T> subItems = (List<T>) expandable.getSubItems();
        if (!expandable.isExpanded()) {
            expandable.setExpanded(true);
            mData.addAll(index + 1, subItems);
        }
        if (deep) {
            int pos = index + 1;
            for (T sub : subItems) {
                expandAt(pos, true);
                pos += 1 + (sub instanceof IExpandable ? shownBelow((IExpandable<?>) sub) : 0);
            }
        }
    }

    private IExpandable<?> expandableAt(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    /** How many rows an expanded item currently shows below itself. */
    private int shownBelow(IExpandable<?> expandable) {
        if (!expandable.isExpanded() || expandable.getSubItems() == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : expandable.getSubItems()) {
            count += 1 + (sub instanceof IExpandable ? shownBelow((IExpandable<?>) sub) : 0);
        }
        return count;
    }
}
