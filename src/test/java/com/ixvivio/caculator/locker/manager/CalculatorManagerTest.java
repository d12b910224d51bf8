/*
 * Plain JUnit tests of CalculatorManager.calculate, which takes two operand strings and an
 * operator string and returns the result as text. They pin down the four operators, the empty
 * result for any other operator, rounding to at most two decimals, output that ignores the default
 * locale, and the exception for an operand that is not a number.
 */
package com.ixvivio.caculator.locker.manager;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class CalculatorManagerTest {
    private final CalculatorManager calculator = new CalculatorManager();

    @Test
    public void appliesEachOperatorAndNoOther() {
        assertEquals("42.0", calculator.calculate("12", "30", "+"));
        assertEquals("-18.0", calculator.calculate("12", "30", "-"));
        assertEquals("360.0", calculator.calculate("12", "30", "*"));
        assertEquals("0.4", calculator.calculate("12", "30", "/"));
        // An unknown operator such as "%" yields an empty string rather than an exception.
        assertEquals("", calculator.calculate("12", "30", "%"));
    }

    @Test
    public void keepsTwoDecimalsAtMost() {
        // Since 2/3 = 0.666… gives "0.67", extra digits are rounded rather than truncated. The
        // case 0.75 × 2 gives "1.5", so no padding to two decimals is added.
        assertEquals("0.33", calculator.calculate("1", "3", "/"));
        assertEquals("0.67", calculator.calculate("2", "3", "/"));
        assertEquals("1.5", calculator.calculate("0.75", "2", "*"));
    }

    @Test
    public void divisionByZeroAndADecimalCommaLocaleGiveNumbers() {
        assertEquals("Infinity", calculator.calculate("5", "0", "/"));
        assertEquals("NaN", calculator.calculate("0", "0", "/"));
        assertEquals("Infinity", calculator.calculate("Infinity", "1", "+"));
        Locale locale = Locale.getDefault();
        // Germany writes a decimal comma, yet the result must still use a point. The finally block
        // restores the locale so that later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.33", calculator.calculate("1", "3", "/"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void refusesAnOperandThatIsNoNumber() {
        // "." is not a parsable double, so the NumberFormatException reaches the caller.
        assertThrows(NumberFormatException.class, () -> calculator.calculate(".", "3", "+"));
    }
}
