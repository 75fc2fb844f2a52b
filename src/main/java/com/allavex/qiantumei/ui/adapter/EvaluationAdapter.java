/*
 * Shows one evaluation row per ordered good: its picture and name, a three-level rating group, a
 * review text box and a horizontal strip of chosen pictures. Rows come from the list passed to the
 * constructor, not from the base adapter's data. initAdapterList must size the per-row arrays for
 * that list before any row is bound. Each bind records a new picture adapter and the row's
 * EditText by position, so the ChangeListener can reach a row's picture adapter on delete clicks.
 * Review text reaches the bean only when its box loses focus, which lossFocus forces for every
 * bound row.
 */
package com.allavex.qiantumei.ui.adapter;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.EvaluationBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.ui.activity.SeePhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends SimpleRecAdapter<OrderGoodBean, EvaluationAdapter.EvaluationViewHolder> {
    /**
     * Only swapped in by setBeen and returned by getBeen; row binding reads mDatas instead.
     */
    private List<EvaluationBean> been = new ArrayList<>();
    /**
     * Row source for getItemCount and onBindViewHolder, replaced by the constructor's argument.
     */
    private ArrayList<OrderGoodBean> mDatas = new ArrayList<>();
    /**
     * Points at the adapter made by the latest bind only; per-row access goes through
     * selectPicAdapters.
     */
    private SelectPicAdapter selectPicAdapter;

    /**
     * Indexed by row position and sized by initAdapterList. A position at or past that length
     * makes binding throw ArrayIndexOutOfBoundsException.
     */
    private SelectPicAdapter[] selectPicAdapters;
    /**
     * EditTexts of bound rows by position. Slots stay null until their row is first bound.
     */
    private EditText[] editTexts;
    private ChangeListener listener;
    private Activity activity;

    public EvaluationAdapter(Activity context, ArrayList<OrderGoodBean> list) {
        super(context);
        activity = context;
        mDatas = list;
    }

    /**
     * Call before the first bind with len at least the item count. Calling it again drops every
     * reference stored so far.
     */
    public void initAdapterList(int len) {
        selectPicAdapters = new SelectPicAdapter[len];
        editTexts = new EditText[len];
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
        void onClickOne(int position, String model, int tag, SelectPicAdapter.ViewHolder holder, int index,
                        SelectPicAdapter selectPicAdapter);

        void onCheckedChanged(RadioGroup group, @IdRes int checkedId, EvaluationViewHolder holder);
    }

    /**
     * notifyDataSetChanged rebinds all rows, but the rows still draw from mDatas.
     */
    public void setBeen(List<EvaluationBean> been) {
        this.been = been;
        notifyDataSetChanged();
    }

    public List<EvaluationBean> getBeen() {
        return been;
    }

    @Override
    public EvaluationViewHolder newViewHolder(View view) {
        return new EvaluationViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_evaluation_item;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final EvaluationViewHolder holder, final int index) {
        final OrderGoodBean bean = mDatas.get(index);
        if (bean != null) {
            // A tap on the add icon goes to the item callback with tag 0, this row's position and
            // its bean.
            holder.ivEvaluateAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecItemClick().onItemClick(index, bean, 0, holder);
                }
            });
            // A fresh picture adapter per bind keeps a recycled holder from showing the previous
            // row's pictures.
            selectPicAdapter = new SelectPicAdapter(context);
            selectPicAdapters[index] = selectPicAdapter;
            selectPicAdapter.setData(bean.getPictureList());
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rlvEvaluatePics.setLayoutManager(gridLayoutManager);
            holder.rlvEvaluatePics.setAdapter(selectPicAdapter);
            selectPicAdapter.setRecItemClick(new RecyclerItemCallback<String, SelectPicAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, String model, int tag, SelectPicAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // A delete tap is handed to the listener with the row index and that row's
                    // picture adapter. Any other tag opens a preview of all of this good's
                    // pictures.
                    if (tag == SelectPicAdapter.DELETE_TAG) {
                        if (listener != null)
                            listener.onClickOne(position, model, tag, holder, index, selectPicAdapters[index]);
                    } else {
                        SeePhotoActivity.toPreviewImg(activity, (ArrayList) bean.getPictureList());
                    }
                }
            });
            Glide.with(context)
                    .load(bean.getPic())
                    .into(holder.ivGood);
            holder.tvGoodName.setText(bean.getGoodsName());
            editTexts[index] = holder.etEvaluateContent;
            holder.etEvaluateContent.setText(bean.getContent());
            // Text still being typed in a focused box is not yet in the bean.
            holder.etEvaluateContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        bean.setContent(holder.etEvaluateContent.getText().toString());
                    }
                }
            });
            // Removing the listener first keeps the setChecked calls below from reporting the
            // restored rating as a user change.
            holder.rgEvaluation.setOnCheckedChangeListener(null);
            // Level 0 checks high and 1 checks middle; any other value, such as 2 or -1, checks
            // low.
            if (bean.getLevel() == 0) {
                holder.rbEvaluateHigh.setChecked(true);
            } else if (bean.getLevel() == 1) {
                holder.rbEvaluateMiddle.setChecked(true);
            } else {
                holder.rbEvaluateLow.setChecked(true);
            }
            holder.rgEvaluation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (listener != null)
                        listener.onCheckedChanged(group, checkedId, holder);
                }
            });
            // The row position is stored as the group's tag, so code given only the group can tell
            // which row changed.
            holder.rgEvaluation.setTag(index);
            // Copies the good's id into its order-goods id on every bind.
            bean.setOrderGoodsId(bean.getId());
        }
    }

    /**
     * Walks every slot of editTexts. A bound box that holds focus gives it up, so its listener
     * saves its text, and the box becomes unfocusable. Each position is then rebound. Example:
     * with three slots where only 0 and 2 were bound, boxes 0 and 2 are cleared and
     * notifyItemChanged runs for 0, 1 and 2.
     */
    public void lossFocus() {
        for (int i = 0; i < editTexts.length; i++) {
            // items that were never bound have no EditText yet
            if (editTexts[i] != null) {
                editTexts[i].clearFocus();
                editTexts[i].setFocusable(false);
            }
            notifyItemChanged(i);
        }
    }

    /**
     * The binding class fills these fields when ButterKnife.bind runs in the constructor.
     */
    public class EvaluationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.rb_evaluate_high)
        RadioButton rbEvaluateHigh;
        @BindView(R.id.rb_evaluate_middle)
        RadioButton rbEvaluateMiddle;
        @BindView(R.id.rb_evaluate_low)
        RadioButton rbEvaluateLow;
        @BindView(R.id.ll_good_info)
        LinearLayout llGoodInfo;
        @BindView(R.id.et_evaluate_content)
        EditText etEvaluateContent;
        @BindView(R.id.iv_evaluate_add)
        ImageView ivEvaluateAdd;
        @BindView(R.id.rlv_evaluate_pics)
        RecyclerView rlvEvaluatePics;
        @BindView(R.id.rg_evaluation)
        RadioGroup rgEvaluation;

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
