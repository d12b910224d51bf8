package com.ixvivio.caculator.locker.manager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CalculatorManager {
    /**
     * Returns "" for any operator other than + - * /. A non-numeric operand throws
     * NumberFormatException from parseDouble.
     */
    public String calculate(String firstNunber, String secondNumber, String operator) {
        String rel = "";
        switch (operator) {
            case "+":
                Double a1 = Double.parseDouble(firstNunber) + Double.parseDouble(secondNumber);
                rel = "" + roundTwoDecimals(a1);
                break;
            case "-":
                Double a2 = Double.parseDouble(firstNunber) - Double.parseDouble(secondNumber);
                rel = "" + roundTwoDecimals(a2);
                break;
            case "*":
                Double a3 = Double.parseDouble(firstNunber) * Double.parseDouble(secondNumber);
                rel = "" + roundTwoDecimals(a3);
                break;
            case "/":
                Double a4 = Double.parseDouble(firstNunber) / Double.parseDouble(secondNumber);
                rel = "" + roundTwoDecimals(a4);
                break;
        }
        return rel;
    }
    /**
     * Formats with at most two decimals and parses back, e.g. 1/3 gives "0.33" and 0.33, and 10/4
     * gives "2.5" with no trailing zero. The point is always '.', whatever the locale, and a
     * division by zero stays Infinity or NaN, which parse back.
     */
    double roundTwoDecimals(double d) {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            return d;
        }
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
}
