/*
 * Feeds a list view with answer cards from AnswerCardMode objects, inflating item_answer rows and
 * reusing them through a ViewHolder stored as each row's tag. Each row shows the card's title,
 * answer, remark and subtitle. For a given-up card the container is made invisible and part of the
 * answer is tinted, counted back from its end. Tapping a row's container reports its position to
 * an optional GiveUpListener. setAnswerCards swaps in a new list and redraws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {
    public Context context;
    public List<AnswerCardMode> answerCards;
    public GiveUpListener giveUpListener;

    public AnswerAdapter(Context context, List<AnswerCardMode> answerCards) {
        this.context = context;
        this.answerCards = answerCards;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return answerCards == null ? 0 : answerCards.size();
    }

    @Override
    public Object getItem(int position) {
        return answerCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when setAnswerCards replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its child views cached in a holder kept as the tag; a
        // recycled row skips the findViewById lookups.
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params, while
            // the list itself attaches the row.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_answer, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.card_title);
            holder.answer = convertView.findViewById(R.id.card_answer);
            holder.remark = convertView.findViewById(R.id.card_remark);
            holder.subtitle = convertView.findViewById(R.id.card_subtitle);
            holder.container = convertView.findViewById(R.id.card_container);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        boolean isGivenUp = answerCards.get(position).isGivenUp();
        // INVISIBLE rather than GONE keeps the container's space, so given-up rows keep their
        // height.
        holder.container.setVisibility(isGivenUp ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(answerCards.get(position).getTitle());
        if (!isGivenUp) {
            holder.answer.setText(answerCards.get(position).getAnswer());
        }
        if (isGivenUp) {
            int length = answerCards.get(position).getSpanLength();
            String answer = answerCards.get(position).getAnswer();
            SpannableStringBuilder styledString = new SpannableStringBuilder(answer);
            // The tint ends two characters before the end of the answer and covers spanLength
            // characters. For example, answer "abcdefgh" (length 8) with spanLength 3 gives start
            // 8-2-3=3 and end 6, so indices 3 to 5 are coloured. The answer must be non-null, and
            // spanLength+2 must not exceed its length, or setSpan throws.
            styledString.setSpan(new ForegroundColorSpan(0xFF2657F5),
                    answer.length() - 2 - length,
                    answer.length() - 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.answer.setText(styledString);
        }
        holder.remark.setText(answerCards.get(position).getRemark());
        holder.subtitle.setText(answerCards.get(position).getSubtitle());

        // A new listener is set on every bind, capturing this bind's position, so a recycled row
        // reports its current position. The listener field is read at click time, so it can be set
        // after binding.
        holder.container.setOnClickListener(v -> {
            if (giveUpListener != null) {
                giveUpListener.onGiveUp(position);
            }
        });

        return convertView;
    }

    public void setGiveUpListener(GiveUpListener giveUpListener) {
        this.giveUpListener = giveUpListener;
    }

    public void setAnswerCards(List<AnswerCardMode> answerCards){
        this.answerCards = answerCards;
        // Makes the list rebind every visible row against the new list.
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView title;
        public TextView answer;
        public TextView remark;
        public TextView subtitle;

        public LinearLayout container;
    }

    public interface GiveUpListener{
        void onGiveUp(int position);
    }
}
