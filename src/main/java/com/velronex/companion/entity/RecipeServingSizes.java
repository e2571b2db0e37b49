package com.velronex.companion.entity;

import androidx.databinding.BaseObservable;

import com.velronex.companion.net.entity.IngredientGroupInfo;
import com.velronex.companion.net.entity.IngredientInfo;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.VideoInfo;

import java.util.List;

/**
 * One serving size of a recipe with everything that depends on it: amount, times, instruction,
 * ingredients and steps. recipeId, translationId, topImageUrl, status and the selected and pressed
 * flags are not sent by the server; the detail screen fills them in.
 */
public class RecipeServingSizes {
    private long id;
    private int amount;
    private String servingUnit;
    private int duration;
    private int preparationDuration;
    private String instruction;
    private List<IngredientGroupInfo> ingredientGroups;
    private List<IngredientInfo> ingredients;
    private List<Steps> steps;

    private long recipeId;
    private long translationId;
    private String topImageUrl;
    private String status;
    private boolean selected;
    private boolean pressed;

    public int getAmount() {
        return amount;
    }

    public int getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public List<IngredientGroupInfo> getIngredientGroups() {
        return ingredientGroups;
    }

    public List<IngredientInfo> getIngredients() {
        return ingredients;
    }

    public String getInstruction() {
        return instruction;
    }

    public int getPreparationDuration() {
        return preparationDuration;
    }

    public long getRecipeId() {
        return recipeId;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public String getStatus() {
        return status;
    }

    public List<Steps> getSteps() {
        return steps;
    }

    /**
     * Counts the ingredients outside any group, which the general group shows. Entries whose
     * system ingredient id is -1 are not counted.
     */
    public int getSystemIngredientCount() {
        int count = 0;
        if (ingredients != null) {
            for (IngredientInfo ingredient : ingredients) {
                Long systemIngredientId = ingredient.getSystemIngredientId();
                if (ingredient.getIngredientGroupId() == null
                        && (systemIngredientId == null || systemIngredientId != -1)) {
                    count++;
                }
            }
        }
        return count;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public long getTranslationId() {
        return translationId;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIngredients(List<IngredientInfo> ingredients) {
        this.ingredients = ingredients;
    }

    /**
     * Gives each step the note whose step translation id matches its own, or an empty one.
     */
    public void setNotesForSteps(List<NoteEntity> notes) {
        if (steps == null) {
            return;
        }
        for (Steps step : steps) {
            NoteEntity found = null;
            if (notes != null && step.getTranslationId() != null) {
                for (NoteEntity note : notes) {
                    if (step.getTranslationId().equals(note.getStepTranslationId())) {
                        found = note;
                    }
                }
            }
            // A step without a saved note gets an empty one: the note dialog is filled from it.
            step.setNoteEntity(found != null ? found : new NoteEntity(translationId, step.getTranslationId() == null ? 0 : step.getTranslationId(), "", null));
        }
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets the steps and attaches the matching notes to them.
     */
    public void setSteps(List<Steps> steps, List<NoteEntity> notes) {
        this.steps = steps;
        setNotesForSteps(notes);
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public void setTranslationId(long translationId) {
        this.translationId = translationId;
    }

    /**
     * One step of a serving size. noteEntity is the user's note on it, attached on the client;
     * the step layouts observe it to show the note icon.
     */
    public static class Steps extends BaseObservable {
        private Long id;
        private Long translationId;
        private int order;
        private int step;
        private String name;
        private String description;
        private VideoInfo video;
        private DeviceSetting deviceSetting;
        private NoteEntity noteEntity;

        public String getDescription() {
            return description;
        }

        public DeviceSetting getDeviceSetting() {
            return deviceSetting;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public NoteEntity getNoteEntity() {
            return noteEntity;
        }

        public int getOrder() {
            return order;
        }

        public Long getTranslationId() {
            return translationId;
        }

        public VideoInfo getVideo() {
            return video;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoteEntity(NoteEntity noteEntity) {
            this.noteEntity = noteEntity;
            // The two generations of step layouts know the note under different binding ids:
            // 22 in app.databinding, 4 in com.velronex.companion.databinding. Each ignores the
            // other's id.
            notifyPropertyChanged(22);
            notifyPropertyChanged(4);
        }

        public void setStep(int step) {
            this.step = step;
        }
    }

    /**
     * The device mode a step runs with. cleaningMode, size, texture and reverse apply to some
     * modes only and are null otherwise.
     */
    public static class DeviceSetting {
        private String mode;
        private String cleaningMode;
        private String size;
        private String texture;
        private Boolean reverse;
        private List<Settings> settings;

        public String getCleaningMode() {
            return cleaningMode;
        }

        public String getMode() {
            return mode;
        }

        public Boolean getReverse() {
            return reverse;
        }

        public List<Settings> getSettings() {
            return settings;
        }

        public String getSize() {
            return size;
        }

        public String getTexture() {
            return texture;
        }
    }

    /**
     * One phase of a device setting: speed, temperature in °C, time in seconds and weight in
     * grams. A value the phase does not set is null.
     */
    public static class Settings {
        private Integer speed;
        private Integer temperature;
        private Integer time;
        private Integer weight;

        public Integer getSpeed() {
            return speed;
        }

        public Integer getTemperature() {
            return temperature;
        }

        public Integer getTime() {
            return time;
        }

        public Integer getWeight() {
            return weight;
        }
    }
}
