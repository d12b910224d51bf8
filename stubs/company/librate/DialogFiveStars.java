/*
 * Stand-in for the rate-this-app library (company.librate), which no registry serves: a dialog
 * with five stars and a button that sends the rating. Sending one star or more records in shared
 * preferences that the user has rated, so isRate() is true from then on; closing it otherwise
 * records nothing. The rating goes nowhere else.
 */
package company.librate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class DialogFiveStars extends Dialog implements View.OnClickListener {
    private static final String NAME_FILE = "librate";
    private static final String KEY_RATED = "KEY_RATED";
    private static final int STARS = 5;
    private final SharedPreferences sharedPreferences;
    private final RatingBar ratingBar;

    /**
     * The text the caller gives is kept by no part of the stand-in.
     */
    public DialogFiveStars(Context context, String text) {
        super(context);
        sharedPreferences = context.getSharedPreferences(NAME_FILE, Context.MODE_PRIVATE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Rate this app");
        title.setTextSize(20);
        layout.addView(title);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(STARS);
        ratingBar.setStepSize(1);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(this);
        layout.addView(send);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.getRating() >= 1) {
            sharedPreferences.edit().putBoolean(KEY_RATED, true).commit();
        }
        dismiss();
    }

    public boolean isRate() {
        return sharedPreferences.getBoolean(KEY_RATED, false);
    }
}
