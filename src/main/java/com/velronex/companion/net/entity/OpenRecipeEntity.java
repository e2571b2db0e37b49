/*
 * Request envelope with the same command, device id and companion app id and name fields as
 * ConnectDeviceEntity. It also carries an ExecuteInfo that holds an integer command code and a
 * data string. The nested StateInfo and OpenRecipeInfo classes are standalone value holders, and
 * nothing in this class references them.
 */
package com.velronex.companion.net.entity;

public class OpenRecipeEntity {
    private String Command;
    private String DeviceId;
    private String CompanionAppId;
    private String CompanionAppName;
    /**
     * Null until setExecuteInfo runs.
     */
    private ExecuteInfo executeInfo;

    public String getCommand() {
        return Command;
    }

    public String getCompanionAppId() {
        return CompanionAppId;
    }

    public String getCompanionAppName() {
        return CompanionAppName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public ExecuteInfo getExecuteInfo() {
        return executeInfo;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public void setCompanionAppId(String companionAppId) {
        CompanionAppId = companionAppId;
    }

    public void setCompanionAppName(String companionAppName) {
        CompanionAppName = companionAppName;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setExecuteInfo(ExecuteInfo executeInfo) {
        this.executeInfo = executeInfo;
    }

    /**
     * Wraps a single state string. There is no no-argument constructor, so a state is passed at
     * creation, though null is accepted.
     */
    public static class StateInfo {
        private String state;

        public StateInfo(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public static class OpenRecipeInfo {

        private String RecipeName;
        private String language;
        private long RecipeId;

        /**
         * Arguments come as id, name, language, which is not the field declaration order. RecipeId
         * is a primitive long and cannot be null.
         */
        public OpenRecipeInfo(long RecipeId, String RecipeName, String language) {
            this.RecipeId = RecipeId;
            this.RecipeName = RecipeName;
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }

        public long getRecipeId() {
            return RecipeId;
        }

        public String getRecipeName() {
            return RecipeName;
        }


        public void setLanguage(String language) {
            this.language = language;
        }

        public void setRecipeId(long RecipeId) {
            this.RecipeId = RecipeId;
        }

        public void setRecipeName(String recipeName) {
            RecipeName = recipeName;
        }
    }

    /**
     * Pairs an integer command code with a data string. This int command is separate from the
     * outer class's String Command.
     */
    public static class ExecuteInfo {

        private int command;
        private String data;

        public ExecuteInfo(int command, String data) {
            this.command = command;
            this.data = data;
        }

        public int getCommand() {
            return command;
        }

        public String getData() {
            return data;
        }

        public void setCommand(int command) {
            this.command = command;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
