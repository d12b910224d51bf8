/*
 * Wires the calculator screen's views into the activity's fields and clears them again. bind looks
 * up each of the eight required views by resource id in the source, casts it to the type of the
 * matching field and assigns it on the target. The string passed with each lookup names the field,
 * so a missing view can be reported by field name. unbind sets the same eight fields back to null.
 */
package com.ixvivio.caculator.locker.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvivio.caculator.locker.R;

public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is assigned to its field at
        // once.
        View view;
        view = finder.findRequiredView(source, R.id.gird_layout, "field 'gridLayout'");
        target.gridLayout = finder.castView(view, R.id.gird_layout, "field 'gridLayout'");
        view = finder.findRequiredView(source, R.id.rl_division, "field 'rlDivision'");
        target.rlDivision = finder.castView(view, R.id.rl_division, "field 'rlDivision'");
        view = finder.findRequiredView(source, R.id.rl_clear_all, "field 'rlClearAll'");
        target.rlClearAll = finder.castView(view, R.id.rl_clear_all, "field 'rlClearAll'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The rl_result id is cast into a Button field, so that layout element has to be a Button
        // for the cast to succeed.
        view = finder.findRequiredView(source, R.id.rl_result, "field 'btnResult'");
        target.btnResult = finder.castView(view, R.id.rl_result, "field 'btnResult'");
        view = finder.findRequiredView(source, R.id.edt_input, "field 'edtInput'");
        target.edtInput = finder.castView(view, R.id.edt_input, "field 'edtInput'");
        view = finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'");
        target.txtResult = finder.castView(view, R.id.txt_result, "field 'txtResult'");
        view = finder.findRequiredView(source, R.id.img_theme, "field 'imgTheme'");
        target.imgTheme = finder.castView(view, R.id.img_theme, "field 'imgTheme'");
    }

    /**
     * After this runs, every bound field is null, so activity code that reads them must not run
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.gridLayout = null;
        target.rlDivision = null;
        target.rlClearAll = null;
        target.rlBack = null;
        target.btnResult = null;
        target.edtInput = null;
        target.txtResult = null;
        target.imgTheme = null;
    }
}
