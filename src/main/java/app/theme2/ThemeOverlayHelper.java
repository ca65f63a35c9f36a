package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Wraps a context with the theme overlay declared in a view's attributes.
 */
public final class ThemeOverlayHelper {

  // android:theme and an app theme attribute, checked for overlay overrides.
  public static final int[] THEME_ATTRS = {
    android.R.attr.theme,
    2130970109
  };

  public static final int[] STYLE_ATTRS = {
    2130969542
  };

  /**
   * Creates a themed overlay context from the given context by applying style-based
   * and attribute-based theme overlays. Returns the original context when no overlay
   * is declared or the context already uses it.
   *
   * @param defStyleAttr  The default style attribute
   * @param defStyleRes   The default style resource
   * @param context       The source context to compute the overlay for
   * @param attrs         Attribute set for theme resolution
   * @param additionalStylesAttrs Extra style attributes whose styles are applied to the overlay
   */
  public static Context createThemedContext(
      int defStyleAttr,
      int defStyleRes,
      Context context,
      AttributeSet attrs,
      int[] additionalStylesAttrs) {

    // STYLE_ATTRS is resolved with the default style, so a style can supply the overlay. A zero id
    // means none is declared.
    int[] additionalStyles = new int[1];
    {
      TypedArray ta = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
      additionalStyles[0] = ta.getResourceId(0, 0);
      ta.recycle();
    }

    boolean needsWrapping = true;
    // If the context is already wrapped with the same theme, it is returned as is, and the extra
    // styles and theme attributes are skipped too.
    if (context instanceof ContextThemeWrapper) {
      needsWrapping = ((ContextThemeWrapper) context).getThemeResId() != additionalStyles[0];
    }

    if (additionalStyles[0] == 0) {
      needsWrapping = false;
    }

    if (!needsWrapping) {
      return context;
    }

    Context actualContext = new ContextThemeWrapper(context, additionalStyles[0]);

    // Attributes that resolve to no resource leave a zero and are not applied.
    int[] values = new int[additionalStylesAttrs.length];
    if (additionalStylesAttrs.length > 0) {
      TypedArray a = context.obtainStyledAttributes(attrs, additionalStylesAttrs, defStyleAttr, defStyleRes);
      for (int i = 0; i < additionalStylesAttrs.length; ++i) {
        values[i] = a.getResourceId(i, 0);
      }
      a.recycle();
    }

    for (int value : values) {
      if (value != 0) {
        actualContext.getTheme().applyStyle(value, true);
      }
    }

    // Resolve the overlay attributes.
    TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int androidTheme = ta.getResourceId(0, 0);
    int customTheme = ta.getResourceId(1, 0);
    ta.recycle();

    // Prefer android:theme if present.
    int overlayId = androidTheme != 0 ? androidTheme : customTheme;
    if (overlayId != 0) {
      actualContext.getTheme().applyStyle(overlayId, true);
    }

    return actualContext;
  }

  /**
   * The parameter order differs from createThemedContext, so check the order when switching
   * between the two.
   */
  public static Context createThemedContextNoExtras(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    return createThemedContext(defStyleAttr, defStyleRes, context, attrs, new int[0]);
  }
}
