/*
 * Shows a single-choice ("R") or multi-choice ("C") question, turns the checked options into an
 * answer id on the held AnswerBean, and later shows whether an answer matched. setAnswerBean
 * resets the option widgets for the bean's type. A click on the commit image is routed through
 * AnswerViewLayout_ViewBinding to onClick, which asks collectAnswer for the filled bean and hands
 * it to the listener. showResult then hides the options and commit button and shows either the
 * correct or the wrong panel. The view fields have package access so the binding class can assign
 * them after inflation.
 */
package com.edu.quyuansu.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.R;
import com.edu.quyuansu.beans.AnswerBean;

/**
 * The bean given to setAnswerBean is the one collectAnswer writes into and returns, so the
 * listener receives the caller's own object with its answer id changed.
 */
public class AnswerViewLayout extends FrameLayout {

    TextView textAnswerTitle;

    RadioButton radioA;
    RadioButton radioB;
    RadioButton radioC;
    RadioButton radioD;
    RadioButton radioE;
    RadioGroup radioGroup;

    CheckBox checkA;
    CheckBox checkB;
    CheckBox checkC;
    CheckBox checkD;
    CheckBox checkE;
    LinearLayout checkLayout;

    LinearLayout correctLayout;
    LinearLayout errorLayout;
    TextView textResult;
    TextView textCorrect;
    TextView textError;
    ImageView imageCommit;

    private AnswerBean answerBean;
    private OnSendResultListener resultListener;

    public AnswerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public AnswerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so both shorter constructors end in the three-argument one
        // and inflate the layout exactly once.
        this(context, attrs, -1);
    }

    public AnswerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation adds the layout as children of this FrameLayout. It has to come before
        // ButterKnife.bind, which looks the option and result views up among those children.
        View.inflate(getContext(), R.layout.layout_answer_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Only the commit image is handled. With no listener set a click does nothing, not even the
     * "no answer selected" toast.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_commit:
                if (resultListener != null) {
                    if (collectAnswer() == null) {
                        ToastUtil.INSTANCE.showToast(getContext(), "您没有选择要提交的答案");
                    } else {
                        // collectAnswer runs a second time here to get the value passed on; with
                        // the checked state unchanged it writes the same id into the same bean.
                        resultListener.onSendResult(collectAnswer());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null bean is stored, but updateOptions returns at once, so the widgets keep the previous
     * question's state and a later commit only shows the toast.
     */
    public void setAnswerBean(AnswerBean answerBean) {
        this.answerBean = answerBean;
        updateOptions(answerBean);
    }

    public void setOnSendResultCallback(OnSendResultListener listener) {
        resultListener = listener;
    }

    /**
     * Resets the view for a new question: clears the result panels, shows the commit button,
     * unchecks every option and shows it again, then hides the options with a null text.
     */
    private void updateOptions(AnswerBean answerBean) {
        if (answerBean == null) {
            return;
        }
        errorLayout.setVisibility(GONE);
        correctLayout.setVisibility(GONE);
        imageCommit.setVisibility(VISIBLE);

        // For a type other than "R" or "C", only the result panels are hidden and the commit
        // button shown; both option groups keep their earlier visibility.
        if ("R".equals(answerBean.getType())) {
            radioGroup.setVisibility(VISIBLE);
            checkLayout.setVisibility(GONE);

            radioA.setChecked(false);
            radioB.setChecked(false);
            radioC.setChecked(false);
            radioD.setChecked(false);
            radioE.setChecked(false);
            radioA.setVisibility(VISIBLE);
            radioB.setVisibility(VISIBLE);
            radioC.setVisibility(VISIBLE);
            radioD.setVisibility(VISIBLE);
            radioE.setVisibility(VISIBLE);

            // Only a null option hides its button; an option with any non-null text, even an empty
            // one, stays visible.
            if (answerBean.getOption1() == null) {
                radioA.setVisibility(GONE);
            }

            if (answerBean.getOption2() == null) {
                radioB.setVisibility(GONE);
            }

            if (answerBean.getOption3() == null) {
                radioC.setVisibility(GONE);
            }

            if (answerBean.getOption4() == null) {
                radioD.setVisibility(GONE);
            }

            if (answerBean.getOption5() == null) {
                radioE.setVisibility(GONE);
            }
        } else if ("C".equals(answerBean.getType())) {
            radioGroup.setVisibility(GONE);
            checkLayout.setVisibility(VISIBLE);

            checkA.setChecked(false);
            checkB.setChecked(false);
            checkC.setChecked(false);
            checkD.setChecked(false);
            checkE.setChecked(false);
            checkA.setVisibility(VISIBLE);
            checkB.setVisibility(VISIBLE);
            checkC.setVisibility(VISIBLE);
            checkD.setVisibility(VISIBLE);
            checkE.setVisibility(VISIBLE);

            if (answerBean.getOption1() == null) {
                checkA.setVisibility(GONE);
            }

            if (answerBean.getOption2() == null) {
                checkB.setVisibility(GONE);
            }

            if (answerBean.getOption3() == null) {
                checkC.setVisibility(GONE);
            }

            if (answerBean.getOption4() == null) {
                checkD.setVisibility(GONE);
            }

            if (answerBean.getOption5() == null) {
                checkE.setVisibility(GONE);
            }
        }
    }

    /**
     * Writes the chosen option id into the held bean and returns that same object, not a copy.
     * Returns null when there is no bean, the type is unknown or no option is chosen.
     */
    private AnswerBean collectAnswer() {
        if (answerBean == null) {
            return null;
        }

        if ("R".equals(answerBean.getType())) {
            // The checks run from A to E and the first checked one wins. Inside the RadioGroup
            // normally only one button can be checked.
            if (radioA.isChecked()) {
                answerBean.setAnswerId(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_A));
                return answerBean;
            } else if (radioB.isChecked()) {
                answerBean.setAnswerId(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_B));
                return answerBean;
            } else if (radioC.isChecked()) {
                answerBean.setAnswerId(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_C));
                return answerBean;
            } else if (radioD.isChecked()) {
                answerBean.setAnswerId(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_D));
                return answerBean;
            } else if (radioE.isChecked()) {
                answerBean.setAnswerId(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_E));
                return answerBean;
            }
            // With no radio checked nothing is returned, so the "no answer selected" toast shows.
            return null;
        } else if ("C".equals(answerBean.getType())) {
            // Ids are joined in A to E order with no separator. With nothing checked nothing is
            // returned, so the "no answer selected" toast shows.
            StringBuffer answer = new StringBuffer();
            // Example: with B and D checked, the id becomes the mapped id for B followed directly
            // by the mapped id for D.
            if (checkA.isChecked()) {
                answer.append(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_A));
            }
            if (checkB.isChecked()) {
                answer.append(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_B));
            }
            if (checkC.isChecked()) {
                answer.append(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_C));
            }
            if (checkD.isChecked()) {
                answer.append(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_D));
            }
            if (checkE.isChecked()) {
                answer.append(AnswerBean.ANSWER_MAP.get(AnswerBean.KEY_E));
            }
            // The id is written before the emptiness check, so after a commit with nothing checked
            // the bean holds an empty id even though null is returned.
            answerBean.setAnswerId(answer.toString());
            return answer.length() == 0 ? null : answerBean;
        }
        return null;
    }

    /**
     * Options and the commit button are hidden before the null check, so even with a null answer
     * or user the question can't be committed again.
     */
    public void showResult(String answer, String user) {
        checkLayout.setVisibility(GONE);
        radioGroup.setVisibility(GONE);
        imageCommit.setVisibility(GONE);
        if (answer == null || user == null) {
            return;
        }
        // Uses exact string equality, so the caller's two strings must use the same ids and the
        // same order for a match.
        if (answer.equals(user)) {
            correctLayout.setVisibility(VISIBLE);
            errorLayout.setVisibility(GONE);

            // On a match only the correct answer text is set; the wrong-answer texts keep whatever
            // they held before.
            textResult.setText(answer);
        } else {
            correctLayout.setVisibility(GONE);
            errorLayout.setVisibility(VISIBLE);

            textCorrect.setText(answer);
            textError.setText(user);
        }
    }

    /**
     * Called from onClick with the bean after collectAnswer has set its answer id; it is never
     * called with null.
     */
    public interface OnSendResultListener {
        void onSendResult(AnswerBean answerBean);
    }
}
