/*
 * Pins PremiumCalculator's tables with exact double comparisons (delta 0). For id "4" the price is
 * cut down to its band step and the premium lifts it to a target. Other ids use a fixed table with
 * gaps that give 0. The band rounding and the default table are also covered.
 */
package cn.cyrivo.ancientart_android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PremiumCalculatorTest {

    /**
     * Takes price and id as strings, the form calculatePremium accepts.
     */
    private static double premium(String price, String id) {
        return PremiumCalculator.calculatePremium(price, id);
    }

    @Test
    public void steppedTiersOfId4LeadToTheNext2580() {
        // Below 10000 the expectation falls by 100 per hundreds digit: digit 0 gives 1000, digit 3
        // gives 700, and 9900 gives 100.
        assertEquals(1000, premium("2050", "4"), 0);    // hundreds digit 0
        assertEquals(700, premium("2350", "4"), 0);     // hundreds digit 3
        assertEquals(100, premium("9900", "4"), 0);
        assertEquals(2000, premium("23500", "4"), 0);   // 23000 + 2000 = 25000
        assertEquals(3000, premium("12000", "4"), 0);
        // As with 23500, 49999 counts as 49000, and 1000 brings it to 50000.
        assertEquals(1000, premium("49999", "4"), 0);
        assertEquals(5000, premium("50000", "4"), 0);
        assertEquals(30000, premium("250000", "4"), 0);
        assertEquals(50000, premium("500000", "4"), 0);
        assertEquals(100000, premium("1100000", "4"), 0);
        assertEquals(500000, premium("5000000", "4"), 0);
        assertEquals(2000000, premium("18000000", "4"), 0);
        // A price of 50000000 lies past the last band and gets 0.
        assertEquals(0, premium("50000000", "4"), 0);
    }

    @Test
    public void otherIdsUseTheSimpleTable() {
        // 4999 gets 200 while 5000 jumps to 500. 53000 falls in a gap and gets 0, although 52000
        // and 58000 on either side have entries.
        assertEquals(200, premium("4999", "1"), 0);
        assertEquals(500, premium("5000", "1"), 0);
        assertEquals(1000, premium("49999", "1"), 0);
        assertEquals(1500, premium("50500", "1"), 0);   // up to 52000
        assertEquals(3000, premium("52000", "1"), 0);
        assertEquals(2000, premium("58000", "1"), 0);
        assertEquals(0, premium("53000", "1"), 0);
    }

    @Test
    public void roundPriceRoundsDownToTheBandStep() {
        // The step grows with the price: 9999 drops to 9900 (step 100), 23999 to 23000 (1000),
        // 99999 to 95000 (5000), 499999 to 490000 (10000), 999999 to 950000 (50000), 4999999 to
        // 4900000 (100000), 9999999 to 9500000 (500000) and 49999999 to 49000000 (1000000).
        assertEquals(9900, PremiumCalculator.roundPrice(9999), 0);
        assertEquals(23000, PremiumCalculator.roundPrice(23999), 0);
        assertEquals(95000, PremiumCalculator.roundPrice(99999), 0);
        assertEquals(490000, PremiumCalculator.roundPrice(499999), 0);
        assertEquals(950000, PremiumCalculator.roundPrice(999999), 0);
        assertEquals(4900000, PremiumCalculator.roundPrice(4999999), 0);
        assertEquals(9500000, PremiumCalculator.roundPrice(9999999), 0);
        assertEquals(49000000, PremiumCalculator.roundPrice(49999999), 0);
    }

    @Test
    public void defaultPremiumOnlyFillsTheTiersItNames() {
        // Only the named prices have values; 21000 lies between the entries for 18000 and 22000
        // and gets 0.
        assertEquals(1000, PremiumCalculator.calculateDefaultPremium("500"), 0);
        assertEquals(2000, PremiumCalculator.calculateDefaultPremium("18000"), 0);
        assertEquals(3000, PremiumCalculator.calculateDefaultPremium("22000"), 0);
        assertEquals(0, PremiumCalculator.calculateDefaultPremium("21000"), 0);
        assertEquals(5000, PremiumCalculator.calculateDefaultPremium("60000"), 0);
    }

    @Test
    public void formattedPremiumIsTheDoubleText() {
        // The text is the double's default form with a trailing .0. With id "0", a price of 100
        // gets 200.
        assertEquals("2000.0", PremiumCalculator.formatPremium(23500, "4"));
        assertEquals("200.0", PremiumCalculator.formatPremiumFromString("100", "0"));
    }
}
