package com.velronex.companion.entity.shoppinglist;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Merge ingredient items.
 */
public class MergeIngredientItem extends IngredientItem {

    {
        setItems(new ArrayList<>());
    }

    /**
     * Add double number.
     * Uses BigDecimal for the addition to avoid floating-point errors.
     *
     * @param number1 Input number
     * @param number2 Added number
     * @return added number
     */
    private double add(double number1, double number2) {
        // valueOf goes through the shortest decimal string, so 0.1 + 0.2 gives 0.3 rather than
        // 0.30000000000000004.
        BigDecimal bd1 = BigDecimal.valueOf(number1);
        BigDecimal bd2 = BigDecimal.valueOf(number2);

        return bd1.add(bd2).stripTrailingZeros().doubleValue();
    }

    @Override
    public boolean isCustom() {
        // Name, unit and custom flag come from the first child; with no children isCustom is
        // false.
        if (null != getItems() && !getItems().isEmpty()) {
            return getItems().get(0).isCustom();
        }
        return false;
    }

    @Override
    public String getName() {
        if (null != getItems() && !getItems().isEmpty()) {
            return getItems().get(0).getName();
        }
        return super.getName();
    }

    @Override
    public String getUnit() {
        if (null != getItems() && !getItems().isEmpty()) {
            return getItems().get(0).getUnit();
        }
        return super.getUnit();
    }

    /**
     * Get merge ingredient amount sum text.
     *
     * @return amount text
     */
    public String getAllAmount() {
        if (null == getItems() || getItems().isEmpty()) {
            return null;
        } else if (getItems().size() == 1) {
            // Just have one item, use the ingredient content.
            return getItems().get(0).getFullAmount();
        } else {
            // Empty and unparsable amounts are skipped, e.g. "1.5", "2.5" and "some" with unit "g"
            // give "4 g". If every amount is skipped the result is "0".
            double allAmount = 0;
            for (IngredientItem ingredientItem : getItems()) {
                if (TextUtils.isEmpty(ingredientItem.getAmount())) {
                    continue;
                }
                if (checkIngredientItem(ingredientItem)) {
                    // valid number.
                    allAmount = add(allAmount, Double.parseDouble(ingredientItem.getAmount()));
                }
            }
            // toPlainString avoids exponent form: 10 strips to 1E+1 but prints as "10".
            String amount = BigDecimal.valueOf(allAmount).stripTrailingZeros().toPlainString();
            // The unit always comes from the first child, even if other children differ.
            if (TextUtils.isEmpty(getItems().get(0).getUnit())) {
                return amount;
            } else {
                return amount + " " + getItems().get(0).getUnit();
            }
        }
    }

    /**
     * Check number VALID.
     *
     * @param ingredientItem Received ingredient item
     * @return valid number return true, else return false.
     */
    private boolean checkIngredientItem(IngredientItem ingredientItem) {
        // The caller already skips empty amounts, so only the parse below decides there.
        if (TextUtils.isEmpty(ingredientItem.getAmount())) {
            // no number, but this ingredient item can merge.
            return true;
        }
        try {
            // check number, if valid return true.
            //noinspection ResultOfMethodCallIgnored
            Double.parseDouble(ingredientItem.getAmount());
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setTicked(boolean ticked) {
        super.setTicked(ticked);
        if (null == getItems()) {
            return;
        }
        // Ticking the merged item ticks every child as well.
        for (IngredientItem item : getItems()) {
            item.setTicked(ticked);
        }
    }
}
