/*
 * An ingredient row that stands for a list of child IngredientItems. Name, unit and the custom
 * flag are read from the first child when there is one, and ticking is passed on to every child.
 * getAllAmount sums the children's numeric amounts with decimal arithmetic and appends the first
 * child's unit.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MergeIngredientItem extends IngredientItem {

    public MergeIngredientItem() {
        setItems(new ArrayList<>());
    }

    /**
     * With no children the row counts as not custom, ignoring its own stored flag.
     */
    @Override
    public boolean isCustom() {
        if (getItems() != null && !getItems().isEmpty()) {
            return getItems().get(0).isCustom();
        }
        return false;
    }

    /**
     * A null child list only sets this row's own flag.
     */
    @Override
    public void setTicked(boolean ticked) {
        super.setTicked(ticked);
        if (getItems() == null) {
            return;
        }
        for (IngredientItem item : getItems()) {
            item.setTicked(ticked);
        }
    }

    public String getName() {
        if (getItems() != null && !getItems().isEmpty()) {
            return getItems().get(0).getName();
        }
        return super.getName();
    }

    public String getUnit() {
        if (getItems() != null && !getItems().isEmpty()) {
            return getItems().get(0).getUnit();
        }
        return super.getUnit();
    }

    /**
     * One child returns its own full amount unparsed; with several, empty amounts are skipped and
     * the rest are parsed by Double.valueOf, which throws NumberFormatException on text such as
     * "1/2". Example: "1.5" and "2" with unit "kg" give "3.5 kg".
     */
    public String getAllAmount() {
        if (getItems() == null || getItems().isEmpty()) {
            return null;
        }
        if (getItems().size() == 1) {
            return getItems().get(0).getFullAmount();
        }
        double amount = 0;
        boolean hasAmount = false;
        for (IngredientItem item : getItems()) {
            if (TextUtils.isEmpty(item.getAmount())) {
                continue;
            }
            amount = add(amount, Double.valueOf(item.getAmount()));
            hasAmount = true;
        }
        if (!hasAmount) {
            return null;
        }

        // Trims the sum for display, e.g. 5.0 becomes "5" rather than "5.0".
        String amountStr = BigDecimal
                .valueOf(amount)
                .stripTrailingZeros()
                .toPlainString();
        if (TextUtils.isEmpty(getItems().get(0).getUnit())) {
            return amountStr;
        }
        return amountStr + " " + getItems().get(0).getUnit();
    }

    /**
     * Adds through BigDecimal built from each double's decimal string, so 0.1 + 0.2 yields 0.3
     * instead of 0.30000000000000004.
     */
    private double add(double number1, double number2) {
        return BigDecimal
                .valueOf(number1)
                .add(BigDecimal.valueOf(number2))
                .stripTrailingZeros()
                .doubleValue();
    }
}
