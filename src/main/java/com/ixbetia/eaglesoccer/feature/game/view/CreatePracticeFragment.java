/*
 * Collects an optional practice name and location. onCreateView inflates the data-bound layout and
 * binds the two form rows. onViewCreated then labels each row with a FormItemModel and attaches a
 * TextWatcher to each row's edit text. The watchers copy the text into the public practiceName and
 * practiceLocation fields, which CreatePracticeActivity.next() reads. The rows must be bound in
 * onCreateView before onViewCreated can search them.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontEditText;

import unnamed.PairBinding;
import unnamed.BasePresenter;
import unnamed.FormItemModel;

public class CreatePracticeFragment extends BaseFragment {
  /**
   * Null until the user edits the field; clearing the text leaves an empty string rather than
   * null.
   */
  public String practiceName;
  public String practiceLocation;
  RelativeLayout rlName;
  RelativeLayout rlLocation;
  protected PairBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is not attached to the container here; the fragment manager attaches the returned
    // root.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_practice, container, false);
    View root = binding.getRoot();
    // The Unbinder is kept in the inherited field so the base fragment can release the bound rows
    // later.
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    FormItemModel item = new FormItemModel(
        getString(R.string.s_practice_name),
        "",
        getString(R.string.s_optional));

    binding.setFirstState(item);
    item = new FormItemModel(
        getString(R.string.s_location),
        "",
        getString(R.string.s_optional));

    binding.setSecondState(item);
    // Both rows contain an edit text with the same id, so each lookup is scoped to its own row.
    FontEditText editText = ((FontEditText) rlName.findViewById(R.id.fet_content));
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so the field always holds the full current text.
        practiceName = s.toString();
      }
    });

    editText = ((FontEditText) rlLocation.findViewById(R.id.fet_content));
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        practiceLocation = s.toString();
      }
    });
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }
}
