package com.ixvivio.caculator.locker.manager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CalculatorManager {
    /**
     * Returns "" for any operator other than + - * /. A non-numeric operand throws
     * NumberFormatException from parseDouble.
     */
    public String calculate(String firstNumber, String secondNumber, String operator) {
        String result = "";
        switch (operator) {
            case "+":
                result = "" + roundTwoDecimals(Double.parseDouble(firstNumber) + Double.parseDouble(secondNumber));
                break;
            case "-":
                result = "" + roundTwoDecimals(Double.parseDouble(firstNumber) - Double.parseDouble(secondNumber));
                break;
            case "*":
                result = "" + roundTwoDecimals(Double.parseDouble(firstNumber) * Double.parseDouble(secondNumber));
                break;
            case "/":
                result = "" + roundTwoDecimals(Double.parseDouble(firstNumber) / Double.parseDouble(secondNumber));
                break;
        }
        return result;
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
