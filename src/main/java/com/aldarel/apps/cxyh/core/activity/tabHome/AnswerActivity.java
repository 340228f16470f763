/*
 * Runs a true/false quiz as a stack of swipe cards: loadAnswer fetches the questions and turns
 * each into a card in cardModes, which backs the adapter. A left swipe means "false" and a right
 * swipe "true". The fling listener compares the direction with each question's isAnswer flag, adds
 * its score, and records an AnswerResult for the question at currentIndex. When one card remains,
 * a summary card is appended; once the last question leaves, showFinalCard fills in the real
 * totals and submitAnswer posts them with the recorded results. The flags finished, done,
 * reviewing, cardAnswered and submitCalled carry this progress between callbacks.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.client.android.R;

import com.alibaba.fastjson.JSON;
import com.aldarel.apps.cxyh.bean.AnswerDetailBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.flingswipe.SwipeFlingAdapterView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Receives onGiveUp from the adapter when a card is skipped without an answer.
 */
public class AnswerActivity extends BaseActivity implements AnswerAdapter.GiveUpListener {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.frame)
    SwipeFlingAdapterView mFrame;
    @BindView(R.id.fl_left)
    FrameLayout mFlLeft;
    @BindView(R.id.fl_right)
    FrameLayout mFlRight;
    private AnswerAdapter adapter;
    /**
     * Backing list handed to the adapter; the code treats index 0 as the top card, so each swipe
     * removes element 0.
     */
    private List<AnswerCardMode> cardModes = new ArrayList<>();
    /**
     * Holds one entry per handled question, sent as answerInfo and cleared after a successful
     * submit.
     */
    private List<AnswerResult> answerResults = new ArrayList<>();
    private String hint;
    private String title;
    /**
     * Set when the summary card is appended, which happens when only one question card is left.
     */
    private boolean finished = false;
    /**
     * Set once the last question card is removed, so later exits go to the summary branch and
     * scroll effects stop.
     */
    private boolean done = false;
    /**
     * Lets the last question be scored only once when exits arrive in the done state.
     */
    private boolean reviewing = false;
    /**
     * Set by onGiveUp just before the forced left swipe, so that swipe is not scored as a "false"
     * answer.
     */
    private boolean cardAnswered = false;
    /**
     * Index into answerDetail's question list for the card on top; it advances on each exit until
     * done is set.
     */
    private int currentIndex = 0;
    private int correctCount;
    private double score;
    /**
     * Keeps the result from being submitted twice; a failed request resets it so a later
     * showFinalCard can retry.
     */
    private boolean submitCalled = false;
    private AnswerDetailBean answerDetail;

    @OnClick({R.id.iv_close, R.id.fl_left, R.id.fl_right})
    public void onViewClicked(View view) {
        // The side buttons drive the same swipe path as a drag, so scoring happens in the fling
        // listener, not here.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.fl_left:
                mFrame.getTopCardListener().selectLeft();//Nah!
                break;
            case R.id.fl_right:
                mFrame.getTopCardListener().selectRight();//Yes!
                break;
        }
    }

    /**
     * Full-screen dimmed overlay; tapping its background image dismisses it, as does touching
     * outside.
     */
    private void showGuideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.translucent_dialog);
        View view = View.inflate(this, R.layout.dialog_guide, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // Attributes are changed after show(), and the new size is applied by setAttributes at the
        // end.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.75f;
        int width = ScreenUtil.getScreenWidth(this);
        int height = ScreenUtil.getScreenHeight(this);
        layoutParams.width = width;
        layoutParams.height = height;
        dialog.getWindow().setAttributes(layoutParams);

        view.findViewById(R.id.iv_bg).setOnClickListener(v -> dialog.dismiss());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initEvent() {
        // The adapter starts empty; cards arrive asynchronously from loadAnswer.
        adapter = new AnswerAdapter(this, null);
        adapter.setGiveUpListener(this);
        mFrame.setAdapter(adapter);
        setupFlingListener();
        loadAnswer();
        // The guide shows only on the first launch because the flag is written right after the
        // first display.
        boolean firstShow = (boolean) SpManager.getInstance(this).get("FIRST_SHOW", false);
        if (!firstShow) {
            showGuideDialog();
            SpManager.getInstance(this).put("FIRST_SHOW", true);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onGiveUp(int position) {
        cardAnswered = true;
        mFrame.getTopCardListener().selectLeft();
        recordUnanswered();
    }

    private void loadAnswer() {
        retrofitLoader.getAnswer(this, new RxCallBack<AnswerDetailBean>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onNext(AnswerDetailBean bean) {
                // Drops the response if the user has already left the screen.
                if (isFinishing()) return;
                if (bean != null) {
                    answerDetail = bean;
                    int questionSize = bean.getQuestionList().size();
                    if (questionSize > 0) {
                        for (int i = 0; i < questionSize; i++) {
                            //增加测试数据
                            int currentPopulation = (int) (Math.random() * 1000 + 1);
                            // Cards are numbered from 1, so the third question shows as
                            // "3.<question text>".
                            cardModes.add(new AnswerCardMode(String.format("此问题%d人回答过", currentPopulation), String.format("%d.%s", i + 1, bean.getQuestionList().get(i).getQuestion()),
                                    "本问题由示例车主提供", "左滑“错误” 右滑“正确”", false, 0));
                        }
                    }
                    adapter.setAnswerCards(cardModes);
                    mTvTitle.setText(String.format("题目(%d)", cardModes.size()));
                    title = bean.getTitle();
                    // An answerFlag of 0 shows the blocking dialog whose OK button closes the
                    // screen.
                    if (bean.getAnswerFlag() == 0) {
                        showResultDialog(title);
                    }
                    hint = bean.getHint();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void setupFlingListener() {
        mFrame.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {

            @SuppressLint("DefaultLocale")
            @Override
            public void removeFirstCard() {
                // Keeps cardModes in step with the view, since the card just swiped is element 0.
                cardModes.remove(0);
                adapter.notifyDataSetChanged();
                // Once the summary card is appended, the counter shows 0 instead of counting it.
                mTvTitle.setText(String.format("题目(%d)", finished ? 0 : cardModes.size()));
                // A removal after finished is set means the last question has left; from here on
                // the buttons are hidden and done routes exits to the summary branch.
                if (finished) {
                    done = true;
                    mFlLeft.setVisibility(View.INVISIBLE);
                    mFlRight.setVisibility(View.INVISIBLE);
                }
                // Resets the button enlargement applied during the drag in onScroll.
                mFlLeft.setScaleX(1);
                mFlLeft.setScaleY(1);
                mFlRight.setScaleX(1);
                mFlRight.setScaleY(1);
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // Before done, a left exit scores the question when its isAnswer is false. A
                // given-up card (cardAnswered) is neither scored nor recorded, and the flag is
                // cleared for the next card.
                if (!done) {
                    if (answerDetail != null && !cardAnswered) {
                        if (!answerDetail.getQuestionList().get(currentIndex).isAnswer()) {
                            //choose no
                            score += answerDetail.getQuestionList().get(currentIndex).getScore();
                            correctCount++;
                        }
                        recordAnswer();
                    }
                    cardAnswered = false;
                    currentIndex++;
                } else {
                    // In the done state the exiting card is the last question, still at
                    // currentIndex because the index is not advanced here; reviewing limits
                    // scoring to the first such exit.
                    if (!reviewing) {//左
                        reviewing = true;
                        if (!cardAnswered) {
                            if (!answerDetail.getQuestionList().get(currentIndex).isAnswer()) {
                                //choose no
                                score += answerDetail.getQuestionList().get(currentIndex).getScore();
                                correctCount++;
                            }
                            recordAnswer();
                        }
                    }
                    // Each exit in the done state rebuilds the summary card; the submission inside
                    // is still guarded by submitCalled.
                    showFinalCard();
                }
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                // Mirrors the left branch: a right exit is correct when isAnswer is true, and
                // cardAnswered is not checked.
                if (!done) {
                    if (answerDetail != null) {
                        if (answerDetail.getQuestionList().get(currentIndex).isAnswer()) {
                            //choose yes
                            score += answerDetail.getQuestionList().get(currentIndex).getScore();
                            correctCount++;
                        }
                        recordAnswerOnSwipe();
                    }
                    currentIndex++;
                } else {
                    if (!reviewing) {//右
                        reviewing = true;
                        if (answerDetail.getQuestionList().get(currentIndex).isAnswer()) {
                            //choose yes
                            score += answerDetail.getQuestionList().get(currentIndex).getScore();
                            correctCount++;
                        }
                        recordAnswerOnSwipe();
                    }
                    showFinalCard();
                }
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // Fires when one card remains and appends the summary card so the stack does not
                // run empty; "*" placeholders stand in unless reviewing already holds the totals.
                if (itemsInAdapter == 1) {
                    finished = true;
                    String contentString = "答题已结束！您一共答对*道题，共获得*分!";
                    if (reviewing) {
                        contentString = String.format("答题已结束！您一共答对%d道题，共获得%s分!", correctCount, TTUtil.formatPrice(score + ""));
                    }
                    cardModes.add(new AnswerCardMode("示例币可用于商城兑换商品", contentString,
                            hint, title, true, reviewing ? (TTUtil.formatPrice(score + "")).length() : 1));
                    adapter.setAnswerCards(cardModes);
                }
            }

            @Override
            public void onScroll(float progress) {
                // The summary card has no yes/no stamps, so drags over it are ignored.
                if (done) {
                    return;
                }
                try {
                    View view = mFrame.getSelectedView();
                    //可以控制view透明度
                    view.findViewById(R.id.item_stackPanlBtnYes).setAlpha(progress > 0.4 ? progress : 0);
                    view.findViewById(R.id.item_stackPanlBtnNo).setAlpha(progress < 0 ? -progress : 0);
                    if (progress == 0) {
                        mFlLeft.setScaleX(1);
                        mFlLeft.setScaleY(1);
                        mFlRight.setScaleX(1);
                        mFlRight.setScaleY(1);
                    }
                    if (progress < 0) {
                        float refP = progress < 0 ? -progress : 0;
                        // Grows the matching button by up to 10%; for example, progress -0.5 gives
                        // scale 1.05.
                        mFlLeft.setScaleX((float) (1 + refP * 0.1));
                        mFlLeft.setScaleY((float) (1 + refP * 0.1));
                    }
                    if (progress > 0) {
                        float refP = progress > 0 ? progress : 0;
                        mFlRight.setScaleX((float) (1 + refP * 0.1));
                        mFlRight.setScaleY((float) (1 + refP * 0.1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示最后一张卡片
     */
    @SuppressLint("DefaultLocale")
    private void showFinalCard() {
        //remove the first card position start 0
        cardModes.remove(0);
        // Replaces the placeholder summary with one carrying the final correctCount and score.
        cardModes.add(new AnswerCardMode("示例币可用于商城兑换商品", String.format("答题已结束！您一共答对%d道题，共获得%s分!",
                correctCount, TTUtil.formatPrice(score + "")),
                hint, title, true, (TTUtil.formatPrice(score + "")).length()));
        adapter.setAnswerCards(cardModes);
        if (!submitCalled) {
            submitCalled = true;
            submitAnswer();
        }
    }

    /**
     * Recorded after a give-up as answer "0" with score "0", the same values as a wrong answer.
     */
    private void recordUnanswered() {
        String questionId = answerDetail.getQuestionList().get(currentIndex).getId();
        String answer = "0";//未回答
        String score = "0";
        AnswerResult answerResult = new AnswerResult(questionId, score, answer);
        answerResults.add(answerResult);
    }

    private void recordAnswer() {
        // For a left swipe the stored answer is "1" when correct (isAnswer false) and "0"
        // otherwise; only correct answers carry the question's score.
        int answer = answerDetail.getQuestionList().get(currentIndex).isAnswer() ? 0 : 1;
        String questionId = answerDetail.getQuestionList().get(currentIndex).getId();
        String score = answer == 0 ? "0" : TTUtil.formatPrice(answerDetail.getQuestionList().get(currentIndex).getScore() + "");
        AnswerResult answerResult = new AnswerResult(questionId, score, answer + "");
        answerResults.add(answerResult);
    }

    private void recordAnswerOnSwipe() {//右
        // For a right swipe "1" means correct (isAnswer true), so a true question worth 5 is
        // stored as "1" with 5 formatted by formatPrice.
        int answer = answerDetail.getQuestionList().get(currentIndex).isAnswer() ? 1 : 0;
        String questionId = answerDetail.getQuestionList().get(currentIndex).getId();
        String score = answer == 0 ? "0" : TTUtil.formatPrice(answerDetail.getQuestionList().get(currentIndex).getScore() + "");
        AnswerResult answerResult = new AnswerResult(questionId, score, answer + "");
        answerResults.add(answerResult);
    }

    private void submitAnswer() {
        // score is a JSON array of [formatted total score, number of questions, correct count]
        // built with Gson, while answerInfo is serialised with fastjson.
        String[] scores = new String[3];
        scores[0] = TTUtil.formatPrice(score + "");
        scores[1] = answerDetail.getQuestionList().size() + "";
        scores[2] = correctCount + "";
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Gson gson = new Gson();
        map.put("score", gson.toJson(scores));
        map.put("answerInfo", JSON.toJSONString(answerResults));
        retrofitLoader.submitAnswer(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                submitCalled = true;
                // Clearing the results after success keeps a later submit from resending them.
                answerResults.clear();
            }

            @Override
            public void onError(Throwable e) {
                // Clearing the flag allows a retry on the next showFinalCard; error code 80003
                // also closes the screen after the toast.
                submitCalled = false;
                if (e instanceof ApiException) {
                    ApiException apiException = ((ApiException) e);
                    int code = apiException.getErrorCode();
                    ToastUtil.showToastWithDuration(AnswerActivity.this, apiException.getMsg(), ToastUtil.duration);
                    if (code == 80003) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Non-cancellable dialog at 4/5 of the screen width whose only exit is OK, which finishes the
     * activity; the given title replaces the layout's text only when non-empty.
     */
    private void showResultDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.translucent_dialog);
        View view = View.inflate(this, R.layout.dialog_answer_none, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        int width = ScreenUtil.getScreenWidth(this);
        layoutParams.width = width * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //点确定按钮
        tvOk.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });
    }
}
