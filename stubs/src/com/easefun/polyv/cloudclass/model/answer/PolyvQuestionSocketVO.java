/*
 * Stand-in for the Polyv live SDK (quiz answer), served by no registry here.
 */
package com.easefun.polyv.cloudclass.model.answer;

/** A student's answer to a quiz, as it goes over the chat socket. */
public class PolyvQuestionSocketVO {
    private final String EVENT = "ANSWER_TEST_QUESTION";
    private final String option;
    private final String nick;
    private final String questionId;
    private final String roomId;
    private final String userId;

    public PolyvQuestionSocketVO(String option, String nick, String questionId, String roomId, String userId) {
        this.option = option;
        this.nick = nick;
        this.questionId = questionId;
        this.roomId = roomId;
        this.userId = userId;
    }
}
