package com.syvebex.moviebot.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports the text of an EditText once it has been still for a delay: each change cancels the
 * pending report, and the callback runs on the main thread with the current text.
 */
public class EditTextDebounce {

    private final EditText editText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingCall;

    private EditTextDebounce(EditText editText) {
        this.editText = editText;
    }

    public static EditTextDebounce create(EditText editText) {
        return new EditTextDebounce(editText);
    }

    public void watch(DebounceCallback callback, long delayMillis) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                handler.removeCallbacks(pendingCall);
                pendingCall = () -> callback.onFinished(editText.getText().toString());
                handler.postDelayed(pendingCall, delayMillis);
            }
        });
    }

    public interface DebounceCallback {
        void onFinished(String text);
    }
}
