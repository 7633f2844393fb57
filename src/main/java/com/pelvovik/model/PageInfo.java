/*
 * Groups one page's Scene with the plain and template texts shown on it. The lists are created
 * with the page and never replaced. The add methods append a whole list, and the getters hand out
 * the live lists, so a caller's changes go straight into the page.
 */
package com.pelvovik.model;

import com.alvaza.models.Scene;

import java.util.ArrayList;

/**
 * A page of a book video: its scene and the texts bound to it.
 */
public class PageInfo {
    private final Scene scene;
    private final ArrayList<WordInfoExt> wordList = new ArrayList<>();
    private final ArrayList<WordTemplateInfo> wordTemplateList = new ArrayList<>();

    public PageInfo(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public void addWordList(ArrayList<WordInfoExt> list) {
        wordList.addAll(list);
    }

    public ArrayList<WordInfoExt> getWordList() {
        return wordList;
    }

    public void addWordTemplateList(ArrayList<WordTemplateInfo> list) {
        wordTemplateList.addAll(list);
    }

    public ArrayList<WordTemplateInfo> getWordTemplateList() {
        return wordTemplateList;
    }
}
