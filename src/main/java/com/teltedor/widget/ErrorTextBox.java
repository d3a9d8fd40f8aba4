package com.teltedor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A box that shows an error: a summary line and, below it, optional details. The details line is
 * hidden while it has no text.
 */
public class ErrorTextBox extends LinearLayout {
    private final TextView summary;
    private final TextView details;

    public ErrorTextBox(Context context) {
        this(context, null);
    }

    public ErrorTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        summary = new TextView(context);
        details = new TextView(context);
        details.setVisibility(View.GONE);
        addView(summary);
        addView(details);
    }

    public void setTextSummary(CharSequence text) {
        summary.setText(text);
    }

    public void setTextSummary(int textRes) {
        summary.setText(textRes);
    }

    public CharSequence getTextSummary() {
        return summary.getText();
    }

    public void setTextDetails(CharSequence text) {
        details.setText(text);
        details.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTextDetails(int textRes) {
        setTextDetails(getContext().getText(textRes));
    }

    public CharSequence getTextDetails() {
        return details.getText();
    }
}
