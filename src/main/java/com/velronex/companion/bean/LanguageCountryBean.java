package com.velronex.companion.bean;

/**
 * One row of the language or country list: its text, whether it is selected, and its type (1 for
 * a country, 2 for a language).
 */
public class LanguageCountryBean {
    private String content;
    private boolean selected;
    private int type;

    public LanguageCountryBean(String content, boolean selected, int type) {
        this.content = content;
        this.selected = selected;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
