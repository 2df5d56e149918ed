/*
 * Computes premium amounts for a price given as a decimal string, using price bands whose step
 * grows with the price. calculatePremium picks one of two schedules by premiumId, roundPrice
 * floors a price to its band's step, and calculateDefaultPremium gives a second, sparser schedule.
 * In most bands, the price floored to the band's step plus the premium lands on the next mark of a
 * ladder that runs 2, 5, 8 and then the next power-of-ten boundary. formatPremium and
 * formatPremiumFromString turn calculatePremium's double into text. Prices of 50,000,000 or more
 * match no band in the premiumId 4 and default schedules and get 0.
 */
package cn.cyrivo.ancientart_android.utils;

/**
 * 保费配置类
 */
public class PremiumCalculator {

    /**
     *
     * @param price
     *            可能是 price 可能是 只是 curretnlowestprice
     * @param premiumId
     *            （普通藏品和高级藏品）
     * @return
     */
    public static double calculatePremium(String price, String premiumId) {
        // Starts at 0 and is returned unchanged for any band or digit with no matching case.
        double premiumPrice = 0;
        // Both schedules parse price with Double.parseDouble, so a null or non-numeric string
        // throws, and a null premiumId throws on equals; any premiumId other than exactly "4"
        // takes the second schedule.
        if (premiumId.equals("4")) {
            double priceDouble = (double) Double.parseDouble(price);
            // Below 10,000 the hundreds digit d gives 1000 - 100*d, so the price floored to
            // hundreds plus the premium reaches the next thousand: 3,456 has d = 4, a premium of
            // 600, and 3,400 + 600 = 4,000.
            if (priceDouble < 10000) {
                // The int cast truncates and % 10 keeps one digit, so 3,456 / 100 = 34.56 becomes
                // 34 and then 4.
                int priceTenLevel = (int)(priceDouble / 100) % 10;
                switch (priceTenLevel) {
                    case 0:
                        premiumPrice = 1000;
                        break;
                    case 1:
                        premiumPrice = 900;
                        break;
                    case 2:
                        premiumPrice = 800;
                        break;
                    case 3:
                        premiumPrice = 700;
                        break;
                    case 4:
                        premiumPrice = 600;
                        break;
                    case 5:
                        premiumPrice = 500;
                        break;
                    case 6:
                        premiumPrice = 400;
                        break;
                    case 7:
                        premiumPrice = 300;
                        break;
                    case 8:
                        premiumPrice = 200;
                        break;
                    case 9:
                        premiumPrice = 100;
                        break;
                }
            } else if (priceDouble < 50000) {
                // From 10,000 to 49,999 the thousands digit picks 1,000, 2,000 or 3,000, so the
                // price floored to thousands plus the premium reaches the next mark above it among
                // ...2,000, ...5,000, ...8,000 and the next ten-thousand: 23,700 has digit 3, a
                // premium of 2,000, and 23,000 + 2,000 = 25,000; 28,400 has digit 8, and 28,000 +
                // 2,000 = 30,000.
                int priceThousandLevel = (int) (priceDouble / 1000) % 10;
                switch (priceThousandLevel) {
//                    10000 - 10999        2000
//                    11000 - 11999        1000
//                    12000 - 12999        3000
//                    13000 - 13999        2000
//                    14000 - 14999        1000
//                    15000 - 15999        3000
//                    16000 - 16999        2000
//                    17000 - 17999        1000
//                    18000 - 18999        2000
//                    19000 - 19999        1000
//
//                    20000 - 20999        2000
//                    21000 - 21999        1000
//                    22000 - 22999        3000
//                    23000 - 23999        2000
//                    24000 - 24999        1000
//                    25000 - 25999        3000
//                    26000 - 26999        2000
//                    27000 - 27999        1000
//                    28000 - 28999        2000
//                    29000 - 29999        1000
//
//                    30000 - 30999        2000
//                    31000 - 31999        1000
//                    32000 - 32999        3000
//                    33000 - 33999        2000
//                    34000 - 34999        1000
//                    35000 - 35999        3000
//                    36000 - 36999        2000
//                    37000 - 37999        1000
//                    38000 - 38999        2000
//                    39000 - 39999        1000
//
//                    40000 - 40999        2000
//                    41000 - 41999        1000
//                    42000 - 42999        3000
//                    43000 - 43999        2000
//                    44000 - 44999        1000
//                    45000 - 45999        3000
//                    46000 - 46999        2000
//                    47000 - 47999        1000
//                    48000 - 48999        2000
//                    49000 - 49999        1000
                    case 0:
                    case 8:
                        // Digits 0, 3, 6 and 8 lie two steps below a mark, 1, 4, 7 and 9 lie one
                        // step below, and 2 and 5 lie three steps below, hence the three amounts.
                        premiumPrice = 2000;
                        break;
                    case 1:
                        premiumPrice = 1000;
                        break;
                    case 2:
                    case 5:
                        premiumPrice = 3000;
                        break;
                    case 3:
                        premiumPrice = 2000;
                        break;
                    case 4:
                        premiumPrice = 1000;
                        break;
                    case 6:
                        premiumPrice = 2000;
                        break;
                    case 7:
                    case 9:
                        premiumPrice = 1000;
                        break;
                }
            } else if (priceDouble < 100000) {
                //5000
                premiumPrice = 5000;
            } else if (priceDouble < 500000) {
                // The band just above, 50,000 to 99,999, gets a flat 5,000, the same as
                // roundPrice's step there. This band uses the same ladder one place higher, on the
                // ten-thousands digit with premiums of 10,000 to 30,000: 123,000 has digit 2, and
                // 120,000 + 30,000 = 150,000.
                int priceTenThousandLevel = (int) (priceDouble / 10000) % 10;
                switch (priceTenThousandLevel) {
//                    100000 - 109999        20000
//                    110000 - 119999        10000
//                    120000 - 129999        30000
//                    130000 - 139999        20000
//                    140000 - 149999        10000
//                    150000 - 159999        30000
//                    160000 - 169999        20000
//                    170000 - 179999        10000
//                    180000 - 189999        20000
//                    190000 - 199999        10000
//
//                    200000 - 209999        20000
//                    210000 - 219999        10000
//                    220000 - 229999        30000
//                    230000 - 239999        20000
//                    240000 - 249999        10000
//                    250000 - 259999        30000
//                    260000 - 269999        20000
//                    270000 - 279999        10000
//                    280000 - 289999        20000
//                    290000 - 299999        10000
//
//                    300000 - 309999        20000
//                    310000 - 319999        10000
//                    320000 - 329999        30000
//                    330000 - 339999        20000
//                    340000 - 349999        10000
//                    350000 - 359999        30000
//                    360000 - 369999        20000
//                    370000 - 379999        10000
//                    380000 - 389999        20000
//                    390000 - 399999        10000
//
//                    400000 - 409999        20000
//                    410000 - 419999        10000
//                    420000 - 429999        30000
//                    430000 - 439999        20000
//                    440000 - 449999        10000
//                    450000 - 459999        30000
//                    460000 - 469999        20000
//                    470000 - 479999        10000
//                    480000 - 489999        20000
//                    490000 - 499999        10000
                    case 0:
                    case 8:
                        premiumPrice = 20000;
                        break;
                    case 1:
                        premiumPrice = 10000;
                        break;
                    case 2:
                    case 5:
                        premiumPrice = 30000;
                        break;
                    case 3:
                        premiumPrice = 20000;
                        break;
                    case 4:
                        premiumPrice = 10000;
                        break;
                    case 6:
                        premiumPrice = 20000;
                        break;
                    case 7:
                    case 9:
                        premiumPrice = 10000;
                        break;
                }
            } else if (priceDouble < 1000000) {
                //50000
                premiumPrice = 50000;
            } else if (priceDouble < 5000000) {
                // 500,000 to 999,999 above gets a flat 50,000. This band runs the ladder on the
                // hundred-thousands digit: 4,850,000 has digit 8, a premium of 200,000, and
                // 4,800,000 + 200,000 = 5,000,000.
                int priceHundredThousandLevel = (int) (priceDouble / 100000) % 10;
                switch (priceHundredThousandLevel) {
//                    1000000 - 1099999        200000
//                    1100000 - 1199999        100000
//                    1200000 - 1299999        300000
//                    1300000 - 1399999        200000
//                    1400000 - 1499999        100000
//                    1500000 - 1599999        300000
//                    1600000 - 1699999        200000
//                    1700000 - 1799999        100000
//                    1800000 - 1899999        200000
//                    1900000 - 1999999        100000
//
//                    2000000 - 2099999        200000
//                    2100000 - 2199999        100000
//                    2200000 - 2299999        300000
//                    2300000 - 2399999        200000
//                    2400000 - 2499999        100000
//                    2500000 - 2599999        300000
//                    2600000 - 2699999        200000
//                    2700000 - 2799999        100000
//                    2800000 - 2899999        200000
//                    2900000 - 2999999        100000
//
//                    3000000 - 3099999        200000
//                    3100000 - 3199999        100000
//                    3200000 - 3299999        300000
//                    3300000 - 3399999        200000
//                    3400000 - 3499999        100000
//                    3500000 - 3599999        300000
//                    3600000 - 3699999        200000
//                    3700000 - 3799999        100000
//                    3800000 - 3899999        200000
//                    3900000 - 3999999        100000
//
//                    4000000 - 4099999        200000
//                    4100000 - 4199999        100000
//                    4200000 - 4299999        300000
//                    4300000 - 4399999        200000
//                    4400000 - 4499999        100000
//                    4500000 - 4599999        300000
//                    4600000 - 4699999        200000
//                    4700000 - 4799999        100000
//                    4800000 - 4899999        200000
//                    4900000 - 4999999        100000

                    case 0:
                    case 8:
                        premiumPrice = 200000;
                        break;
                    case 1:
                        premiumPrice = 100000;
                        break;
                    case 2:
                    case 5:
                        premiumPrice = 300000;
                        break;
                    case 3:
                        premiumPrice = 200000;
                        break;
                    case 4:
                        premiumPrice = 100000;
                        break;
                    case 6:
                        premiumPrice = 200000;
                        break;
                    case 7:
                    case 9:
                        premiumPrice = 100000;
                        break;
                }
            } else if (priceDouble < 10000000) {
                //500000
                premiumPrice = 500000;
            } else if (priceDouble < 50000000) {
                // 5,000,000 to 9,999,999 above gets a flat 500,000. This last ladder uses the
                // millions digit, and from 50,000,000 on no branch matches, so the premium stays
                // 0.
                int priceMillionLevel = (int) (priceDouble / 1000000) % 10;
                switch (priceMillionLevel) {
//                    10000000 - 10999999        2000000
//                    11000000 - 11999999        1000000
//                    12000000 - 12999999        3000000
//                    13000000 - 13999999        2000000
//                    14000000 - 14999999        1000000
//                    15000000 - 15999999        3000000
//                    16000000 - 16999999        2000000
//                    17000000 - 17999999        1000000
//                    18000000 - 18999999        2000000
//                    19000000 - 19999999        1000000
//
//                    20000000 - 20999999        2000000
//                    21000000 - 21999999        1000000
//                    22000000 - 22999999        3000000
//                    23000000 - 23999999        2000000
//                    24000000 - 24999999        1000000
//                    25000000 - 25999999        3000000
//                    26000000 - 26999999        2000000
//                    27000000 - 27999999        1000000
//                    28000000 - 28999999        2000000
//                    29000000 - 29999999        1000000
//
//                    30000000 - 30999999        2000000
//                    31000000 - 31999999        1000000
//                    32000000 - 32999999        3000000
//                    33000000 - 33999999        2000000
//                    34000000 - 34999999        1000000
//                    35000000 - 35999999        3000000
//                    36000000 - 36999999        2000000
//                    37000000 - 37999999        1000000
//                    38000000 - 38999999        2000000
//                    39000000 - 39999999        1000000
//
//                    40000000 - 40999999        2000000
//                    41000000 - 41999999        1000000
//                    42000000 - 42999999        3000000
//                    43000000 - 43999999        2000000
//                    44000000 - 44999999        1000000
//                    45000000 - 45999999        3000000
//                    46000000 - 46999999        2000000
//                    47000000 - 47999999        1000000
//                    48000000 - 48999999        2000000
//                    49000000 - 49999999        1000000

                    case 0:
                    case 8:
                        premiumPrice = 2000000;
                        break;
                    case 1:
                        premiumPrice = 1000000;
                        break;
                    case 2:
                    case 5:
                        premiumPrice = 3000000;
                        break;
                    case 3:
                        premiumPrice = 2000000;
                        break;
                    case 4:
                        premiumPrice = 1000000;
                        break;
                    case 6:
                        premiumPrice = 2000000;
                        break;
                    case 7:
                    case 9:
                        premiumPrice = 1000000;
                        break;
                }
            }
        } else {
            double priceDouble = (double) Double.parseDouble(price);
            // The second schedule has three flat tiers below 50,000: 200, then 500 from 5,000,
            // then 1,000 from 10,000.
            if (priceDouble < 5000) {
                premiumPrice = 200;
            } else if(priceDouble < 10000){
                premiumPrice = 500;
            } else if (priceDouble < 50000) {
                premiumPrice = 1000;
            }else if (priceDouble < 52000) {
                // From 50,000 up to 52,000 the premium is the exact gap to 52,000, so 51,250 gives
                // 750, and price plus premium is 52,000 throughout this band.
                premiumPrice = 52000 - priceDouble;
            }else {
                // From 52,000 on, only thousands digits 0, 2, 5 and 8 pay, and the others leave 0:
                // 55,300 gives 3,000 but 63,000 gives 0. This branch has no upper bound, so
                // 125,000 still uses its thousands digit 5 and gets 3,000.
                int priceThousandLevel = (int) (priceDouble / 1000) % 10;
                switch (priceThousandLevel) {
//                    52000 - 52999        3000
//                    55000 - 55999        3000
//
//                    60000 - 60999        2000
//                    62000 - 62999        3000
//                    65000 - 65999        3000
//                    70000 - 70999        2000
//                    72000 - 72999        3000
//                    75000 - 75999        3000
//                    80000 - 80999        2000
//                    82000 - 82999        3000
//                    85000 - 85999        3000
//                    90000 - 90999        2000
//                    92000 - 92999        3000
//                    95000 - 95999        3000

                    case 0:
                    case 8:
                        // These match the premiumId 4 ladder amounts for the same digits; 58,200
                        // has digit 8 and gets 2,000.
                        premiumPrice = 2000;
                        break;
                    case 2:
                    case 5:
                        premiumPrice = 3000;
                        break;
                }
            }
        }
        return premiumPrice;
    }

    /**
     *  向下取整
     * 0 - 9999            100
     * 10000 - 49999       1000
     * 50000 - 99999       5000
     * 100000 - 499999     10000
     * 500000 - 999999     50000
     * 1000000 - 4999999    100000
     * 5000000 - 9999999    500000
     * 10000000 - 49999999   1000000
     *
     * @param price
     * @return
     */
    public static double roundPrice(double price) {
        // Each band subtracts price % step, which floors toward zero and drops any fraction:
        // 23,700 becomes 23,000, 73,000 becomes 70,000 and 3,456.78 becomes 3,400. For a negative
        // price the remainder keeps the sign, so -150 becomes -100. The steps match the bands of
        // calculatePremium with premiumId 4, so a price rounded here plus that premium lands on
        // the next ladder mark.
        double roundPrice;
        // The comparisons use <, so a boundary value such as 10,000 or 50,000 belongs to the
        // higher band and takes its larger step, which leaves it unchanged.
        if (price < 10000) {
            int roundTen = 100;
            roundPrice = price - price % roundTen;
        } else if (price < 50000) {
            int roundTen = 1000;
            roundPrice = price - price % roundTen;
        } else if (price < 100000) {
            int roundTen = 5000;
            roundPrice = price - price % roundTen;
        } else if (price < 500000) {
            int roundTen = 10000;
            roundPrice = price - price % roundTen;
        } else if (price < 1000000) {
            int roundTen = 50000;
            roundPrice = price - price % roundTen;
        } else if (price < 5000000) {
            int roundTen = 100000;
            roundPrice = price - price % roundTen;
        } else if (price < 10000000) {
            int roundTen = 500000;
            roundPrice = price - price % roundTen;
        } else if (price < 50000000) {
            int roundTen = 1000000;
            roundPrice = price - price % roundTen;
        } else {
            // 超出上限时对 0 取余，结果为 NaN
            int roundTen = 0;
            roundPrice = price - price % roundTen;
        }
        return roundPrice;
    }

    /**
     *
     * @param price  可能是 最新成交价 可能是 最低报价(curretnlowestprice)
     * @return 该价格的 丙保费(占位符用)
     */
    public static double calculateDefaultPremium(String price) { // 占位保费
        // Parses the same way, so null or non-numeric text throws. Unlike calculatePremium with
        // premiumId 4, the ladder bands here pay only for leading digits 0, 2, 5 and 8, with the
        // same amounts, and the other digits leave 0: 12,500 gives 3,000 but 13,500 gives 0. The
        // flat bands of 5,000, 50,000 and 500,000 are the same as in that schedule.
        double priceDuble = Double.parseDouble(price);
        double prePrice = 0;
        // Below 10,000 the result is a flat 1,000, the largest amount the premiumId 4 schedule
        // gives in that band, reached at hundreds digit 0; 9,999 also gets 1,000 here.
        if (priceDuble < 10000) {
            prePrice = 1000;
        } else if (priceDuble < 50000) {
            // Thousands digit: 10,000 to 10,999 and 18,000 to 18,999 give 2,000; 22,000 to 22,999
            // and 45,000 to 45,999 give 3,000.
            int priceThousandLevel = (int) (priceDuble / 1000) % 10;
            switch (priceThousandLevel) {
//                10000 - 10999        2000
//                12000 - 12999        3000
//                15000 - 15999        3000
//                18000 - 18999        2000
//
//                20000 - 20999        2000
//                22000 - 22999        3000
//                25000 - 25999        3000
//                28000 - 28999        2000
//
//                30000 - 30999        2000
//                32000 - 32999        3000
//                35000 - 35999        3000
//                38000 - 38999        2000
//
//                40000 - 40999        2000
//                42000 - 42999        3000
//                45000 - 45999        3000
//                48000 - 48999        2000

                case 0:
                case 8:
                    prePrice = 2000;
                    break;
                case 2:
                case 5:
                    prePrice = 3000;
                    break;
            }
        } else if (priceDuble < 100000) {
            //5000
            prePrice = 5000;
        } else if (priceDuble < 500000) {
            // The same digit rule one place higher: 254,000 has ten-thousands digit 5 and gets
            // 30,000, while 234,000 gets 0.
            int priceTenThousandLevel = (int) (priceDuble / 10000) % 10;
            switch (priceTenThousandLevel) {
//                100000 - 109999        20000
//                120000 - 129999        30000
//                150000 - 159999        30000
//                180000 - 189999        20000
//
//                200000 - 209999        20000
//                220000 - 229999        30000
//                250000 - 259999        30000
//                280000 - 289999        20000
//
//                300000 - 309999        20000
//                320000 - 329999        30000
//                350000 - 359999        30000
//                380000 - 389999        20000
//
//                400000 - 409999        20000
//                420000 - 429999        30000
//                450000 - 459999        30000
//                480000 - 489999        20000
                case 0:
                case 8:
                    prePrice = 20000;
                    break;
                case 2:
                case 5:
                    prePrice = 30000;
                    break;
            }
        } else if (priceDuble < 1000000) {
            //50000
            prePrice = 50000;
        } else if (priceDuble < 5000000) {
            // Hundred-thousands digit: 1,800,000 gives 200,000, and 1,700,000 gives 0.
            int priceHundredThousandLevel = (int) (priceDuble / 100000) % 10;
            switch (priceHundredThousandLevel) {
//                1000000 - 1099999        200000
//                1200000 - 1299999        300000
//                1500000 - 1599999        300000
//                1800000 - 1899999        200000
//
//                2000000 - 2099999        200000
//                2200000 - 2299999        300000
//                2500000 - 2599999        300000
//                2800000 - 2899999        200000
//
//                3000000 - 3099999        200000
//                3200000 - 3299999        300000
//                3500000 - 3599999        300000
//                3800000 - 3899999        200000
//
//                4000000 - 4099999        200000
//                4200000 - 4299999        300000
//                4500000 - 4599999        300000
//                4800000 - 4899999        200000
                case 0:
                case 8:
                    prePrice = 200000;
                    break;
                case 2:
                case 5:
                    prePrice = 300000;
                    break;
            }
        } else if (priceDuble < 10000000) {
            //500000
            prePrice = 500000;
        } else if (priceDuble < 50000000) {
            // Millions digit: 22,000,000 gives 3,000,000; prices from 50,000,000 up match no
            // branch and return 0.
            int priceMillionLevel = (int) (priceDuble / 1000000) % 10;
            switch (priceMillionLevel) {
//                10000000 - 10999999        2000000
//                12000000 - 12999999        3000000
//                15000000 - 15999999        3000000
//                18000000 - 18999999        2000000
//
//                20000000 - 20999999        2000000
//                22000000 - 22999999        3000000
//                25000000 - 25999999        3000000
//                28000000 - 28999999        2000000
//
//                30000000 - 30999999        2000000
//                32000000 - 32999999        3000000
//                35000000 - 35999999        3000000
//                38000000 - 38999999        2000000
//
//                40000000 - 40999999        2000000
//                42000000 - 42999999        3000000
//                45000000 - 45999999        3000000
//                48000000 - 48999999        2000000
                case 0:
                case 8:
                    prePrice = 2000000;
                    break;
                case 2:
                case 5:
                    prePrice = 3000000;
                    break;
            }
        }
        return prePrice;
    }

    public static String formatPremium(double price, String diffToId) {
        // The double goes through Java's default text conversion before being parsed again, so
        // 12345 travels as "12345.0", and large values in exponent form such as "1.0E7" also
        // parse. formatPremium(12345, "4") returns "3000.0", since the premium is a double.
        return "" + PremiumCalculator.calculatePremium("" + price, diffToId);
    }

    public static String formatPremiumFromString(String price, String diffToId) {
        // Passes the string straight to calculatePremium, so it parses or throws as that method
        // does, and formats the double the same way: "51250" with any premiumId other than "4"
        // returns "750.0".
        return "" + PremiumCalculator.calculatePremium(price, diffToId);
    }

}
