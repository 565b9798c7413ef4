/*
 * Mutable holder for one event, bundling question text, correct and wrong answers, feedback text
 * and flags, several answer lists, nested quiz, subject and card data, a sub flow, a URL and both
 * an int and a string type. Every field starts as null, false or -1. A field changes only through
 * its setter or by direct access, because some fields are public and others package-private.
 * Getters return the stored references, so lists are shared with whoever set them. No method
 * checks or links one field against another, so which fields count for a given event is left to
 * the code that reads them.
 */
package com.octo.learnerapp.model;

import java.util.ArrayList;
import java.util.List;

public class EventModel {
    /**
     * This field and the other public ones, such as isAnimation, arrayList and the boolean flags,
     * can be written without their setters, so watching setter calls does not reveal every change.
     */
    public String eventTitle = null;
    public boolean isAnimation = false;
    /**
     * Null by default, and setArrayList stores the caller's list as is.
     */
    public ArrayList<CardItemModel> arrayList = null;
    public boolean isFeedBack = false;
    /**
     * Package-private, unlike the public isFeedBack, so only classes in the model package can
     * bypass isFeedbackCode and setFeedbackCode.
     */
    boolean feedbackCode = false;
    boolean feedbackLoading = false;
    /**
     * This list and the other private ones (fillBlanks, posAnsArray, responseArray, pId) can be
     * reached only through their accessors.
     */
    private List<String> engAnsArray = null;
    public boolean isHeight = false;
    private List<QuizModel> fillBlanks = null;
    ArrayList<SubjectsModel> info = null;
    private String key = null;
    public boolean isPlayed = false;
    private List<String> posAnsArray = null;
    /**
     * question and question1 are separate strings with separate accessors, and neither falls back
     * to the other.
     */
    String question = null;
    String question1 = null;
    private List<ResponseArray> responseArray = null;
    public boolean isSecondHeight = false;
    public boolean isSlide = false;
    /**
     * Nested flow reference that stays null unless setSubFlow is called.
     */
    SubFlow subFlow = null;
    String typeStr = null;
    private List<String> pId = null;
    String correctAnswer = null;
    String feedback = null;
    /**
     * Boxed Integer defaulting to -1, so setPost or setPre can store null, and a caller that
     * unboxes it would then get a NullPointerException.
     */
    Integer post = -1;
    Integer pre = -1;
    String qualifier = null;
    String validation = null;
    String variant = null;
    String wrongAnswer = null;
    /**
     * Numeric type kept apart from typeStr; they start at -1 and null, and neither is derived from
     * the other.
     */
    int type = -1;
    String url = null;

    public ArrayList<CardItemModel> getArrayList() {
        return this.arrayList;
    }

    public String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public List<String> getEngAnsArray() {
        return this.engAnsArray;
    }

    public String getEventTitle() {
        return this.eventTitle;
    }

    public String getFeedback() {
        return this.feedback;
    }

    public List<QuizModel> getFillBlanks() {
        return this.fillBlanks;
    }

    public ArrayList<SubjectsModel> getInfo() {
        return this.info;
    }

    public String getKey() {
        return this.key;
    }

    public List<String> getPosAnsArray() {
        return this.posAnsArray;
    }

    public Integer getPost() {
        return this.post;
    }

    public Integer getPre() {
        return this.pre;
    }

    public String getQualifier() {
        return this.qualifier;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getQuestion1() {
        return this.question1;
    }

    public List<ResponseArray> getResponseArray() {
        return this.responseArray;
    }

    public SubFlow getSubFlow() {
        return this.subFlow;
    }

    public int getType() {
        return this.type;
    }

    public String getTypeStr() {
        return this.typeStr;
    }

    public String getUrl() {
        return this.url;
    }

    public String getValidation() {
        return this.validation;
    }

    public String getVariant() {
        return this.variant;
    }

    public String getWrongAnswer() {
        return this.wrongAnswer;
    }

    /**
     * The accessors keep the field's lowercase p, as getpId and setpId.
     */
    public List<String> getpId() {
        return this.pId;
    }

    public boolean isAnimation() {
        return this.isAnimation;
    }

    /**
     * Reads the public isFeedBack flag, which is a different field from feedbackCode behind
     * isFeedbackCode.
     */
    public boolean isFeedBack() {
        return this.isFeedBack;
    }

    public boolean isFeedbackCode() {
        return this.feedbackCode;
    }

    public boolean isFeedbackLoading() {
        return this.feedbackLoading;
    }

    public boolean isHeight() {
        return this.isHeight;
    }

    public boolean isPlayed() {
        return this.isPlayed;
    }

    public boolean isSecondHeight() {
        return this.isSecondHeight;
    }

    public boolean isSlide() {
        return this.isSlide;
    }

    public void setAnimation(boolean isAnimation) {
        this.isAnimation = isAnimation;
    }

    public void setArrayList(ArrayList<CardItemModel> arrayList) {
        this.arrayList = arrayList;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setEngAnsArray(List<String> engAnsArray) {
        this.engAnsArray = engAnsArray;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    /**
     * Sets the boolean isFeedBack, whereas setFeedback below sets the feedback text; the two names
     * differ only in the case of one letter.
     */
    public void setFeedBack(boolean isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFeedbackCode(boolean feedbackCode) {
        this.feedbackCode = feedbackCode;
    }

    public void setFeedbackLoading(boolean feedbackLoading) {
        this.feedbackLoading = feedbackLoading;
    }

    public void setFillBlanks(List<QuizModel> fillBlanks) {
        this.fillBlanks = fillBlanks;
    }

    /**
     * isHeight and isSecondHeight are separate flags, and nothing here stops both from being true.
     */
    public void setHeight(boolean isHeight) {
        this.isHeight = isHeight;
    }

    public void setInfo(ArrayList<SubjectsModel> info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlayed(boolean isPlayed) {
        this.isPlayed = isPlayed;
    }

    public void setPosAnsArray(List<String> posAnsArray) {
        this.posAnsArray = posAnsArray;
    }

    public void setPost(Integer post) {
        this.post = post;
    }

    public void setPre(Integer pre) {
        this.pre = pre;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public void setResponseArray(List<ResponseArray> responseArray) {
        this.responseArray = responseArray;
    }

    public void setSecondHeight(boolean isSecondHeight) {
        this.isSecondHeight = isSecondHeight;
    }

    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

    public void setSubFlow(SubFlow subFlow) {
        this.subFlow = subFlow;
    }

    /**
     * Changes only the int type and leaves typeStr untouched.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setWrongAnswer(String wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    public void setpId(List<String> pId) {
        this.pId = pId;
    }
}
