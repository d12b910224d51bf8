/*
 * Runs a password-change screen on a keypad whose grid is filled with nine digit buttons, while
 * the zero, clear, done and back views are wired by tag to one click handler. Typed digits build
 * up in memory and are mirrored in txtResult. Done moves through three steps held in
 * checkOldAndNew: check the stored password, take a new one of at least four characters, then
 * require the same entry again before saving it through PreferenceManger and closing. A refused
 * entry plays an animation on the display, shows a toast and is cleared by delayTextView. Button
 * backgrounds follow the saved theme.
 */
package com.ixvivio.caculator.locker.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.manager.PreferenceManger;
import com.ixvivio.caculator.locker.util.HelpUtils;

import java.util.ArrayList;

public class LockActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Steps of the Done flow: OLD checks the current password, NEW takes the new one, and NEW_PASS
     * checks the repeat.
     */
    private static final int OLD = 1;
    private static final int NEW = 2;
    private static final int NEW_PASS = 3;
    /**
     * These tags are put on the keypad views, and onClick switches on the tag text, so each must
     * be distinct. All nine digit buttons share TAG_CHANGE_PASS.
     */
    private static final String TAG_ZERO = "tag zero";
    private static final String TAG_BACK_HOME = "tag back home";
    private static final String TAG_DONE = "tag done";
    private static final String TAG_CLEAR_ONE = "tag clear";
    private static final String TAG_CHANGE_PASS = "change pass";
    public static final int SIZE_ITEM = 64;
    public static final int MARGIN = 10;
    private int checkOldAndNew;
    @Bind(R.id.grid_layout_lock)
    GridLayout gridLayout;
    @Bind(R.id.txt_name_app)
    TextView txtNameApp;
    @Bind(R.id.txt_hello)
    TextView txtHello;
    @Bind(R.id.img_back_home)
    LinearLayout imgBackHome;
    @Bind(R.id.img_done)
    LinearLayout imgDone;
    @Bind(R.id.txt_zero)
    TextView txtZero;
    @Bind(R.id.img_clear_one)
    ImageView imgClearOne;
    @Bind(R.id.txt_pass_app)
    TextView txtResult;
    /**
     * Holds the characters of the current entry and matches txtResult's text, except while
     * delayTextView waits to clear a refused entry.
     */
    private String memory = "";
    /**
     * Running label for the digit buttons. It is never reset, so the labels 1 to 9 rely on
     * initViews running once per activity.
     */
    private int index = 0;
    private ArrayList<Button> arrNumber;
    @Bind(R.id.img_theme)
    ImageView imgTheme;
    private Animation animation;
    /**
     * Holds the first new password while the repeat is typed, and the NEW_PASS step compares the
     * repeat against it.
     */
    private String savePass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // Binding must follow setContentView so the views exist, and must come before initViews
        // and initListener, which use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initViews() {
        String fileBackground = PreferenceManger.getInstance().getBackground(this);
        Glide.with(this).load(fileBackground).into(imgTheme);
        checkOldAndNew = OLD;
        txtHello.setVisibility(View.GONE);
        txtResult.setText(memory);
        arrNumber = new ArrayList<>();
        // Three columns with nine buttons give a 3x3 grid. Zero, clear, done and back are separate
        // views from the layout.
        gridLayout.setColumnCount(3);
        for (int i = 0; i < 9; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(HelpUtils.pxFromDp(this, SIZE_ITEM), HelpUtils.pxFromDp(this, SIZE_ITEM));
            Typeface font = Typeface.create("serif", Typeface.NORMAL);
            GridLayout.LayoutParams cellLayoutParams = new GridLayout.LayoutParams(layoutParams);
            cellLayoutParams.setMargins(HelpUtils.pxFromDp(this, MARGIN), HelpUtils.pxFromDp(this, MARGIN), HelpUtils.pxFromDp(this, MARGIN), HelpUtils.pxFromDp(this, MARGIN));
            Button button = new Button(this);
            button.setLayoutParams(cellLayoutParams);
            button.setTypeface(font);
            button.setTextSize(24);
            // Because this runs once per button, txtZero, imgBackHome and imgDone are set to the
            // same drawable on each pass.
            changeThemeButton(button);
            button.setTextColor(Color.WHITE);
            arrNumber.add(button);
        }
        // The labels come from index: the first button gets "1" and the ninth gets "9".
        for (Button button : arrNumber) {
            index += 1;
            button.setText(index + "");
            button.setTag(TAG_CHANGE_PASS);
            button.setOnClickListener(this);
            gridLayout.addView(button);
        }
    }

    /**
     * Sets the drawable idRes on the button and on the zero, back and done keys. setBackground
     * exists only from Jelly Bean onward, so older versions take setBackgroundDrawable.
     */
    public void setThemeButton(Button button, int idRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(getResources().getDrawable(idRes));
            txtZero.setBackground(getResources().getDrawable(idRes));
            imgBackHome.setBackground(getResources().getDrawable(idRes));
            imgDone.setBackground(getResources().getDrawable(idRes));
        } else {
            button.setBackgroundDrawable(getResources().getDrawable(idRes));
            txtZero.setBackgroundDrawable(getResources().getDrawable(idRes));
            imgBackHome.setBackgroundDrawable(getResources().getDrawable(idRes));
            imgDone.setBackgroundDrawable(getResources().getDrawable(idRes));
        }
    }

    /**
     * Maps the saved theme "0" to "5" onto the six drawables in order. Any other value leaves the
     * backgrounds untouched.
     */
    public void changeThemeButton(Button button) {
        int[] idRes = {R.drawable.custom_button_thumb, R.drawable.custom_button_circle, R.drawable.custom_button_heart_bubble, R.drawable.custom_button_heart, R.drawable.custom_button_square, R.drawable.custom_button_star};
        String themes = PreferenceManger.getInstance().getTheme(this);
        if (themes.equals("0")) {
            setThemeButton(button, idRes[0]);
        } else if (themes.equals("1")) {
            setThemeButton(button, idRes[1]);
        } else if (themes.equals("2")) {
            setThemeButton(button, idRes[2]);
        } else if (themes.equals("3")) {
            setThemeButton(button, idRes[3]);
        } else if (themes.equals("4")) {
            setThemeButton(button, idRes[4]);
        } else if (themes.equals("5")) {
            setThemeButton(button, idRes[5]);
        }

    }

    private void initListener() {
        txtZero.setOnClickListener(this);
        txtZero.setTag(TAG_ZERO);
        imgBackHome.setOnClickListener(this);
        imgBackHome.setTag(TAG_BACK_HOME);
        imgDone.setOnClickListener(this);
        imgDone.setTag(TAG_DONE);
        imgClearOne.setOnClickListener(this);
        imgClearOne.setTag(TAG_CLEAR_ONE);
    }

    @Override
    public void onClick(View v) {
        // The tag chooses the action. Digits 1 to 9 go through handlingButton, while zero is
        // appended here directly to memory.
        switch (v.getTag().toString()) {
            case TAG_CLEAR_ONE:
                String pass = txtResult.getText().toString();
                // Removes the last character, so "123" becomes "12". An empty display is left
                // unchanged.
                if (!pass.equals("")) {
                    txtResult.setText(pass.substring(0, pass.length() - 1));
                    memory = txtResult.getText().toString();
                }
                break;
            case TAG_DONE:
                handlingButtonDone();
                break;
            case TAG_BACK_HOME:
                finish();
                break;
            case TAG_ZERO:
                memory = memory + "0";
                txtResult.setText(memory);
                break;
            case TAG_CHANGE_PASS:
                handlingButton(v);
                break;
        }

    }

    /**
     * Checks the entry against the current step. The animation is loaded fresh on each press and
     * is played only when an entry is refused.
     */
    private void handlingButtonDone() {
        String result = txtResult.getText().toString();
       animation = AnimationUtils.loadAnimation(this,R.anim.ani_move_pass);
        // In OLD an empty entry does nothing. The match test runs before the length test, so the
        // stored password is accepted whatever its length, and only non-matching entries get the
        // short or incorrect message.
        if (checkOldAndNew == OLD) {
            if (!result.equals("")) {
                String passOld = PreferenceManger.getInstance().getPassWord(LockActivity.this);
                if (result.equals(passOld)) {
                    // A correct old password clears the entry, makes txtHello visible and moves
                    // the flow to NEW.
                    memory = "";
                    txtResult.setText(memory);
                    txtNameApp.setText("Enter New Password");
                    txtHello.setVisibility(View.VISIBLE);
                    checkOldAndNew = NEW;
                }else if (result.length() < 4) {
                    txtResult.startAnimation(animation);// start animation
                    delayTextView();
                        Toast.makeText(this, "Password to short", Toast.LENGTH_SHORT).show();
                } else {
                    txtResult.startAnimation(animation);// start animation
                    delayTextView();
                    Toast.makeText(this, "Incorrect password", Toast.LENGTH_SHORT).show();
                }

            }
        } else if (checkOldAndNew == NEW) {
            // A new password needs at least four characters: "123" is refused, while "1234" is
            // kept in savePass and the step moves to NEW_PASS.
            if (result.length() < 4) {
                txtResult.startAnimation(animation);// start animation
                delayTextView();
                Toast.makeText(this, "Password to short", Toast.LENGTH_SHORT).show();
            } else {
                savePass = result;
                memory = "";
                txtResult.setText(memory);
                txtNameApp.setText("Repeat Password");
                txtHello.setVisibility(View.VISIBLE);
                txtHello.setText("(must be the same as previous)");
                checkOldAndNew = NEW_PASS;
            }
        } else {
            if (result.length() < 4) {
                txtResult.startAnimation(animation);// start animation
                delayTextView();
                Toast.makeText(this, "Password to short", Toast.LENGTH_SHORT).show();
            } else {

                // A mismatch keeps the NEW_PASS step and savePass, so only the repeat has to be
                // typed again. A match saves savePass and closes the screen.
                if (savePass.equals(result)) {
                    PreferenceManger.getInstance().putPassword(this, savePass);
                    Toast.makeText(this, "Password has been reset", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    txtResult.startAnimation(animation);// start animation
                    delayTextView();
                    Toast.makeText(this, "Please enter correct  repeat password", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Empties memory at once, so keys pressed from now start a new entry; after 1000 ms, clears
     * the refused input if nothing was typed since and stops the shake animation.
     */
    public void delayTextView() {
        memory= "";
        // The Handler is created on the calling thread, which is the UI thread during click
        // handling, so the delayed run can update txtResult.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (memory.equals("")) {
                    txtResult.setText("");
                }
                txtResult.clearAnimation();
            }
        }, 1000);
    }

    private void handlingButton(View view) {
        for (Button button : arrNumber) {
            // Finds which of the nine buttons was clicked and appends its label, so memory "12"
            // and button "3" give "123".
            if (button.equals(view)) {
                txtResult.setText(memory + button.getText().toString());
                memory = txtResult.getText().toString();
            }
        }
    }
}
