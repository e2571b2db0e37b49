package app.model;

import java.util.Locale;

/**
 * One row of the language or country picker. type is 1 for a country, which carries its country
 * code, and 2 for a language, which carries its locale and its position in the list.
 */
public class ItemModel {
    private final String name;
    private boolean selected;
    private final int type;
    private String code;
    private Locale locale;
    private int index;

    public ItemModel(String name, boolean selected, int type, String code) {
        this.name = name;
        this.selected = selected;
        this.type = type;
        this.code = code;
    }

    public ItemModel(String name, boolean selected, int type, Locale locale, int index) {
        this.name = name;
        this.selected = selected;
        this.type = type;
        this.locale = locale;
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The country code of a country row, used as the country part of a language.
     */
    public String getLanguageCode() {
        return code;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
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
