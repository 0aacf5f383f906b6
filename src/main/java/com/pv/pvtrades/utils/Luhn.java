/*
 * Luhn mod-10 helpers for card numbers. getCheckNumber computes the digit to append, and luhn
 * checks a complete number; both double alternate digits from the right.
 */
package com.pv.pvtrades.utils;

public class Luhn {

    public static int getCheckNumber(String cardId) {
        int total = 0;
        // The rightmost digit is doubled because the appended check digit will sit to its right.
        // Each doubled digit's digit sum is added with its left neighbour. Tracing "7992739871"
        // gives a total of 67, so the result is 3.
        for (int i = cardId.length() - 1; i >= 0; i -= 2) {

            int temp = Integer.parseInt(String.valueOf(cardId.charAt(i)));

            temp = calculate(temp * 2);

            if (i != 0) {
                total += (temp + Integer.parseInt(String.valueOf(cardId.charAt(i - 1))));
            } else {
                total += temp;
            }
        }
        // For example, a total of 4 gives 6; a total of 67 gives 10 - 7 = 3; a total ending in 0
        // gives 0.
        if (total > 0 && total < 9) {
            return 10 - total;
        } else {
            String tempCheck = String.valueOf(total);
            if (Integer.parseInt(String.valueOf(tempCheck.charAt(tempCheck.length() - 1))) == 0) {
                return 0;
            } else
                return 10 - Integer.parseInt(String.valueOf(tempCheck.charAt(tempCheck.length() - 1)));
        }
    }

    /**
     * Reversing puts the check digit at index 0. Odd indices are doubled, and 9 is subtracted when
     * the digit is at least 5 (7 becomes 14 - 9 = 5). "79927398713" sums to 70, so it passes.
     */
    public static boolean luhn(String numberCard) {
        StringBuffer sb = new StringBuffer(numberCard);
        sb = sb.reverse();
        String reverseCard = sb.toString();
        int total = 0;
        int total1 = 0;
        int total2 = 0;
        for (int index = 0; index < reverseCard.length(); index++) {
            int digit = Character.digit(reverseCard.charAt(index), 10);
            if(index % 2 == 0)
                total1 += digit;
            else {
                total2 += 2 * digit;
                if(digit >= 5)
                    total2 -= 9;
            }
        }
        total = total1 + total2;
        return total % 10 == 0;
    }

    /**
     * Sums the decimal digits of value, e.g. 16 gives 1 + 6 = 7.
     */
    public static int calculate(int value) {
        String temp = String.valueOf(value);
        int total = 0;
        for (int i = 0; i < temp.length(); i++) {
            total += Integer.valueOf(Integer.parseInt(String.valueOf(temp.charAt(i))));
        }
        return total;
    }

}
