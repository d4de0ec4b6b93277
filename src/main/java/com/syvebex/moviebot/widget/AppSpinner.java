/*
 * Shows a list of strings in a spinner through an ArrayAdapter and reads the picked string back,
 * so callers never handle the adapter themselves.
 */
package com.syvebex.moviebot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * A spinner of plain text entries, filled with setData, that gives the picked entry's text.
 */
public class AppSpinner extends AppCompatSpinner {

    public AppSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /**
     * The cast holds because setData only installs string adapters; with nothing selected,
     * getSelectedItem gives null, and so does this method.
     */
    public String getSelectedValue() {
        return (String) getSelectedItem();
    }
}
