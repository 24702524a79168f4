/*
 * Draws and drives the live catalog tree in one adapter, choosing among three row layouts by item
 * type. Classify rows only expand or collapse. Session rows either post an event that opens the
 * live room or expand like classify rows, depending on their live status. Replay rows post a play
 * event and move the highlight. The highlighted replay id is the only state kept here, and every
 * replay row is compared against it whenever the list is redrawn.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.curriculum.model.LiveCatalogBean;
import com.cysarix.qixueonlineschool.utils.RangerEvent;

import java.util.ArrayList;

/**
 * Live catalog tree: type 1 a fourth-level classify, type 2 a live session (package), type 3 a
 * replay video. A session that is live or about to start opens the live room (type "2"); other
 * sessions expand to their replays, which play as live replays (type "4").
 */
public class LiveCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /** Live status 0 not started, 1 live, 2 ended, 3 starting soon. */
    private static final String[] STATUS = {"未开播", "直播中", "已结束", "即将开播"};
    /**
     * Starts non-null, so the equals call in replay rows cannot throw before any replay has been
     * picked.
     */
    private String dictVideoInfoId = "";

    public LiveCatalogAdapter() {
        super(new ArrayList<>());
        addItemType(1, R.layout.item_class_schedule_1);
        addItemType(2, R.layout.item_live_catalog_2);
        addItemType(3, R.layout.item_class_schedule_3);
    }

    /** Redraws the rows so the highlight moves to this replay. */
    public void setDictVideoInfoId(String dictVideoInfoId) {
        this.dictVideoInfoId = dictVideoInfoId;
        // A full redraw is needed because the previously highlighted row may sit anywhere in the
        // list and must lose its color.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1: {
                LiveCatalogBean.TwoLiveCatalogListBean group = (LiveCatalogBean.TwoLiveCatalogListBean) item;
                helper.setText(R.id.tv_name_1, group.getFourClassifyName());
                ImageView arrow = helper.getView(R.id.fanhui);
                // The rotation is set on every bind because a recycled view keeps the rotation of
                // the row it showed before.
                arrow.setRotation(group.isExpanded() ? 90 : 0);
                helper.getView(R.id.layout_item_1).setOnClickListener(v -> toggle(helper, group, arrow));
            }
            break;
            case 2: {
                LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean live = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean) item;
                helper.setText(R.id.tv_name_2, live.getDictVideoPackageName());
                helper.setText(R.id.tv_time, live.getTimeStart() + " - " + live.getTimeEnd());
                // liveStatus indexes STATUS directly, so only values 0 to 3 are valid. For
                // example, status 3 with liveIsFree 0 reads "即将开播 免费".
                helper.setText(R.id.tv_status, STATUS[live.getLiveStatus()] + (live.getLiveIsFree() == 0 ? " 免费" : ""));
                ImageView arrow = helper.getView(R.id.fanhui_2);
                arrow.setRotation(live.isExpanded() ? 90 : 0);
                helper.getView(R.id.layout_item_2).setOnClickListener(v -> {
                    // Status 1 (live) or 3 (starting soon) opens the room, so those sessions never
                    // expand from a tap; statuses 0 and 2 toggle their replays instead.
                    if (live.getLiveStatus() == 1 || live.getLiveStatus() == 3) {
                        RangerEvent.getInstance().getEventBus().post(RangerEvent.CurriculumDetails.obtain("2", live.getVideoPackageId(), live));
                    } else {
                        toggle(helper, live, arrow);
                    }
                });
            }
            break;
            case 3: {
                LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean video = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) item;
                helper.setText(R.id.tv_name_3, video.getVideoName());
                helper.getView(R.id.tv_audition).setVisibility(video.getIsFree() == 0 ? View.VISIBLE : View.GONE);
                helper.setTextColor(R.id.tv_name_3, mContext.getResources().getColor(dictVideoInfoId.equals(video.getDictVideoInfoId()) ? R.color.mainColor : R.color.color_666666));
                helper.getView(R.id.layout_item_3).setOnClickListener(v -> {
                    // Type "4" tells the listener this is a live replay, unlike the "1" the
                    // recorded adapter sends.
                    RangerEvent.getInstance().getEventBus().post(RangerEvent.CurriculumDetails.obtain("4", video.getDictVideoInfoId(), video));
                    setDictVideoInfoId(video.getDictVideoInfoId());
                });
            }
            break;
        }
    }

    /** Position is read at tap time, since rows above may have opened or closed. */
    private void toggle(BaseViewHolder helper, IExpandable<?> row, ImageView arrow) {
        int pos = helper.getAdapterPosition();
        if (row.isExpanded()) {
            collapse(pos);
        } else {
            expand(pos);
        }
        // The arrow is set after the toggle from the row's new state, so it matches whatever
        // expand or collapse actually did.
        arrow.setRotation(row.isExpanded() ? 90 : 0);
    }
}
