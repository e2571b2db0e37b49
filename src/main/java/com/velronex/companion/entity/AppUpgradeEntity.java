/*
 * Describes the outcome of an app upgrade check: whether an entry was found, whether the upgrade
 * is forced, a message, and the Query naming the app, version, platform and environment that were
 * checked. Both classes are plain mutable holders. Their toString output lists every field, and
 * the outer text embeds the Query's own text.
 */
package com.velronex.companion.entity;

public class AppUpgradeEntity {
    private boolean found;
    private boolean forceUpgrade;
    private String message;
    /**
     * Null until set. toString then prints query=null instead of failing, because string
     * concatenation renders null as text.
     */
    private Query query;

    public String getMessage() {
        return message;
    }

    public Query getQuery() {
        return query;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public boolean isFound() {
        return found;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    @Override
    public String toString() {
        return "AppUpgradeEntity{" +
                "found=" + found +
                ", forceUpgrade=" + forceUpgrade +
                ", message='" + message + '\'' +
                ", query=" + query +
                '}';
    }

    /**
     * Identifies an app build by name, version, platform and environment, all held as strings. The
     * constructor sets all four at once, and the setters change them one by one.
     */
    public static class Query {

        private String app_name;
        private String app_version;
        private String platform;
        private String environment;

        public Query(String app_name, String app_version, String platform, String environment) {
            this.app_name = app_name;
            this.app_version = app_version;
            this.platform = platform;
            this.environment = environment;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_version() {
            return app_version;
        }

        public String getEnvironment() {
            return environment;
        }

        public String getPlatform() {
            return platform;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null field prints as 'null' and an
            // empty one as ''.
            return "Query{" +
                    "app_name='" + app_name + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", platform='" + platform + '\'' +
                    ", environment='" + environment + '\'' +
                    '}';
        }
    }

}
