/*
 * Screen for editing a comment. It loads text from the launching intent's "comment" extra and
 * shows how many of 300 characters remain as the user types. On save it returns the trimmed text
 * under the same extra with result code 11; back closes the screen without setting a result.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;

public class EditCommentActivity extends BaseActivity {

    FontTextView mTvCount;
    FontEditText mEtComment;

    /**
     * In this code the limit is used only to compute the remaining count, not to cap input.
     */
    private final int maxLength = 300;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_comment);
        ButterKnife.bind(this);
        // The extra must be present: its length is read right after, so a null value would throw.
        String comment = getIntent().getStringExtra("comment");
        mEtComment.setText(comment);
        mEtComment.setSelection(comment.length());
        // The initial count uses the untrimmed length, so "hi " shows 297.
        mTvCount.setText(String.valueOf(maxLength - comment.length()));
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Later updates count the trimmed length, so typing "ab  " shows 298.
                mTvCount.setText(String.valueOf(maxLength - s.toString().trim().length()));
            }
        });

    }

    public void save() {
        Intent data = new Intent();
        data.putExtra("comment", mEtComment.getText().toString().trim());
        // The caller must check for result code 11 to read the comment.
        setResult(11, data);
        finish();
    }

    public void back() {
        // No result is set here, so the caller receives the cancelled result.
        finish();
    }
}
