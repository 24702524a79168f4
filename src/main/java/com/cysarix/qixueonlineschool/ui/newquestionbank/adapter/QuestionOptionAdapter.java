/*
 * Draws each option of one question as a row with a letter and text, and colours the row from the
 * student's answer and the submit state. The caller passes the current answer to setStuAnswer,
 * which redraws every row. setQuType should be called before the rows are drawn, because type 2
 * changes how a letter is matched. A tap on a row's lay_option first reaches the caller's
 * child-click listener and then the getAnswer callback with the row index.
 */
package com.cysarix.qixueonlineschool.ui.newquestionbank.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.newquestionbank.model.QInfoList;
import com.cysarix.qixueonlineschool.utils.OptionUtils;

import java.util.List;

/**
 * Options of one question: letter and text per row. While answering ("1") the student's letters
 * are highlighted; once submitted ("2") right options and wrongly chosen ones are marked.
 */
public class QuestionOptionAdapter extends BaseQuickAdapter<QInfoList.OptionListBean, BaseViewHolder> {

    /** Told the option index of every tapped row. */
    public interface getAnswer {
        /**
         * pos is the adapter position; convert turns the same position into the row's letter.
         */
        void setAnswert(int pos);
    }

    private final Context context;
    private final getAnswer answer;
    /**
     * Fixed at construction, so moving between answering and review needs a new adapter.
     */
    private final String isSubmit;
    private String stuAnswer;
    private int quType;

    public QuestionOptionAdapter(Context context, int layoutResId, List<QInfoList.OptionListBean> data, getAnswer answer, String isSubmit) {
        super(layoutResId, data);
        this.context = context;
        this.answer = answer;
        this.isSubmit = isSubmit;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
        // Row colours depend on the answer, so every row is rebound.
        notifyDataSetChanged();
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setQuType(int quType) {
        // Does not redraw, so it must be set before the rows are bound or before the next
        // setStuAnswer.
        this.quType = quType;
    }

    /** The caller's child-click listener runs first, then the getAnswer callback. */
    @Override
    public void setOnItemChildClickListener(final OnItemChildClickListener listener) {
        super.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemChildClick(adapter, view, position);
                // Passes the position, not the letter; the receiver maps it to a letter itself.
                answer.setAnswert(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, QInfoList.OptionListBean item) {
        // The layout position picks the letter: position 0 gives A and position 2 gives C, so the
        // order of options in data fixes their letters.
        String letter = OptionUtils.numberToLetter(String.valueOf(helper.getLayoutPosition()));
        helper.setText(R.id.tev_option_letter, letter);
        helper.setText(R.id.tev_option_content, item.getOptionContent());
        // Registers lay_option so that the overridden child-click listener sees its taps.
        helper.addOnClickListener(R.id.lay_option);
        // Multi-select (type 2) holds several letters; the other types hold exactly one.
        boolean chosen = stuAnswer != null && (quType == 2 ? stuAnswer.contains(letter) : stuAnswer.equals(letter));
        // Example: after submit, with B marked right and C chosen, B gets question_option_right, C
        // gets question_option_wrong and the others stay white.
        int color = R.color.white;
        if ("2".equals(isSubmit)) {
            if (item.getWhetherRightKey() == 1) {
                color = R.color.question_option_right;
            } else if (chosen) {
                color = R.color.question_option_wrong;
            }
        } else if (chosen) {
            color = R.color.question_option_chosen;
        }
        helper.setBackgroundColor(R.id.lay_option, ContextCompat.getColor(context, color));
    }
}
