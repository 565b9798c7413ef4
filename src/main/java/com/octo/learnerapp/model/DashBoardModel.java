/*
 * Holds one dashboard entry: an int type plus an optional carousel list and grammar, mistakes,
 * quiz and wordset state objects. Each starts as null, or -1 for type, until its setter assigns
 * it. Getters hand back the stored references directly, so a list passed to setCarousels is shared
 * with the caller and not copied here.
 */
package com.octo.learnerapp.model;

import java.util.List;

public class DashBoardModel {
    /**
     * Package-private with a default of -1, so other classes in the model package can read or
     * write it without the accessors.
     */
    int type = -1;
    /**
     * Null rather than empty until set, so callers must check before iterating.
     */
    private List<Carousel> carousels = null;
    private GrammarState grammarState = null;
    private MistakesState mistakesState = null;
    private QuizState quizState = null;
    private WordsetState wordsetState = null;

    public List<Carousel> getCarousels() {
        return this.carousels;
    }

    public GrammarState getGrammarState() {
        return this.grammarState;
    }

    public MistakesState getMistakesState() {
        return this.mistakesState;
    }

    public QuizState getQuizState() {
        return this.quizState;
    }

    public int getType() {
        return this.type;
    }

    public WordsetState getWordsetState() {
        return this.wordsetState;
    }

    public void setCarousels(List<Carousel> carousels) {
        this.carousels = carousels;
    }

    public void setGrammarState(GrammarState grammarState) {
        this.grammarState = grammarState;
    }

    public void setMistakesState(MistakesState mistakesState) {
        this.mistakesState = mistakesState;
    }

    public void setQuizState(QuizState quizState) {
        this.quizState = quizState;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordsetState(WordsetState wordsetState) {
        this.wordsetState = wordsetState;
    }
}
