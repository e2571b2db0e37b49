/*
 * Describes one survey campaign: an enable flag, from and to date strings, a version code, and a
 * list of per-language Survey texts. Identity is the int id alone. equals and hashCode ignore
 * every other field, so two entries with the same id but different dates or texts count as one in
 * sets and map keys.
 */
package com.velronex.companion.net.entity;

import java.util.List;
import java.util.Objects;

public class SurveyEntity {

    private int id;
    private boolean enable;
    private String from_date;
    private String to_date;
    private int versionCode;
    private List<Survey> details;

    /**
     * Sets only the id; details stays null and enable false until their setters run.
     */
    public SurveyEntity(int id) {
        this.id = id;
    }

    /**
     * Any two surveys with the same id match, whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SurveyEntity)) {
            return false;
        }
        SurveyEntity that = (SurveyEntity) o;
        return id == that.id;
    }

    public List<Survey> getDetails() {
        return details;
    }

    public String getFrom_date() {
        return from_date;
    }

    public int getId() {
        return id;
    }

    public String getTo_date() {
        return to_date;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Hashes only id, matching equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDetails(List<Survey> details) {
        this.details = details;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    /**
     * Changing the id changes equals and hashCode, so set it before the instance goes into a
     * HashSet or becomes a HashMap key.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * One localized entry; lang marks the language that title, content and url belong to.
     */
    public static class Survey {
        private String title;
        private String content;
        private String url;
        private String lang;

        /**
         * Takes lang first, then title, content and url, an order that differs from the field
         * order.
         */
        public Survey(String lang, String title, String content, String url) {
            this.lang = lang;
            this.title = title;
            this.content = content;
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public String getLang() {
            return lang;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
