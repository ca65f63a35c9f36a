package im.crisp.client.internal.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.internal.util.ColorUtils;

public final class TintUtils {

  /**
   * Set cursor tint color.
   *
   * @param textfield TextInputLayout to set cursor tint for
   * @param color tint color
   */
  public static void setCursorTint(TextInputLayout textfield, int color) {
      // setCursorColor takes a ColorStateList, so the single color is wrapped to apply in every
      // state.
      textfield.setCursorColor(
              ColorUtils.toColorStateList(color)
      );
  }

  /**
   * Set TextView selection handler tint color.
   *
   * @param textview TextView to set selection handler tint for
   * @param color tint color
   */
  public static void setTextSelectHandleTint(TextView textview, int color) {
    // The middle, left and right handles are tinted separately. Any handle without a drawable is
    // left untouched.
    Drawable textSelectHandle = textview.getTextSelectHandle();
    if (textSelectHandle != null) {
      textSelectHandle.setTint(color);
    }
    Drawable textSelectHandleLeft = textview.getTextSelectHandleLeft();
    if (textSelectHandleLeft != null) {
      textSelectHandleLeft.setTint(color);
    }
    Drawable textSelectHandleRight = textview.getTextSelectHandleRight();
    if (textSelectHandleRight != null) {
      textSelectHandleRight.setTint(color);
    }
  }
}
