/*
 * Holds a question and an answer that may arrive either as a single value or as a list; getAnswer
 * flattens either form to text.
 */
package com.solsatia.krafttopia.domain.models.beans;

import java.util.List;

import lombok.Builder;

@Builder
public class QuestionBean {
    private String question;
    private Object answer;

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * A list answer becomes one line per item, each prefixed with ". ": ["a", "b"] gives ". a\n.
     * b" once trim drops the last newline. Any other value uses its toString, so answer must be
     * non-null.
     */
    public String getAnswer() {
        if (answer instanceof List) {
            List pointAnswers = (List) answer;
            StringBuilder builder = new StringBuilder();
            for (Object answer : pointAnswers) {
                builder.append(". ").append(answer.toString()).append("\n");
            }
            return builder.toString().trim();
        } else {
            return answer.toString();
        }

    }
}
