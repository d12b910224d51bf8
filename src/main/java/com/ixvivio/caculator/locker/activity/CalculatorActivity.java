/*
 * Runs a four-function calculator screen whose result key also acts as a password gate in front of
 * MainActivity. onCreate binds the views, and initViews waits for the division key to be laid out.
 * The fifteen grid keys are then built at that key's size, and every clickable view gets a tag
 * that onClick switches on. numberOne, operator and numberTwo hold the pending operation, while
 * txtResult holds the entry being typed and edtInput shows the left operand with its operator.
 * When no password is stored, the result key first collects and confirms a new one. Once one is
 * stored, entering it and pressing result opens MainActivity instead of calculating.
 */
package com.ixvivio.caculator.locker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lib.rose.hope.comon.ConnectionNet;
import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.manager.CalculatorManager;
import com.ixvivio.caculator.locker.manager.PreferenceManger;
import com.ixvivio.caculator.locker.util.Constant;
import com.ixvivio.caculator.locker.util.HelpUtils;

import company.librate.DialogFiveStars;

import java.util.ArrayList;

import org.xdty.preference.colorpicker.ColorPickerDialog;
import org.xdty.preference.colorpicker.ColorPickerSwatch;

public class CalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These symbols are both the labels of the operator keys and the operator strings passed to
     * calculate, so a key's text can be compared against them directly.
     */
    public static final String SUM = "+";
    public static final String SUB = "-";
    public static final String DIVISION = "/";
    public static final String MULTI = "*";
    public static final String ZERO = "0";
    public static final String FONT_SERIF = "serif";
    /**
     * getPassWord returning this literal text is treated as "no password has been set yet".
     */
    public static final String VALUES_PASS_NULL = "null";

    /**
     * Each clickable view gets exactly one of these tags, and onClick switches on the tag to pick
     * the handler.
     */
    private static final String TAG_SELECT = "SELECT";
    private static final String TAG_DIVISION = "DIVISION";
    private static final String TAG_THEME = "TAG_THEME";
    private static final String TAG_DELETE = "DELETE";
    private static final String TAG_BACK = "BACK";
    private static final String TAG_BUTTON_RESULT = "BUTTON_RESULT";

    @Bind(R.id.gird_layout)
    GridLayout gridLayout;
    @Bind(R.id.rl_division)
    RelativeLayout rlDivision;
    @Bind(R.id.rl_clear_all)
    RelativeLayout rlClearAll;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_result)
    Button btnResult;
    @Bind(R.id.edt_input)
    TextView edtInput;
    @Bind(R.id.txt_result)
    TextView txtResult;
    @Bind(R.id.img_theme)
    ImageView imgTheme;

    /**
     * Left operand; the value "0" together with an empty operator marks the fresh state that both
     * key handlers test for.
     */
    private String numberOne = ZERO;
    /**
     * Right operand; it is filled from the display only when a pending operation is evaluated,
     * then emptied again.
     */
    private String numberTwo = "";
    /**
     * Pending operator, where an empty string means none is queued.
     */
    private String operator = "";
    private CalculatorManager calculator;
    /**
     * Counts keys from 1 while labels are assigned, and it is not reset between calls.
     */
    private int index = 0;
    private String memory = "";
    /**
     * First password entry, kept until a second equal entry confirms it.
     */
    private String newPassword = "";
    /**
     * The fifteen generated keys in grid order: positions 0 to 2 are the operator keys and every
     * later one is a number key, an order that changeColor relies on.
     */
    private ArrayList<Button> arrNumber;
    private DialogFiveStars fiveStarsDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        fiveStarsDialog = new DialogFiveStars(this, "");
        // Binding must follow setContentView and precede initViews, because initViews reads the
        // bound fields.
        ButterKnife.bind(this);
        ConnectionNet.runSer(this);

        initViews();

        // Only prompts when no password is stored.
        checkPassWord();

    }

    private void checkPassWord() {
        if (PreferenceManger.getInstance().getPassWord(this).equals(VALUES_PASS_NULL)) {
            // Created on the main thread in onCreate, so the prompt is shown on that thread one
            // second (1000 ms) after setup.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    customAlertDialog(Constant.TITLE_SET_APP, Constant.MESSAGE_SET);
                }
            }, 1000);

        }
    }

    /**
     * Shows a plain dialog whose single OK button only dismisses it.
     */
    private void customAlertDialog(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle(title);
        dialog.setMessage(message);

        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    private void initViews() {
        arrNumber = new ArrayList<>();

        calculator = new CalculatorManager();

        txtResult.setText(numberOne);

        // With three columns the fifteen keys form five rows: "+ - *", then 1 to 9, then "0 . 00".
        gridLayout.setColumnCount(3);

        // Button sizes follow the measured size of the division key
        ViewTreeObserver vto = rlDivision.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, because each call to
                // getWidthHeight adds fifteen more keys. The older removal method is needed before
                // API 16.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rlDivision.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    rlDivision.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int width = rlDivision.getMeasuredWidth();
                int height = rlDivision.getMeasuredHeight();
                getWidthHeight(width, height);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back shows the rating dialog until it reports a rating, and only after that does it
        // leave the screen.
        if (!fiveStarsDialog.isRate()) {
            fiveStarsDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the fifteen keys at the division key's measured width and height with a 1 dp margin
     * on each side, labels them, adds them to the grid and registers their click handling.
     */
    public void getWidthHeight(int width, int height) {

        for (int i = 0; i < 15; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            Typeface typeface = Typeface.create(FONT_SERIF, Typeface.BOLD);
            // The LinearLayout params only carry the width and height into the GridLayout params.
            GridLayout.LayoutParams paramsButton = new GridLayout.LayoutParams(params);
            paramsButton.setMargins(HelpUtils.pxFromDp(this, 1), HelpUtils.pxFromDp(this, 1), HelpUtils.pxFromDp(this, 1),
                    HelpUtils.pxFromDp(this, 1));

            Button button = new Button(this);
            button.setLayoutParams(paramsButton);
            button.setTypeface(typeface);
            button.setTextSize(24);
            button.setTextColor(Color.WHITE);

            arrNumber.add(button);
        }

        // The saved color goes on the number keys only, since the three operator keys use a
        // drawable background.
        int color = PreferenceManger.getInstance().getColor(this);

        for (Button button : arrNumber) {
            index++;
            if (index == 1) {
                button.setText(SUM);
                button.setTextSize(30);
                button.setBackgroundResource(R.drawable.custom_button_1);
            } else if (index == 2) {
                button.setText(SUB);
                button.setTextSize(30);
                button.setBackgroundResource(R.drawable.custom_button_1);
            } else if (index == 3) {
                button.setText(MULTI);
                button.setTextSize(30);
                button.setBackgroundResource(R.drawable.custom_button_1);
            } else if (index < 13) {
                button.setText(index - 3 + "");
                button.setBackgroundColor(color);
            } else if (index == 13) {
                button.setText(ZERO);
                button.setBackgroundColor(color);
            } else if (index == 14) {
                button.setText(".");
                button.setBackgroundColor(color);
            } else {
                button.setText("00");
                button.setBackgroundColor(color);
                button.setAllCaps(false);
            }

            gridLayout.addView(button);
        }

        // All grid keys share one tag, and onClickButtonSelect works out which key was pressed by
        // comparing against the list.
        for (Button button : arrNumber) {
            button.setOnClickListener(this);
            button.setTag(TAG_SELECT);
        }

        rlDivision.setOnClickListener(this);
        rlDivision.setTag(TAG_DIVISION);
        rlBack.setOnClickListener(this);
        rlBack.setTag(TAG_BACK);
        rlClearAll.setOnClickListener(this);
        rlClearAll.setTag(TAG_DELETE);
        btnResult.setOnClickListener(this);
        imgTheme.setOnClickListener(this);
        imgTheme.setTag(TAG_THEME);
        btnResult.setTag(TAG_BUTTON_RESULT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getTag().toString()) {
            case TAG_SELECT:
                onClickButtonSelect(view);
                break;

            case TAG_DIVISION:
                handlingDivision();
                break;

            case TAG_BACK:
                // An empty display (just after an operator) is left alone. A single character
                // resets to "0" and the fresh left operand. Otherwise the last character is
                // dropped, and numberOne picks up the shortened text on the next key press.
                String s = txtResult.getText().toString();
                if (!s.equals("")) {

                    if (s.length() == 1) {
                        txtResult.setText(ZERO);
                        memory = ZERO;
                        numberOne = ZERO;
                    } else {
                        txtResult.setText(s.substring(0, s.length() - 1));
                    }
                }
                break;

            case TAG_DELETE:
                setupDelete();
                break;

            case TAG_BUTTON_RESULT:
                handlingButtonResult();
                break;

            case TAG_THEME:
                changeColor();
                break;
        }
    }

    /**
     * Returns to the fresh state: operand "0", no operator and an empty top line.
     */
    public void setupDelete() {
        numberOne = ZERO;
        numberTwo = "";
        operator = "";
        edtInput.setText("");
        txtResult.setText(ZERO);
    }

    /**
     * Handles the result key in three ways: setting a password, opening the locker, or finishing a
     * calculation.
     */
    public void handlingButtonResult() {

        if (PreferenceManger.getInstance().getPassWord(this).equals(VALUES_PASS_NULL)) {
            String password = txtResult.getText().toString();
            // An entry of fewer than 4 or more than 8 characters just shows the setup prompt
            // again.
            if (password.length() < 4 || password.length() > 8) {
                customAlertDialog(Constant.TITLE_SET_APP, Constant.MESSAGE_SET);
            } else if (password.equals(newPassword)) {
                // Confirmed: stored, and the stored-password branch below opens the locker.
                PreferenceManger.getInstance().putPassword(CalculatorActivity.this, password);
                handlingButtonResult();
            } else {

                // First valid entry: it is remembered and the display is cleared for confirmation.
                // For example, typing 1234 and pressing result asks for confirmation, and typing
                // 1234 again saves it.
                customAlertDialog(Constant.TITLE_CONFIRM, Constant.MESSAGE_CONFIRM);
                newPassword = password;
                txtResult.setText(ZERO);
                numberOne = ZERO;
            }
        } else {
            // This check runs before any calculation, so a display that equals the stored password
            // opens MainActivity even in the middle of an operation.
            if (PreferenceManger.getInstance().getPassWord(this).equals(txtResult.getText().toString())) {
                txtResult.setText(ZERO);
                numberOne = ZERO;
                Intent intent = new Intent();
                intent.setClass(CalculatorActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                if (!txtResult.getText().toString().equals("")) {
                    // With nothing pending, the display simply becomes the left operand.
                    if (numberTwo.equals("") && operator.equals("")) {
                        numberOne = txtResult.getText().toString();
                        txtResult.setText(numberOne);
                    } else {
                        // Evaluates the pending operation and makes its result the new left
                        // operand, so further keys chain on it.
                        numberTwo = txtResult.getText().toString();
                        String result = calculator.calculate(numberOne, numberTwo, operator);
                        edtInput.setText("");
                        numberOne = result;
                        numberTwo = "";
                        operator = "";
                        txtResult.setText(result);
                    }
                }
            }
        }

    }

    /**
     * The division key sits outside the grid, so it repeats the operator logic of
     * onClickButtonSelect with "/" as the operator.
     */
    private void handlingDivision() {
        // In the fresh state, "0" becomes the left operand and the top line shows "0/".
        if (numberOne.equals(ZERO) && operator.equals("")) {
            operator = DIVISION;
            edtInput.setText(numberOne + operator);
            txtResult.setText("");
        } else {
            if (operator.equals("")) {
                numberOne = txtResult.getText().toString();
                operator = DIVISION;
                edtInput.setText(numberOne + operator);
                txtResult.setText("");

            } else if (txtResult.getText().equals("")) {
                operator = DIVISION;
                edtInput.setText(numberOne + operator);
                txtResult.setText("");
            } else {

                // With an operator and an entry both present, the pending operation is evaluated
                // first. For example, "6*" pending with "2" entered gives numberOne =
                // calculate("6","2","*"), and the top line shows that result followed by "/".
                numberTwo = txtResult.getText().toString();

                numberOne = calculator.calculate(numberOne, numberTwo, operator);

                edtInput.setText(numberOne + "/");
                operator = DIVISION;
                txtResult.setText("");
            }
        }
    }

    private void changeColor() {
        int selectedColor = ContextCompat.getColor(CalculatorActivity.this, R.color.flamingo);
        // The choices come from the colors array resource, with flamingo preselected.
        int[] colors = getResources().getIntArray(R.array.colors);
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(R.string.color_picker_default_title,
                colors,
                selectedColor,
                5, 2);
        colorPickerDialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Indices 0 to 2 are skipped so the operator keys keep their drawable, and the
                // color is saved so getWidthHeight applies it on the next launch.
                for (int i = 0; i < arrNumber.size(); i++) {
                    if (i > 2) {
                        arrNumber.get(i).setBackgroundColor(color);
                        PreferenceManger.getInstance().putColor(CalculatorActivity.this, color);
                    }
                }
            }
        });
        colorPickerDialog.show(getFragmentManager(), "Theme Color");
    }

    /**
     * Finds the pressed key in the list, then acts on it according to the state held in numberOne,
     * operator and the display.
     */
    private void onClickButtonSelect(View view) {
        for (Button button : arrNumber) {
            if (button.equals(view)) {
                String buttonText = button.getText().toString();
                String textResult = txtResult.getText().toString();
                // Fresh state: an operator queues with "0" as the left operand, while a digit
                // replaces the "0". For example, pressing 7 makes both the display and numberOne
                // "7".
                if (numberOne.equals(ZERO) && operator.equals("")) {
                    if (buttonText.equals(SUM) || buttonText.equals(SUB) || buttonText.equals(MULTI)) {
                        operator = buttonText;
                        edtInput.setText(numberOne + operator);
                        txtResult.setText("");
                    } else {
                        memory = "";
                        numberOne = memory + buttonText;
                        memory = buttonText;
                        txtResult.setText(numberOne);
                    }
                } else {
                    // No operator yet: numberOne follows the display, and digits append. For
                    // example, "7" then "5" shows "75", and "+" then sets the top line to "75+"
                    // and clears the display.
                    if (operator.equals("")) {
                        numberOne = textResult;
                        if (buttonText.equals(SUM) || buttonText.equals(SUB) || buttonText.equals(MULTI)) {
                            operator = buttonText;
                            edtInput.setText(numberOne + operator);
                            txtResult.setText("");
                        } else {
                            txtResult.setText(textResult + buttonText);
                        }
                    } else if (textResult.equals("")) {
                        if (buttonText.equals(SUM) || buttonText.equals(SUB) || buttonText.equals(MULTI)) {
                            operator = buttonText;
                            edtInput.setText(numberOne + operator);
                            txtResult.setText("");
                        } else {
                            txtResult.setText(textResult + buttonText);
                        }
                    } else {
                        // An operator and an entry are both present: an operator key evaluates the
                        // pending operation, shows the result with the new operator and queues
                        // that operator, while a digit just appends.
                        numberTwo = textResult;
                        if (buttonText.equals(SUM) || buttonText.equals(SUB) || buttonText.equals(MULTI)) {
                            numberOne = calculator.calculate(numberOne, numberTwo, operator);
                            edtInput.setText(numberOne + buttonText);
                            operator = buttonText;
                            txtResult.setText("");
                        } else {
                            txtResult.setText(textResult + buttonText);
                        }
                    }
                }
            }
        }
    }

}
