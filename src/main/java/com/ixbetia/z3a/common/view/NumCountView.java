/*
 * A number picker built on a LinearLayout whose inflated children are a title, an editable number
 * field and plus and minus images. It holds an integer in currentNum that is kept between minNum
 * and maxNum. Plus and minus clicks step the value, write it back through finishEditing and notify
 * the NumChangeListener. Typed text is parsed and clamped in a TextWatcher, which also resizes the
 * font so the number fits maxTextWidth. Children are looked up in onFinishInflate, so the view
 * must be inflated from XML with those ids before any method that touches valueText is called.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.commonui.R;

import unnamed.DimenUtils;

/**
 * 自定义View 选择数量的view
 */
public class NumCountView extends LinearLayout implements View.OnClickListener {


   private TextView       titleView;

   public static interface NumChangeListener {
      public void onNumChanged(int num);
   }

   private EditText  valueText;
   private ImageView addButton;
   private ImageView subButton;

   // 最大文字显示宽度
   // 超过这个长度数字字体大小要相应减小
   private float maxTextWidth;

   /**
    * Called after each accepted plus or minus step with the new value; when null, nobody is told.
    */
   private NumChangeListener listener;    // 输入变化时的listener

   // 当前显示的数字
   private int currentNum = 0;

   // 最大值
   private int maxNum = Integer.MAX_VALUE;

   // 最小值
   private int minNum = 0;

   // 默认状态下条目不可用
   private boolean enabled = false;

   // 默认的字体大小
   private float defaultTextSize = 0;

   public NumCountView(Context context) {
      super(context);
   }// constructor

   public NumCountView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }// constructor

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.iv_add_num) { // 加号被点击
         // A refused step still runs finishEditing, so half-typed text is replaced by the stored
         // value and the field loses focus.
         if (currentNum + 1 > maxNum) {
            finishEditing();
            return;
         }

         // 否则可以+
         ++currentNum;
         // Writing the text fires afterTextChanged, which parses the same value again and refits
         // the font.
         finishEditing();

         if (listener != null) {
            listener.onNumChanged(currentNum);
         }
      } else if (v.getId() == R.id.iv_sub_num) {
         // 减号被点击
         if ((currentNum - 1) < minNum) {
            finishEditing();
            return;
         }

         // 可以-
         --currentNum;
         finishEditing();

         if (listener != null) {
            listener.onNumChanged(currentNum);
         }
      } else {
         // 内容框被点击
         finishEditing();
      }
   }


   /**
    * 用户当前无论在编辑什么样的状态
    * 都按确认处理
    */
   public void finishEditing() {
      // 把数字推上去
      setCurrentNum(currentNum);
      valueText.clearFocus(); // 拿走输入框的焦点
   }

   @Override protected void onFinishInflate() {
      super.onFinishInflate();
      initViews();
   }

   public void setNumAreaWidth(int widthInDbi) {
      // After this call, the font fitting in afterTextChanged uses the dp width converted to
      // pixels instead of the three-digit default.
      maxTextWidth = DimenUtils.dpToPx(getContext(), widthInDbi);
      valueText.setMaxWidth((int) maxTextWidth);
   }

   private void initViews() {
      titleView = (TextView) findViewById(R.id.tv_num_title);
      valueText = (EditText) findViewById(R.id.tv_num_value);
      addButton = (ImageView) findViewById(R.id.iv_add_num);
      subButton = (ImageView) findViewById(R.id.iv_sub_num);

      addButton.setOnClickListener(this);
      subButton.setOnClickListener(this);

      // By default the threshold is the pixel width of three digits at the inflated size, so
      // values up to about three digits keep the default font.
      maxTextWidth = valueText.getPaint().measureText("888");
      defaultTextSize = valueText.getPaint().getTextSize();
      valueText.setMaxWidth((int) maxTextWidth);

      // 焦点变化时恢复当前数字的显示
      setOnFocusChangeListener(new OnFocusChangeListener() {
         @Override
         public void onFocusChange(View v,
               boolean hasFocus) {
            setCurrentNum(currentNum);
         }
      });



      // 自动调整字号
      // The thresh hold is maxTextWidth
      valueText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start,
               int count,
               int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start,
               int before,
               int count) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // Density is pixels per dp, so each resize step below is 2dp; at density 3 that is
            // 6px.
            float deltaDpi = getResources().getDisplayMetrics().density;
            // Measures currentNum as it stands before the new text is parsed further down.
            float lineWidth = valueText.getPaint().measureText(currentNum +
                  "");

            float curTextSize = valueText.getTextSize();
            // Shrinks in 2dp steps until the number is narrower than maxTextWidth minus a 2dp
            // margin.
            if (lineWidth > maxTextWidth) {
               // 每次递减2DPI
               do {
                  curTextSize -= (deltaDpi * 2);
                  valueText.getPaint().setTextSize(curTextSize);
               } while (valueText.getPaint().measureText
                     (currentNum +
                           "") >= maxTextWidth - 2 * deltaDpi);
            } else if (curTextSize < defaultTextSize) {
               // curTextSize < defaultTextSize时撤销减小的font size
               do {
                  curTextSize += (deltaDpi * 2);
                  valueText.getPaint().setTextSize(curTextSize);
               } while (valueText.getPaint().measureText
                     (currentNum + "") <= maxTextWidth - 2 * deltaDpi &&
                     curTextSize < defaultTextSize);
            }

            // 输入合理判断
            if (!valueText.getText().toString().trim().equals("-") && !valueText.getText().toString
                  ().trim().equals("")) {
               // 判断数量是否超过界限
               int curSetNum = currentNum;
               try {
                  // Text that does not parse, for example a value too large for int, throws and
                  // leaves curSetNum at the old currentNum.
                  curSetNum = Integer.valueOf(valueText.getText().toString());
               } catch (Exception e) {
               }

               // Clamps rather than rejects: with min 0 and max 10, typing 15 stores 10, while the
               // field keeps showing 15 until the next finishEditing.
               if (curSetNum < minNum) {
                  currentNum = minNum;
               } else if (curSetNum > maxNum) {
                  currentNum = maxNum;
               } else {
                  currentNum = curSetNum;
               }
            } else {
               onEmptyInput();
            }
         }
      });

      // 需要处理一下确认输入的事件
      valueText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // These IME actions all count as confirmation and write the clamped value back.
            if (actionId == EditorInfo.IME_ACTION_GO
                  || actionId == EditorInfo.IME_ACTION_DONE
                  || actionId == EditorInfo.IME_ACTION_NEXT
                  || actionId == EditorInfo.IME_ACTION_NONE
                  || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
               finishEditing();
            }

            // 二次确认
            InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService
                  (Context.INPUT_METHOD_SERVICE);
            // Also commits when the input method is no longer active or accepting text.
            if (!imm.isActive() || !imm.isAcceptingText())  finishEditing();

            // 我不消费这个事件，我继续传递
            return false;
         }
      });

      // The field starts uneditable, so only the buttons change the value until
      // setInputEnabled(true) is called.
      setInputEnabled(false);
   }

   /**
    * 用户收到空输入的事件
    */
   private void onEmptyInput() {

   }

   public NumChangeListener getListener() {
      return listener;
   }

   public int getCurrentNum() {
      return currentNum;
   }

   public NumCountView setInputEnabled(boolean enabled) {
      this.enabled = enabled;
      valueText.setEnabled(enabled);
      return this;
   }


   /**
    * Out-of-range values are ignored without changing the value or the text, and the method
    * returns this so calls can be chained.
    */
   public NumCountView setCurrentNum(int num) {
      if (num >= minNum && num <= maxNum) {
         currentNum = num;
         valueText.setText(num + "");
      }
      return this;
   }

   @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
   }
}// end class
