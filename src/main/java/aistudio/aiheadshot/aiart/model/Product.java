/*
 * Holds public billing fields for one product and derives a billing-period day count, as a string,
 * from billingPeriod.
 */
package aistudio.aiheadshot.aiart.model;

import app.gallery2.EmptyUtils;

public class Product {
    public String productId;
    public String productType;
    public boolean isTreeTrial;
    public String price;
    public String priceCurrencyCode;
    public String billingPeriod;

    /**
     * Returns only the first digit character, so "P3D" gives "3"; with no digit at all, a default
     * of 7 gives "7".
     */
    private String getNumberDay(String dayInput, int defaultValue) {
        char[] stringToCharacter = dayInput.toCharArray();
        for (Character checkDay : stringToCharacter) {
            if (Character.isDigit(checkDay)) {
                return String.valueOf(checkDay);
            }
        }
        return String.valueOf(defaultValue);
    }

    /**
     * When EmptyUtils.isEmpty2 accepts the field, String.valueOf returns it as is, "null" for
     * null.
     */
    public String getBillingPeriod(int def) {
        if (EmptyUtils.isEmpty2(billingPeriod)) {
            return String.valueOf(billingPeriod);
        }
        return getNumberDay(billingPeriod, def);
    }

}
