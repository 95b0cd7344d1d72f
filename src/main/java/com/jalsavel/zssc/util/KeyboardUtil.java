/*
 * Routes presses from the activity's MyKeyBoardView either to the OK and cancel listeners or into
 * the EditText last passed to attachTo. The constructor installs one keypad listener that reads
 * mEditText, mOnOkClick and mOnCancelClick at each press. The setters and attachTo may therefore
 * come in any order after construction, and digit, delete and clear presses do nothing until
 * attachTo has run.
 */
package com.jalsavel.zssc.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalsavel.zssc.R;

/**
 * Drives the activity's MyKeyBoardView (id keyboard_view) in place of the system keyboard: the
 * digits and 删除/清空 edit the attached EditText at its cursor, 确定 and 取消 go to their
 * listeners.
 */
public class KeyboardUtil {

    public interface OnOkClick {
        void onOkClick();
    }

    public interface onCancelClick {
        void onCancellClick();
    }

    private final Activity mActivity;
    private final MyKeyBoardView mKeyboardView;
    private EditText mEditText;
    private OnOkClick mOnOkClick;
    private onCancelClick mOnCancelClick;

    public KeyboardUtil(Activity activity) {
        mActivity = activity;
        // Requires the activity's content to be set already and to hold a MyKeyBoardView with id
        // keyboard_view; otherwise the cast or the next line fails.
        mKeyboardView = (MyKeyBoardView) activity.findViewById(R.id.keyboard_view);
        mKeyboardView.setOnKeyboardActionListener(new MyKeyBoardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int code) {
                if (code == MyKeyBoardView.KEY_OK) {
                    if (mOnOkClick != null) {
                        mOnOkClick.onOkClick();
                    }
                    return;
                }
                if (code == MyKeyBoardView.KEY_CANCEL) {
                    if (mOnCancelClick != null) {
                        mOnCancelClick.onCancellClick();
                    }
                    return;
                }
                if (mEditText == null) {
                    return;
                }
                Editable editable = mEditText.getText();
                // A field without a cursor reports -1 here; clamping to 0 makes a press act at the
                // start of the text.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                int end = Math.max(mEditText.getSelectionEnd(), 0);
                if (code == MyKeyBoardView.KEY_CLEAR) {
                    editable.clear();
                } else if (code == MyKeyBoardView.KEY_DELETE) {
                    // A selection made in either direction is removed whole; a bare cursor removes
                    // the one character before it, and at position 0 nothing is removed.
                    if (start != end) {
                        editable.delete(Math.min(start, end), Math.max(start, end));
                    } else if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                } else {
                    // Only digits 0-9 reach this branch; a digit replaces the selection or is
                    // inserted at the cursor, so "12" with the cursor at 1 and a press of 5 gives
                    // "152".
                    editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf(code));
                }
            }
        });
    }

    /**
     * Types into editText from now on: the system keyboard stays hidden for it and the keypad is
     * shown.
     */
    public void attachTo(EditText editText) {
        mEditText = editText;
        // Keeps the system keyboard from opening when the field gains focus; the hide call below
        // closes one that is already showing.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        mOnOkClick = onOkClick;
    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        mOnCancelClick = onCancelClick;
    }
}
