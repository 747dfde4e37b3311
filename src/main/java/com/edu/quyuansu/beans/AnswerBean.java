package com.edu.quyuansu.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * A quiz of the live class as the chat sends it (GET_TEST_QUESTION_CONTENT): single choice ("R") or
 * multiple choice ("C") with up to five options, the right answer, and the student's answer once
 * chosen. Answers are the option letters, A to E, in that order.
 */
public class AnswerBean {
    public static final int KEY_A = 1;
    public static final int KEY_B = 2;
    public static final int KEY_C = 3;
    public static final int KEY_D = 4;
    public static final int KEY_E = 5;
    /**
     * Maps an option number to its letter, e.g. KEY_C = 3 gives "C". Numbers outside 1 to 5 give
     * null.
     */
    public static final Map<Integer, String> ANSWER_MAP = new HashMap<>();

    static {
        ANSWER_MAP.put(KEY_A, "A");
        ANSWER_MAP.put(KEY_B, "B");
        ANSWER_MAP.put(KEY_C, "C");
        ANSWER_MAP.put(KEY_D, "D");
        ANSWER_MAP.put(KEY_E, "E");
    }

    private String type;
    private String questionId;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String answer;
    /**
     * This is the only field with a setter. The others cannot be changed through this class.
     */
    private String answerId;

    public String getType() {
        return type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
