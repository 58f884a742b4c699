/*
 * Shows a top-anchored guide dialog whose arrow points at a chosen view. The constructor inflates
 * the layout, binds its views through ButterKnife and, for SIMPLE_CONTENT, hides everything except
 * the description and top arrow before making the window full width. showAt shows the dialog and
 * then moves the arrow and content to line up with the anchor; back, a tap outside or the okay
 * view dismisses it.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;

import unnamed.DimenUtils;

public class NoviceBootDialog extends Dialog {
  ImageView mIvTriangle;

  TextView mTvTitle;

  TextView mTvStep;

  TextView mTvContentText;

  TextView mTvOkey;

  TextView mTvPage;

  ImageView mBottomTriangle;

  LinearLayout mLayoutRoot;
  private Context mHostContext;
  private final Type mType;

  public NoviceBootDialog(Context context, Type type) {
    super(context, R.style.NoviceBootDialog);
    mHostContext = context;
    mType = type;
    // Running initView from the constructor means the content, bound fields and window size are
    // all in place before the first show.
    initView();
  }

  public void onOkayClick() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  void initView() {

    View view = View.inflate(mHostContext, R.layout.layout_novice_boot_view, null);
    setContentView(view);

    // Must come before applyTypeVisibility, which reads the fields this call fills in.
    ButterKnife.bind(this, view);
    applyTypeVisibility();

    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.TOP);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // Hands the edited attributes back to the dialog so the full-width, content-height size is
    // applied to its window.
    onWindowAttributesChanged(lp);

    setCancelable(true);
    setCanceledOnTouchOutside(true);

  }

  private void applyTypeVisibility() {
    if (mType == Type.SIMPLE_CONTENT) {
      mTvTitle.setVisibility(View.GONE);
      mTvStep.setVisibility(View.GONE);
      mTvOkey.setVisibility(View.GONE);
      mTvPage.setVisibility(View.GONE);
      mBottomTriangle.setVisibility(View.GONE);

      mTvContentText.setText(R.string.s_confirm_which_sensor);
    }
  }

  public void showAt(View atView) {
    super.show();
    // Runs after show, so the margins are set once the window exists, using the anchor's screen
    // position at that moment.
    positionTriangle(atView);
  }

  // Moves the triangle and the content below the anchor view's on-screen position.
  private void positionTriangle(View atView) {
    int[] location = new int[2];
    atView.getLocationOnScreen(location);
    float x = location[0] + DimenUtils.dpToPx(mHostContext, 2.0F);
    // Integer halving of the height: an anchor at screen y 300 that is 40 px tall gives y 320, so
    // the content's top margin becomes 325 px.
    float y = location[1] + atView.getHeight() / 2;

    ((ViewGroup.MarginLayoutParams) mIvTriangle.getLayoutParams()).leftMargin = (int) x;
    ((ViewGroup.MarginLayoutParams) mLayoutRoot.getLayoutParams()).topMargin = (int) y + 5;
  }

  public enum Type {
    SIMPLE_CONTENT
  }
}
