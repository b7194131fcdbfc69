/*
 * Holds one four-option question as public string fields, which the constructor stores exactly as
 * given, without checks.
 */
package ui;

/**
 * One question of set setId. correctAns is the text of the right option.
 */
public class QuestionItem {
    public String id;
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String correctAns;
    public String setId;

    /**
     * Arguments go in this order: id, question text, options A to D, correct answer, set id. All
     * of them are strings, so a wrong order still compiles.
     */
    public QuestionItem(String id, String question, String optionA, String optionB, String optionC, String optionD, String correctAns, String setId) {
        this.id = id;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAns = correctAns;
        this.setId = setId;
    }
}
