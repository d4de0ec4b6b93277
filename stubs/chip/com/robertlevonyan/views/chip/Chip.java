/*
 * Stand-in for com.robertlevonyan.views.chip.Chip, a chip view library that no registry here
 * serves. It holds only what MovieBot calls: a text view drawn as a chip that can be selected and
 * can show a close mark, a plain solid circle whose tap calls the close listener.
 */
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class Chip extends AppCompatTextView {

    private static final int BACKGROUND = 0xFFE0E0E0;
    private static final int BACKGROUND_SELECTED = 0xFF303F9F;
    private static final int TEXT = 0xFF212121;
    private static final int TEXT_SELECTED = 0xFFFFFFFF;
    private static final int CLOSE_MARK = 0xFF757575;
    private static final int CLOSE_MARK_SIZE_DP = 16;

    private boolean chipSelected;
    private boolean closable;
    private OnCloseClickListener onCloseClickListener;

    public Chip(Context context, AttributeSet attrs) {
        // This stub reads from attrs only what AppCompatTextView itself reads, so chip settings
        // given in XML, such as being closable or selectable or custom colours, have no effect
        // here and the fixed colours below always apply; the library reads such attributes from
        // the layout.
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(12), dp(6), dp(12), dp(6));
        setCompoundDrawablePadding(dp(6));
        setChipSelected(false);
    }

    public void setChipSelected(boolean selected) {
        chipSelected = selected;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? BACKGROUND_SELECTED : BACKGROUND);
        setBackground(background);
        setTextColor(selected ? TEXT_SELECTED : TEXT);
    }

    public boolean getChipSelected() {
        return chipSelected;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
        GradientDrawable closeMark = null;
        if (closable) {
            closeMark = new GradientDrawable();
            closeMark.setShape(GradientDrawable.OVAL);
            closeMark.setColor(CLOSE_MARK);
            closeMark.setSize(dp(CLOSE_MARK_SIZE_DP), dp(CLOSE_MARK_SIZE_DP));
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, closeMark, null);
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onCloseMark = event.getX() >= getWidth() - getPaddingRight() - dp(CLOSE_MARK_SIZE_DP);
        if (closable && onCloseClickListener != null && onCloseMark && event.getAction() == MotionEvent.ACTION_UP) {
            setPressed(false);
            onCloseClickListener.onCloseClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnCloseClickListener {
        void onCloseClick(View view);
    }
}
