/*
 * Lock screen drawn as a calculator-style keypad: the constructor inflates the layout, binds the
 * views, builds nine digit keys into a three-column grid and hooks up the zero, clear, done and
 * home keys. Every click goes through onClick, which dispatches on the view's tag string. Digits
 * build up the memory string, mirrored in txtResult; done compares that entry with the password
 * stored in PreferenceManger and reports a match through OnClickDoneOkPassword, or animates a
 * wrong entry and clears it after one second. setOnClickDoneOkPassword must be called before the
 * home key is pressed or a correct password is entered, because onClick uses the listener without
 * a null check.
 */
package com.ixvivio.caculator.locker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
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

public class CustomLockView extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.img_done)
    LinearLayout imgDone;
    private OnClickDoneOkPassword onClickDoneOkPassword;
    @Bind(R.id.grid_layout_lock)
    GridLayout gridLayout;
    @Bind(R.id.txt_name_app)
    TextView txtNameApp;
    @Bind(R.id.txt_hello)
    TextView txtHello;
    @Bind(R.id.img_back_home)
    LinearLayout imgBackHome;
    @Bind(R.id.txt_zero)
    TextView txtZero;
    @Bind(R.id.img_clear_one)
    ImageView imgClearOne;
    @Bind(R.id.txt_pass_app)
    TextView txtResult;
    @Bind(R.id.img_theme)
    ImageView imgTheme;

    private static final int OLD = 1;
    /**
     * Set to OLD in initViews and only read in handlingButtonDone, so done always checks the entry
     * against the stored password.
     */
    private int checkOldAndNew;
    private View view;
    private ArrayList<Button> arrNumber;
    private Context context;


    /**
     * Key size and margin in dp, passed through HelpUtils.pxFromDp for each digit key.
     */
    public static final int SIZE_ITEM = 64;
    public static final int MARGIN = 10;
    private static final String TAG_CHANGE_PASS = "change pass";
    private static final String TAG_BACK_HOME = "tag back home";
    private static final String TAG_ZERO = "tag zero";
    private static final String TAG_DONE = "tag done";
    private static final String TAG_CLEAR_ONE = "tag clear";
    /**
     * Digits entered so far; kept equal to txtResult except while delayTextView waits to clear a
     * wrong entry.
     */
    private String memory = "";
    /**
     * Counts up while labelling the keys, so the nine keys read 1 to 9.
     */
    private int index = 0;

    private Animation animation;

    public CustomLockView(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_lock, this);
        // Binding must come before initViews and initListener, which use the bound fields.
        ButterKnife.bind(this, view);

        initViews();
        initListener();

    }


    private void initViews() {

        checkOldAndNew = OLD;
        txtHello.setVisibility(GONE);
        txtResult.setText(memory);

        arrNumber = new ArrayList<>();


        // GridLayout fills row by row, so keys 1 to 9 land as 1-2-3, 4-5-6, 7-8-9 from top to
        // bottom.
        gridLayout.setColumnCount(3);

        // The chosen background image path from preferences is loaded by Glide into imgTheme.
        String fileBackground = PreferenceManger.getInstance().getBackground(getContext());
        Glide.with(getContext()).load(fileBackground).into(imgTheme);

        for (int i = 0; i < 9; i++) {

            // Each key gets its own square layout params of SIZE_ITEM dp, since params are not
            // shared between views.
            LinearLayout.LayoutParams buttonSize = new LinearLayout.LayoutParams(HelpUtils.pxFromDp(context, SIZE_ITEM), HelpUtils.pxFromDp(context, SIZE_ITEM));
            Typeface typeface = Typeface.create("serif", Typeface.BOLD);
            // Sets the key's size in the grid
            GridLayout.LayoutParams gridButton = new GridLayout.LayoutParams(buttonSize);
            // Sets the key's margins
            gridButton.setMargins(HelpUtils.pxFromDp(context, MARGIN), HelpUtils.pxFromDp(context, MARGIN), HelpUtils.pxFromDp(context, MARGIN), HelpUtils.pxFromDp(context, MARGIN));

            Button button = new Button(context);
            button.setLayoutParams(gridButton);
            button.setTypeface(typeface);
            button.setTextSize(24);
            // Besides this key, the call also re-applies the theme to the zero, home and done
            // keys, once per loop pass.
            changeThemeButton(button);

            button.setTextColor(Color.WHITE);

            arrNumber.add(button);
        }


        for (Button button : arrNumber) {
            // Incremented before use, so the first key is labelled 1.
            index++;
            button.setText(index + "");
            // All digit keys share one tag, which onClick routes to handlingButton.
            button.setTag(TAG_CHANGE_PASS);
            button.setOnClickListener(CustomLockView.this);
            gridLayout.addView(button);

        }

        Typeface typeface = Typeface.create("serif", Typeface.BOLD);
        txtNameApp.setTypeface(typeface);
        txtNameApp.setText("Enter Password");
        txtNameApp.setTextSize(25);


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


    public void setThemeButton(Button button, int idRes) {
        // setBackground exists from API 16; older releases take the deprecated
        // setBackgroundDrawable.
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

    public void changeThemeButton(Button button) {
        int[] idRes = new int[]{R.drawable.custom_button_thumb, R.drawable.custom_button_circle, R.drawable.custom_button_heart_bubble, R.drawable.custom_button_heart, R.drawable.custom_button_square, R.drawable.custom_button_star};
        String themes = PreferenceManger.getInstance().getTheme(getContext());

        // The stored theme string picks a drawable by position, e.g. "2" gives
        // custom_button_heart_bubble; any value outside "0" to "5" leaves the backgrounds
        // unchanged.
        if(themes.equals("0")){
            setThemeButton(button, idRes[0]);
        }else if(themes.equals("1")){
            setThemeButton(button, idRes[1]);
        }else if(themes.equals("2")){
            setThemeButton(button, idRes[2]);
        }else if(themes.equals("3")){
            setThemeButton(button, idRes[3]);
        }else if(themes.equals("4")){
            setThemeButton(button, idRes[4]);
        }else if(themes.equals("5")){
            setThemeButton(button, idRes[5]);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view given this listener has a tag set, either in the digit loop or in
        // initListener.
        switch (v.getTag().toString()) {
            case TAG_CHANGE_PASS:
                handlingButton(v);
                break;
            case TAG_BACK_HOME:
                onClickDoneOkPassword.onClickBackHome();
                break;
            case TAG_ZERO:
                // Zero comes from the layout rather than the grid, so it appends here directly
                // instead of going through handlingButton.
                memory = memory + "0";
                txtResult.setText(memory);
                break;
            case TAG_DONE:
                handlingButtonDone();
                break;
            case TAG_CLEAR_ONE:
                // Works from the display text: "1234" becomes "123" and memory is copied back from
                // it; an empty display is left as is.
                String s = txtResult.getText().toString();
                if (!s.equals("")) {
                    txtResult.setText(s.substring(0, s.length() - 1));
                memory = txtResult.getText().toString();

                }
                break;

            default:
                break;
        }
    }

    private void handlingButtonDone() {
        String result = txtResult.getText().toString();
        // Loaded on each press and played on txtResult only for a wrong entry.
        animation = AnimationUtils.loadAnimation(context, R.anim.ani_move_pass);
        // An empty entry does nothing.
        if (checkOldAndNew == OLD && !result.equals("")) {
            String passOld = PreferenceManger.getInstance().getPassWord(context);
            // The match is tested first, so a stored password shorter than 4 characters still
            // unlocks.
            if(result.equals(passOld)){
                onClickDoneOkPassword.donePassword();

            } else if (result.length() < 4) {
                txtResult.startAnimation(animation);
                delayTextView();
                Toast.makeText(context, "Password to short", Toast.LENGTH_SHORT).show();

            } else {
                txtResult.startAnimation(animation);
                delayTextView();
                Toast.makeText(context, "Incorrect password", Toast.LENGTH_SHORT).show();

            }

        }
    }

    public void setOnClickDoneOkPassword(OnClickDoneOkPassword onClickDoneOkPassword) {
        this.onClickDoneOkPassword = onClickDoneOkPassword;
    }

    /**
     * donePassword fires on a matching entry, onClickBackHome on the home key.
     */
    public interface OnClickDoneOkPassword {
       void donePassword();
        void onClickBackHome();
    }


    public void delayTextView() {
        // Keys pressed from now start a new entry, which the clear leaves alone.
        memory = "";
        // A Handler built without a looper posts to the calling thread, here the UI thread that
        // delivered the click.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a digit was typed during the second, memory is no longer empty and the new
                // entry stays; either way the animation stops.
                if (memory.equals("")) {
                    txtResult.setText("");
                }
                txtResult.clearAnimation();

            }
        }, 1000);
    }


    private void handlingButton(View view) {
        // Finds the clicked key by identity among the nine and appends its label, e.g. memory "12"
        // plus key 7 gives "127".
        for (Button button : arrNumber) {
            if (button.equals(view)) {
                txtResult.setText(memory + button.getText().toString());
                memory = txtResult.getText().toString();

            }
        }
    }


}
